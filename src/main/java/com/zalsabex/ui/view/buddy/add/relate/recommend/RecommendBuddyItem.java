package com.zalsabex.ui.view.buddy.add.relate.recommend;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.add.relate.BuddyRelateItem;
import com.zalsabex.ui.view.buddy.add.relate.ItemViewHolder;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.BuddyManager;

/**
 * A user who asked to be a buddy (remote states 1, 3, 4, 5: accept or decline) or who is
 * recommended (add).
 */
public class RecommendBuddyItem extends BuddyRelateItem {

    public RecommendBuddyItem(BBExtraBuddyInfo info) {
        super(AvatarManager.getInstance().getUserInfo(info.getUserId()), info);
    }

    /** A request the user received, as opposed to a recommendation. */
    final boolean isInvitation() {
        return requestInfo.getRemoteState() != 0 && requestInfo.getState() != 3;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public View createView(LayoutInflater inflater, Activity activity) {
        View view = inflater.inflate(R.layout.buddy_list_item_recommend_view, null);
        bindHolder(view);
        return view;
    }

    @Override
    public void bindView(View view) {
        ItemViewHolder holder = (ItemViewHolder) view.getTag();
        holder.nameView.setText(buddyInfo.getDisplayName());
        holder.messageView.setText(requestInfo.getRequestMessage());
        holder.sourceView.setText(BuddyManager.getSourceLabel(requestInfo.getSource()));
        holder.avatarView.setAvatarId(buddyInfo.getAvatar());
        boolean invitation = isInvitation();
        holder.acceptButton.setVisibility(invitation ? View.VISIBLE : View.GONE);
        holder.declineButton.setVisibility(invitation ? View.VISIBLE : View.GONE);
        holder.actionTextButton.setVisibility(invitation ? View.GONE : View.VISIBLE);
        holder.acceptButton.setOnClickListener(new AcceptClickListener(this));
        holder.declineButton.setOnClickListener(new DeclineClickListener(this));
        holder.actionTextButton.setOnClickListener(new AddClickListener(this));
    }
}
