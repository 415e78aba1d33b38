package com.zalsabex.bars.ui.actiondelegate;

import android.app.Activity;
import android.util.Pair;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.IdBooleanEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.bar.DeleteObjectRequest;
import com.zalsabex.bars.network.bar.ReportThreadRequest;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.share.BTBarShareProxy;
import com.veltenex.config2.AppConfig;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.model.share.ForumShareInfo;
import com.veltenex.session.PhoneCountryUtil;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.ui.control.PopupMenu;

import java.util.List;

/**
 * The "more" menu of a thread on its action bar while the thread shows: report it; for its author
 * and the bar's moderators remove it; for the moderators stick it, stick it above all, or mark it
 * the editor's choice, or take that back. The share menu of a thread sends it to buzz, a chat or Facebook, or copies
 * its link.
 */
public class BTBarActionDelegate {

    /**
     * The posts the delegate's screen shows.
     */
    public interface ActionDelegateDataSource {
        List<ObjectId> getBarThreadPostIdList();
    }

    private static final int ITEM_REPORT = 0;
    private static final int ITEM_STICKY = 1;
    private static final int ITEM_FULL_STICKY = 2;
    private static final int ITEM_EDITOR_CHOICE = 3;
    private static final int ITEM_DELETE = 4;

    private static final int SHARE_BUZZ = 0;
    private static final int SHARE_CHAT = 1;
    private static final int SHARE_FACEBOOK = 2;
    private static final int SHARE_COPY_LINK = 3;

    private BBBaseActionView mView;
    private final int mBarId;
    private final long mThreadId;
    private ActionDelegateDataSource mDataSource;
    private boolean mRegistered = false;

    private final BadgeItem mMoreItem = new BadgeItem() {
        @Override
        public int getDrawable() {
            return R.drawable.icon_menu;
        }

        @Override
        public void doAction(View badgeView) {
            showMenu(badgeView);
        }
    };

    public BTBarActionDelegate(BBBaseActionView view, int barId, long threadId) {
        mView = view;
        mBarId = barId;
        mThreadId = threadId;
    }

    public void setDataSource(ActionDelegateDataSource dataSource) {
        mDataSource = dataSource;
    }

    public void register() {
        if (!mRegistered && mView != null) {
            mView.m_actionBar.addItem(mMoreItem);
            mRegistered = true;
        }
    }

    public void unregister() {
        if (mRegistered && mView != null) {
            mView.m_actionBar.removeAllItems();
            mRegistered = false;
        }
    }

    public void onDestory() {
        unregister();
        mView = null;
        mDataSource = null;
    }

    void showMenu(View anchor) {
        final BTBarThreadInfo thread = new BTBarThreadInfo(mBarId, mThreadId);
        PopupMenu menu = new PopupMenu(anchor.getContext());
        menu.addItem(R.string.bt_bar_report_thread, ITEM_REPORT);
        boolean moderator = BTBarManager.isModerator(mBarId, AppConfig.counter);
        if (moderator || thread.getAuthorId() == AppConfig.counter) {
            menu.addItem(R.string.bt_delete, ITEM_DELETE);
        }
        if (moderator) {
            int flag = thread.getFlag();
            menu.addItem((flag & DBBarThreadInfo.FLAG_STICKY) != 0 ? R.string.bt_bar_unsticky_thread
                    : R.string.bt_bar_sticky_thread, ITEM_STICKY);
            menu.addItem((flag & DBBarThreadInfo.FLAG_FULL_STICKY) != 0 ? R.string.bt_bar_unsticky_thread_full
                    : R.string.bt_bar_sticky_thread_full, ITEM_FULL_STICKY);
            menu.addItem((flag & DBBarThreadInfo.FLAG_EDITOR_CHOICE) != 0 ? R.string.bt_bar_unmark_editor_choice
                    : R.string.bt_bar_editor_choice_in_menu, ITEM_EDITOR_CHOICE);
        }
        menu.setCallback(new MenuItemSelectionListener() {
            @Override
            public void onMenuItemClick(Object item) {
                int flag = thread.getFlag();
                switch ((Integer) item) {
                    case ITEM_REPORT:
                        mView._displayOp("", false);
                        new ReportThreadRequest(mBarId, mThreadId).start();
                        break;
                    case ITEM_DELETE:
                        DeleteObjectRequest.thread(mBarId, mThreadId).start();
                        break;
                    case ITEM_STICKY:
                        EventBus2.getInstance().post("mark_sticky_request", new Event2(new Pair<Long, Boolean>(mThreadId,
                                (flag & DBBarThreadInfo.FLAG_STICKY) == 0)));
                        break;
                    case ITEM_FULL_STICKY:
                        EventBus2.getInstance().post("mark_full_sticky_request", new IdBooleanEvent(mThreadId,
                                (flag & DBBarThreadInfo.FLAG_FULL_STICKY) == 0));
                        break;
                    case ITEM_EDITOR_CHOICE:
                        EventBus2.getInstance().post("mark_editor_request", new Event2(new Pair<Long, Boolean>(mThreadId,
                                (flag & DBBarThreadInfo.FLAG_EDITOR_CHOICE) == 0)));
                        break;
                    default:
                        break;
                }
            }
        });
        menu.buildDropdownLayout();
        menu.showAt(anchor);
    }

    /**
     * The thread is shared with its title, its first post's text and its bar's cover.
     */
    public static void showShareMenu(final View anchor, BTBarThreadInfo thread) {
        final ForumShareInfo shareInfo = new ForumShareInfo(thread.getBarId(), thread.getThreadId(),
                thread.getFirstPostId(), thread.getTitle(), new BTBarPostInfo(thread.getFirstPostId()).getContent(),
                thread.getBarCoverId(), String.valueOf(PhoneCountryUtil.getCurrentCountryCode()));
        PopupMenu menu = new PopupMenu(anchor.getContext());
        menu.addItem(R.string.label_web_share_buzz, SHARE_BUZZ);
        menu.addItem(R.string.label_web_share_chat, SHARE_CHAT);
        menu.addItem(R.string.bt_facebook, SHARE_FACEBOOK);
        menu.addItem(R.string.label_web_copy_url, SHARE_COPY_LINK);
        menu.setCallback(new MenuItemSelectionListener() {
            @Override
            public void onMenuItemClick(Object item) {
                switch ((Integer) item) {
                    case SHARE_BUZZ:
                        BTBarShareProxy.shareToBuzz(anchor.getContext(), shareInfo);
                        break;
                    case SHARE_CHAT:
                        BTBarShareProxy.shareToChat(anchor.getContext(), shareInfo);
                        break;
                    case SHARE_FACEBOOK:
                        BTBarShareProxy.shareToFacebook((Activity) anchor.getContext(), shareInfo);
                        break;
                    case SHARE_COPY_LINK:
                        BTBarShareProxy.copyLink(shareInfo);
                        break;
                    default:
                        break;
                }
            }
        });
        menu.buildDropdownLayout();
        menu.showAt(anchor);
    }
}
