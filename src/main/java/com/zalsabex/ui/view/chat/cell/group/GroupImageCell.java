/*
 * Binds image messages in group chats, built on ChatBaseCell. Type 1 items get a whisper image
 * view with a timer from the inherited startWhisper. Other items get a plain image view with the
 * item's timestamp and, when the app key matches a supported app, its name and icon. Views are
 * created with 3, and the long-press menu holds items 1, 2, 6 and 0. The type test in createUI,
 * isRightView and onBindData must agree, since onBindData casts the view to the class that the
 * type implies.
 */
package com.zalsabex.ui.view.chat.cell.group;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.item.ChatBaseCell;
import com.zalsabex.ui.view.chat.cell.view.BBImageItemUIView;
import com.zalsabex.ui.view.chat.cell.view.BBWhisperImageItemUIView;
import com.veltenex.cache.ChatItem;
import com.veltenex.model.SupportedApp;
import com.veltenex.model.TransferMedia;
import com.veltenex.model.info.ImageInfo;
import com.veltenex.model.info.ItemInfo;

/**
 * Comment: Group Image cell
 */
public class GroupImageCell extends ChatBaseCell {

    @Override
    protected final ItemInfo createInfo() {
        return new ImageInfo((ChatItem) this.m_data);
    }

    @Override
    public void onBindData(View targetView) {
        super.onBindData(targetView);
        targetView.setOnLongClickListener(this);
        ChatItem item = (ChatItem) m_data;
        SupportedApp appinfo = new SupportedApp(item.getAppKey());

        if (item.getType() == 1) {
            BBWhisperImageItemUIView v = (BBWhisperImageItemUIView) targetView;
            TransferMedia info = ((ImageInfo) itemInfo).getMedia();
            v.setImageInfo(info.getThumbName(), info.getImageName());
            v.setWhisperTimer(startWhisper(item));
        } else {
            // base image message view in chat room.
            BBImageItemUIView v = (BBImageItemUIView) targetView;
            TransferMedia info = ((ImageInfo) itemInfo).getMedia();

            // Passes the timestamp where the club image cell passes the create time.
            v.setImageInfo(info.getThumbName(), info.getImageName(), item.getSubMetaTag(), item.getTimestamp());

            if (appinfo.found) {
                v.setAppInfo(appinfo.name, appinfo.iconUrl);
            } else {
                // Needed for reused views, which would otherwise keep the app details of an
                // earlier item.
                v.clearAppInfo();
            }
        }
    }

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    protected final void handleEvent(Object obj) {
        // Casts the event to an Integer menu id and passes it on to the action bar menu.
        this.actionBarMenu.onMenuItemClick((Integer) obj);
    }

    @Override
    protected final void registerEvents() {
        this.actionBarMenu.addMenuItems(1);
        this.actionBarMenu.addMenuItems(2);
        this.actionBarMenu.addMenuItems(6);
        this.actionBarMenu.addMenuItems(0);
    }

    @Override
    public View createUI(Context context) {
        ChatItem item = (ChatItem) this.m_data;

        if (item.getType() == 1) {
            return new BBWhisperImageItemUIView(context, 3, item.getSubMetaTag());
        } else {
            return new BBImageItemUIView(context, 3);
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
}
