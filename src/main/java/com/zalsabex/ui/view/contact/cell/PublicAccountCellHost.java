/*
 * Cell host for a public account row. It binds a UserItem's name and avatar into
 * PublicAccountCellView and manages an inline menu with two commands. When the user info is not a
 * valid version, binding also requests fresh info and passes a PublicAccountRefreshTask, which
 * redraws the row only if the view's tag still holds the same user id. showMenu fills the view's
 * menu host and makes it visible. hideMenu hides and empties it, and a ClearMenuAnimationTask
 * posted 400 ms later clears the leftover animation. onReuse resets the menu host and background,
 * so a recycled view does not carry a previous row's menu.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.model.UserItem;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.AvatarManager;
import com.veltenex.ui.control.menu.BTInlineMenuView;
import com.veltenex.ui.control.menu.InlineMenuCallback;
import com.veltenex.util.ResourceUtils;

public class PublicAccountCellHost extends ContactCell {

    /**
     * One callback is shared by every menu this host builds; it reads getData() at click time, not
     * at menu creation.
     */
    private InlineMenuCallback menuCallback;

    public PublicAccountCellHost() {
        menuCallback = new PublicAccountMenuCallback(this);
    }

    @Override
    public boolean isRightView(View convertView) {
        return convertView instanceof PublicAccountCellView;
    }

    @Override
    public View createUI(Context context) {
        return new PublicAccountCellView(this, context);
    }

    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public void onBindData(View convertView) {
        final PublicAccountCellView view = (PublicAccountCellView) convertView;
        final BBUserInfo userInfo = ((UserItem) getData()).getUserInfo();
        final Integer userId = userInfo.getUserId();

        // The tag records which user the view currently shows; PublicAccountRefreshTask compares
        // against it before writing.
        view.setTag(userId);
        if (!userInfo.isValidVersion()) {
            // Binding does not wait for the request; the row is filled with the current info below
            // and redrawn by the task later.
            AvatarManager.getInstance().requestUserInfo(userId, new PublicAccountRefreshTask(this, view, userId));
        }
        view.nameView.setText(userInfo.getDisplayName());
        view.avatarView.setPublicAvatarType(userInfo.isService());
        // The avatar id is read from AvatarManager's entry for the user rather than from the
        // item's own userInfo object.
        view.avatarView.setAvatarId(AvatarManager.getInstance().getUserInfo(userInfo.getUserId()).getAvatar());
    }

    @Override
    public void onReuse(View view) {
        super.onReuse(view);

        PublicAccountCellView v = (PublicAccountCellView) view;
        v.getMenuHost().removeAllViews();
        v.getMenuHost().setVisibility(View.GONE);
        // Resource 0 removes any background left from an earlier state of the recycled view.
        v.setBackgroundResource(0);
    }

    @Override
    public final void showMenu(View convertView, Context context) {

        final PublicAccountCellView view = (PublicAccountCellView) convertView;

        final RelativeLayout menuHost = view.getMenuHost();

        // Emptied first so that repeated showMenu calls do not stack several menus in the host.
        menuHost.removeAllViews();

        final BTInlineMenuView menuView = new BTInlineMenuView(context);
        menuView.setId(R.id.menuID);
        menuView.setCallback(menuCallback);

        // Command ids 1 and 2 are the values PublicAccountMenuCallback switches on.
        menuView.addItem(ResourceUtils.getString(R.string.bt_message), R.drawable.drawer_message_icon, 1);
        menuView.addItem(ResourceUtils.getString(R.string.bt_profile), R.drawable.drawer_pa_icon, 2);
        menuView.build();

        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        menuHost.addView(menuView, params);

        // The fade-in is attached before the host is made visible.
        menuHost.setAnimation(AnimationUtils.loadAnimation(menuHost.getContext(), R.anim.alpha_in));
        menuHost.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideMenu(View convertView) {

        PublicAccountCellView view = (PublicAccountCellView) convertView;
        final RelativeLayout menuHost = view.getMenuHost();

        // The fade-out is attached, then the host is hidden and emptied at once; the delayed task
        // below removes the animation 400 ms later.
        menuHost.setAnimation(AnimationUtils.loadAnimation(menuHost.getContext(), R.anim.alpha_out));

        menuHost.setVisibility(View.GONE);
        menuHost.removeAllViews();

        MainLoop.getInstance().postDelayed(new ClearMenuAnimationTask(this, menuHost), 400);
    }

}
