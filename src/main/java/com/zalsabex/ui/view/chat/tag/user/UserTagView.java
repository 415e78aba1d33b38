/*
 * A list row built in code that shows one user as a fixed-size avatar followed by a single-line
 * name, both set by bind. Each time the row leaves the window, it hands itself to ViewRecycler.
 */
package com.zalsabex.ui.view.chat.tag.user;

import android.content.Context;
import android.text.TextUtils;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.chat.ViewRecycler;
import com.veltenex.ui.control.BBUserAvatarControl;
import com.veltenex.util.ConfigLimits;
import com.ixtefen.android.widget.BTextView;
import android.view.Gravity;

final class UserTagView extends LinearLayout {
    /**
     * Static, so it is computed once and shared by every row.
     */
    private static final int avatarSize = ScreenDensity.getInstance().dpToPx(40);
    private BBUserAvatarControl avatar;
    private BTextView nameView;

    public UserTagView(Context context) {
        super(context);
        // AbsListView.LayoutParams are the type a ListView uses for its children.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.LEFT);
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout linearlayout = new LinearLayout(context);
        linearlayout.setOrientation(LinearLayout.HORIZONTAL);
        // An inner horizontal row holds the avatar and the name, with the same padding on all four
        // sides.
        linearlayout.setPadding(ConfigLimits.limit2, ConfigLimits.limit2,
            ConfigLimits.limit2, ConfigLimits.limit2);
        avatar = new BBUserAvatarControl(context);
        // Not clickable, so a tap goes to the list row and not to the avatar.
        avatar.setClickable(false);
        // Fixed ids let code holding the row find the avatar and the name with findViewById.
        avatar.setId(R.id.avatarID);
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
            avatarSize, avatarSize);
        layoutparams.rightMargin = ConfigLimits.limit10;
        linearlayout.addView(avatar, layoutparams);
        nameView = new BTextView(context);
        nameView.setId(R.id.nameID);
        // One line with an ellipsis at the end, so a long name cannot make the row taller.
        nameView.setSingleLine();
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams layoutparams1 = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Centres the name against the avatar's height.
        nameView.setGravity(Gravity.CENTER_VERTICAL);
        nameView.setTextAppearance(context, R.style.usertag_title);
        linearlayout.addView(nameView, layoutparams1);
        addView(linearlayout);
    }

    @Override
    protected final void onDetachedFromWindow() {
        // Every detach hands the row to ViewRecycler before the superclass's own detach handling
        // runs.
        ViewRecycler.release(this);
        super.onDetachedFromWindow();
    }

    /**
     * bbuserinfo must be non-null. A row keeps the last user's name and avatar until bind is
     * called again.
     */
    public final void bind(BBUserInfo bbuserinfo) {
        nameView.setText(bbuserinfo.getDisplayName());
        avatar.setUserId(bbuserinfo.getUserId());
    }
}
