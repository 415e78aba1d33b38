/*
 * Binds image messages in club chats. Items of type 1 use the whisper image view, with thumbnail,
 * full image and a whisper timer. Other items use the plain image view, with thumbnail, image,
 * sub-meta tag and create time, plus the app's name and icon when the item's app key matches a
 * supported app. createUI, isRightView and onBindData each test the same type value, so the view
 * that onBindData casts is the class createUI made; change them together.
 */
package com.zalsabex.ui.view.chat.cell.club;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.item.ChatBaseCell;
import com.zalsabex.ui.view.chat.cell.item.ChatCell;
import com.zalsabex.ui.view.chat.cell.view.BBImageItemUIView;
import com.zalsabex.ui.view.chat.cell.view.BBWhisperImageItemUIView;
import com.veltenex.cache.ChatItem;
import com.veltenex.model.SupportedApp;
import com.veltenex.model.TransferMedia;
import com.veltenex.model.info.ImageInfo;
import com.veltenex.model.info.ItemInfo;

public class ClubImageCell extends ChatCell {

    @Override
    protected final ItemInfo createInfo() {
        return new ImageInfo((ChatItem) m_data);
    }

    @Override
    public void onBindData(View targetView) {
        super.onBindData(targetView);
        targetView.setOnLongClickListener(this);

        ChatItem item = (ChatItem) this.m_data;
        SupportedApp appinfo = new SupportedApp(item.getAppKey());

        if (item.getType() == 1) {
            BBWhisperImageItemUIView v = (BBWhisperImageItemUIView) targetView;
            TransferMedia info = ((ImageInfo) itemInfo).getMedia();
            v.setImageInfo(info.getThumbName(), info.getImageName());
            // startWhisper runs on every bind, and the timer it returns is handed to the whisper
            // view.
            v.setWhisperTimer(ChatBaseCell.startWhisper(item));
        } else {
            // base image message view in chat room.
            BBImageItemUIView v = (BBImageItemUIView) targetView;
            TransferMedia info = ((ImageInfo) itemInfo).getMedia();

            // Unlike the group image cell, this passes the item's create time rather than its
            // timestamp.
            v.setImageInfo(info.getThumbName(), info.getImageName(), item.getSubMetaTag(), item.getCreateTime());

            if (appinfo.found) {
                v.setAppInfo(appinfo.name, appinfo.iconUrl);
            } else {
                // Needed because views are reused; without it a row could keep the app name and
                // icon of an earlier item.
                v.clearAppInfo();
            }
        }
    }

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    protected final void handleEvent(Object obj) {
        this.actionBarMenu.onMenuItemClick((Integer) obj);
    }

    @Override
    protected final void registerEvents() {
        // Adds menu items in the order 3, 1, 2, 6, 0; the group image cell registers the same set
        // without 3.
        this.actionBarMenu.addMenuItems(3);
        this.actionBarMenu.addMenuItems(1);
        this.actionBarMenu.addMenuItems(2);
        this.actionBarMenu.addMenuItems(6);
        this.actionBarMenu.addMenuItems(0);
    }

    @Override
    public View createUI(Context context) {
        ChatItem item = (ChatItem) this.m_data;

        if (item.getType() == 1) {
            // Whisper views are built with 5 and the item's sub-meta tag, where the group image
            // cell passes 3.
            return new BBWhisperImageItemUIView(context, 5, item.getSubMetaTag());
        } else {
            return new BBImageItemUIView(context);
        }
    }

    @Override
    public boolean isRightView(View targetView) {
        ChatItem item = (ChatItem) this.m_data;

        if (item.getType() == 1) {
            return (targetView instanceof BBWhisperImageItemUIView);
        } else {
            return (targetView instanceof BBImageItemUIView);
        }
    }

    @Override
    public int getItemViewType() {
        return 3;
    }
}
