package com.zalsabex.ui.view.buddy.add.relate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.bean.BBUserInfo;

/**
 * A row of the friend request and recommendation lists: the user (buddyInfo) and his stored
 * request (requestInfo), or neither for a row that shows no user.
 */
public abstract class BuddyRelateItem {

    public final BBUserInfo buddyInfo;
    public final BBExtraBuddyInfo requestInfo;

    protected BuddyRelateItem(BBUserInfo buddyInfo, BBExtraBuddyInfo requestInfo) {
        this.buddyInfo = buddyInfo;
        this.requestInfo = requestInfo;
    }

    /** 0 for a user row, 1 for a setting row (BuddyRelateAdapter has two view types). */
    public abstract int getViewType();

    public abstract View createView(LayoutInflater inflater, Activity activity);

    public abstract void bindView(View view);

    /** Looks up the row's subviews once and keeps them as the view's tag. */
    protected static ItemViewHolder bindHolder(View view) {
        ItemViewHolder holder = new ItemViewHolder();
        holder.bindViews(view);
        view.setTag(holder);
        return holder;
    }
}
