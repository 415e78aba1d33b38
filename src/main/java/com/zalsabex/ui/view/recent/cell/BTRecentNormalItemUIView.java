/*
 * Builds and fills one recent-chat list row with a single avatar, name, optional muted icon, time
 * label, unread badge or new icon, and a signature line. createView builds the view tree once,
 * mirrored with the avatar on the right when LocaleHelper reports a Persian locale, and keeps the
 * children in fields for the setters. The badge and the new icon share one spot below the time
 * label. setBadgeCount and setNewCount each hide the other, so whichever runs last decides which
 * shows. setAvatar clears the club flag, so setTypeClub has to follow it.
 */
package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.session.LocaleHelper;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBBadgeView;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.widget.BTextView;

public class BTRecentNormalItemUIView extends BTRecentBaseItemUIView
{

    private BBAvatarControl2 avatarView;
    private BTEmojiTextView nameView;
    private BTEmojiTextView signatureView;
    private BTextView timeLabelView;
    private BBBadgeView badgeView;
    private ImageView mutedIconView;
    /**
     * Shows a fixed new image with no number. It has no id, so no other child is positioned
     * relative to it.
     */
    private ImageView newIconView;

    /**
     * Inner container holding every child and the row background. It is null until createView
     * runs, and setBackgroundDrawable is redirected to it.
     */
    private RelativeLayout contentLayout;

    public BTRecentNormalItemUIView(Context context)
    {
        super(context);
    }

    /**
     * Returns an outer FrameLayout wrapping contentLayout. Both branches build the same children
     * with the same ids and differ only in mirrored sides. Compared with the group row, there is
     * no member count, the name has no maximum width, and horizontal spacing uses the inherited
     * actionBar value. A change to one branch has to be repeated in the other.
     */
    @Override
    protected final View createView(Context context)
    {
        View layoutView;
        // Mirrored layout with the avatar on the right
        if (LocaleHelper.isPersianLocale()) {
            layoutView = new FrameLayout(context);
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params1.gravity = Gravity.CENTER_VERTICAL;

            contentLayout = new RelativeLayout(context);
            contentLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.zalsabex_list_recent_cell_bg));
            // Horizontal padding is the inherited actionBar value and vertical padding the
            // inherited refreshable value.
            contentLayout.setPadding(actionBar, refreshable, actionBar, refreshable);
            contentLayout.setGravity(Gravity.CENTER_VERTICAL);

            avatarView = new BBAvatarControl2(context);
            avatarView.setId(R.id.avatarID);

            int avatarIconSize = ScreenDensity.getInstance().dpToPx(50);
            // The avatar is a fixed square, and the name container aligns its top to it.
            RelativeLayout.LayoutParams avatarViewParams = new RelativeLayout.LayoutParams(avatarIconSize, avatarIconSize);
            avatarViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            avatarViewParams.leftMargin = actionBar;
            contentLayout.addView(avatarView, avatarViewParams);

            // Despite its name, this is a RelativeLayout. It groups the name and the muted icon so
            // the icon follows the name's width.
            RelativeLayout linearLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams paramsLinearLayout = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            linearLayout.setId(R.id.linearLayout);
            paramsLinearLayout.addRule(RelativeLayout.LEFT_OF, R.id.avatarID);
            paramsLinearLayout.addRule(RelativeLayout.ALIGN_TOP, R.id.avatarID);
            // timeLabelID points at a sibling added last. RelativeLayout resolves anchors when it
            // measures, so add order does not matter, but that sibling must keep this id inside
            // contentLayout.
            paramsLinearLayout.addRule(RelativeLayout.RIGHT_OF, R.id.timeLabelID);
            contentLayout.addView(linearLayout, paramsLinearLayout);

            nameView = new BTEmojiTextView(context);
            nameView.setId(R.id.nameID);
            nameView.setSingleLine();
            nameView.setEllipsize(TextUtils.TruncateAt.END);
            nameView.setTextAppearance(context, R.style.buddyitem_title);
            // No maximum width is set, so a long name can fill its container up to the time label
            // before the end ellipsis applies.
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
            linearLayout.addView(nameView, params5);

            mutedIconView = new ImageView(context);
            mutedIconView.setId(R.id.mutedIcon);
            RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params7.topMargin = actionBarMenu;
            params7.leftMargin = actionBarMenu;
            params7.addRule(RelativeLayout.LEFT_OF, R.id.nameID);
            linearLayout.addView(mutedIconView, params7);

            badgeView = new BBBadgeView(context);
            badgeView.setMaxNumber(10);
            // Starts INVISIBLE rather than GONE, so the signature placed beside it keeps its
            // position whether or not the badge is shown.
            badgeView.setVisibility(View.INVISIBLE);
            badgeView.setId(R.id.badgeID);
            // Minimum width is twice the inherited refreshable value.
            badgeView.setMinWidth(refreshable * 2);
            RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params6.addRule(RelativeLayout.BELOW, R.id.timeLabelID);
            params6.addRule(RelativeLayout.ALIGN_LEFT, R.id.timeLabelID);
            params6.topMargin = actionBarMenu;
            contentLayout.addView(badgeView, params6);

            // Shares the badge's anchor and alignment below the time label. Both start INVISIBLE,
            // and the two setters keep at most one of them visible.
            newIconView = new ImageView(context);
            newIconView.setVisibility(View.INVISIBLE);
            newIconView.setImageResource(R.drawable.icon_new_small);
            RelativeLayout.LayoutParams paramNewIcon = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramNewIcon.addRule(RelativeLayout.BELOW, R.id.timeLabelID);
            paramNewIcon.addRule(RelativeLayout.ALIGN_LEFT, R.id.timeLabelID);

            paramNewIcon.topMargin = actionBarMenu;
            contentLayout.addView(newIconView, paramNewIcon);

            signatureView = new BTEmojiTextView(context);
            signatureView.setSingleLine();
            signatureView.setEllipsize(TextUtils.TruncateAt.END);
            signatureView.setTextColor(ResourceUtils.getColor(R.color.text_buddy_special));

            // MATCH_PARENT width is bounded by the rules below: from the badge to the name
            // container's right edge, under that container and pinned to the bottom.
            RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lParams.addRule(RelativeLayout.BELOW, R.id.linearLayout);
            lParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.linearLayout);
            lParams.addRule(RelativeLayout.RIGHT_OF, R.id.badgeID);
            lParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lParams.setMargins(actionBarMenu, actionBarMenu, 0, 0);
            // Right gravity keeps the text against the avatar side in the mirrored layout.
            signatureView.setGravity(Gravity.RIGHT);

            contentLayout.addView(signatureView, lParams);

            timeLabelView = new BTextView(context);
            timeLabelView.setId(R.id.timeLabelID);
            timeLabelView.setTextAppearance(getContext(), R.style.timestamp_font_style);
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params4.addRule(RelativeLayout.ALIGN_TOP, R.id.linearLayout);
            params4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // The time label has no gravity set. It is anchored to parent left and to the top of
            // the name container, with an actionBar gap.
            params4.leftMargin = actionBar;
            contentLayout.addView(timeLabelView, params4);

            ((FrameLayout)layoutView).addView(contentLayout, params1);
        } else {
            // Left-to-right arrangement: the avatar at parent left, the name container to its
            // right and the time label at parent right, with the same ids as above.
            layoutView = new FrameLayout(context);
            FrameLayout.LayoutParams params1_ = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params1_.gravity = Gravity.CENTER_VERTICAL;

            contentLayout = new RelativeLayout(context);
            contentLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.zalsabex_list_recent_cell_bg));
            contentLayout.setPadding(actionBar, refreshable, actionBar, refreshable);
            contentLayout.setGravity(Gravity.CENTER_VERTICAL);

            avatarView = new BBAvatarControl2(context);
            avatarView.setId(R.id.avatarID);

            int avatarIconSize = ScreenDensity.getInstance().dpToPx(50);
            RelativeLayout.LayoutParams avatarViewParams = new RelativeLayout.LayoutParams(avatarIconSize, avatarIconSize);
            avatarViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            avatarViewParams.rightMargin = actionBar;
            contentLayout.addView(avatarView, avatarViewParams);

            RelativeLayout linearLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams paramsLinearLayout = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            linearLayout.setId(R.id.linearLayout);
            paramsLinearLayout.addRule(RelativeLayout.RIGHT_OF, R.id.avatarID);
            paramsLinearLayout.addRule(RelativeLayout.ALIGN_TOP, R.id.avatarID);
            // The container ends at the time label's left edge, which bounds how wide the name can
            // grow.
            paramsLinearLayout.addRule(RelativeLayout.LEFT_OF, R.id.timeLabelID);
            contentLayout.addView(linearLayout, paramsLinearLayout);

            nameView = new BTEmojiTextView(context);
            nameView.setId(R.id.nameID);
            nameView.setSingleLine();
            nameView.setEllipsize(TextUtils.TruncateAt.END);
            nameView.setTextAppearance(context, R.style.buddyitem_title);
            RelativeLayout.LayoutParams params5_ = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params5_.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
            linearLayout.addView(nameView, params5_);

            mutedIconView = new ImageView(context);
            mutedIconView.setId(R.id.mutedIcon);
            RelativeLayout.LayoutParams params7_ = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params7_.topMargin = actionBarMenu;
            params7_.leftMargin = actionBarMenu;
            params7_.addRule(RelativeLayout.RIGHT_OF, R.id.nameID);
            linearLayout.addView(mutedIconView, params7_);

            badgeView = new BBBadgeView(context);
            badgeView.setMaxNumber(10);
            badgeView.setVisibility(View.INVISIBLE);
            badgeView.setId(R.id.badgeID);
            badgeView.setMinWidth(refreshable * 2);
            RelativeLayout.LayoutParams params6_ = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params6_.addRule(RelativeLayout.BELOW, R.id.timeLabelID);
            // In this branch the badge is right-aligned under the time label.
            params6_.addRule(RelativeLayout.ALIGN_RIGHT, R.id.timeLabelID);
            params6_.topMargin = actionBarMenu;
            contentLayout.addView(badgeView, params6_);

            newIconView = new ImageView(context);
            newIconView.setVisibility(View.INVISIBLE);
            newIconView.setImageResource(R.drawable.icon_new_small);
            RelativeLayout.LayoutParams paramNewIcon_ = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramNewIcon_.addRule(RelativeLayout.BELOW, R.id.timeLabelID);
            // The new icon uses the same right alignment as the badge, so the two occupy one spot.
            paramNewIcon_.addRule(RelativeLayout.ALIGN_RIGHT, R.id.timeLabelID);

            paramNewIcon_.topMargin = actionBarMenu;
            contentLayout.addView(newIconView, paramNewIcon_);

            signatureView = new BTEmojiTextView(context);
            signatureView.setSingleLine();
            signatureView.setEllipsize(TextUtils.TruncateAt.END);
            signatureView.setTextColor(ResourceUtils.getColor(R.color.text_buddy_special));

            RelativeLayout.LayoutParams lParams_ = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lParams_.addRule(RelativeLayout.BELOW, R.id.linearLayout);
            lParams_.addRule(RelativeLayout.ALIGN_LEFT, R.id.linearLayout);
            // The signature runs from the container's left edge up to the badge, with
            // actionBarMenu margins on top and right.
            lParams_.addRule(RelativeLayout.LEFT_OF, R.id.badgeID);
            lParams_.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lParams_.setMargins(0, actionBarMenu, actionBarMenu, 0);
            contentLayout.addView(signatureView, lParams_);

            timeLabelView = new BTextView(context);
            timeLabelView.setId(R.id.timeLabelID);
            timeLabelView.setTextAppearance(getContext(), R.style.timestamp_font_style);
            RelativeLayout.LayoutParams params4_ = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params4_.addRule(RelativeLayout.ALIGN_TOP, R.id.linearLayout);
            params4_.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params4_.leftMargin = actionBar;
            contentLayout.addView(timeLabelView, params4_);

            ((FrameLayout)layoutView).addView(contentLayout, params1_);
        }
        // Callers get the outer FrameLayout, while the setters work through the fields assigned
        // above.
        return layoutView;
    }

    public void setName(String name)
    {
        nameView.setEmojiText(name);
    }

    /**
     * Sets the public flag, then the avatar id, then clears the club flag. A setTypeClub made
     * before this call is undone, so for club rows setTypeClub must come after it.
     */
    public void setAvatar(long avatar, boolean isPublic)
    {
        avatarView.setPublicAvatarType(isPublic);
        avatarView.setAvatarId(avatar);
        avatarView.setClubAvatarType(false);
    }

    /**
     * This only takes effect when called after setAvatar, which resets the flag to false.
     */
    public void setTypeClub() {
        avatarView.setClubAvatarType(true);
    }

    public void setSignature(String signature)
    {
        signatureView.setEmojiText(signature);
    }

    public void setTimeLabel(String timestamp)
    {
        timeLabelView.setText(timestamp);
    }

    /**
     * Positive counts show the badge: 3 shows "3", 10 shows "10" and 11 or more shows "10+". Zero
     * or less hides it. The new icon is hidden in every case, so this cancels an earlier
     * setNewCount.
     */
    public void setBadgeCount(int count)
    {
        if (count > 0) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(count > 10? "10+" : Integer.toString(count));
        } else {
            badgeView.setVisibility(View.INVISIBLE);
        }
        newIconView.setVisibility(View.INVISIBLE);
    }

    /**
     * Only the sign matters: any positive count shows the fixed new icon with no number, and zero
     * or less hides it. The badge is hidden in every case, so this cancels an earlier
     * setBadgeCount.
     */
    public void setNewCount(int count)
    {
        if (count > 0) {
            newIconView.setVisibility(View.VISIBLE);
        } else {
            newIconView.setVisibility(View.INVISIBLE);
        }
        badgeView.setVisibility(View.INVISIBLE);
    }

    /**
     * -1 hides the icon with GONE so it frees the space next to the name. Any other value is
     * loaded as a drawable resource id before the icon is made visible.
     */
    public void setMutedIcon(int resId) {
        if (resId == -1) {
            mutedIconView.setVisibility(View.GONE);
        } else {
            mutedIconView.setImageDrawable(ResourceUtils.getDrawable(resId));
            mutedIconView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The drawable goes to contentLayout, replacing the background set in createView, and super is
     * never called. Calls made before createView has run find contentLayout null and are dropped.
     */
    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        if (contentLayout != null) {
            contentLayout.setBackgroundDrawable(drawable);
        }
    }
}
