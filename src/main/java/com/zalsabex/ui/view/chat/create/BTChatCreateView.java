/*
 * Buddy multi-select screen that turns a confirmed selection into a chat. Picking several buddies
 * asks DiscussionManager to create a group, shows a wait state, and arms a 15-second timeout. The
 * outcome comes back through two network-bus listeners installed in onInstallBBNotification and
 * removed in onFreeBBNotification. A single buddy either opens a 1:1 chat, forwards to that buddy,
 * or sends a pending browser link through ChatSender. onViewInit shows or hides the group and club
 * import entries, and registers result callbacks for codes 1060, 1061 and 77 so the screens opened
 * from here report back.
 */
package com.zalsabex.ui.view.chat.create;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.club.ClubAPI;
import com.zalsabex.ui.view.buddy.mselection.BTBuddyMSelectionBaseActionView;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.share.ChatSender;
import com.zalsabex.ui.view.chat.share.SendMode;
import com.zalsabex.ui.view.contact.model.BuddyItem;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBDiscussion;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.model.RequestId;
import com.veltenex.model.share.LinkShareInfo;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventBus2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.ClipboardHelper;
import com.veltenex.session.RecentChatManager;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.prefs.ToastManager;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BTChatCreateView extends BTBuddyMSelectionBaseActionView {

    boolean forwarding = false;
    private boolean hasExcludedBuddy = false;
    private boolean onlyDiscussions = false;
    /**
     * For example, if getDiscussionMaxUser returns 50, this limit is 49.
     */
    private final int maxSelectionLimit = AppUpdateManager.getInstance().getDiscussionMaxUser() - 1;
    boolean backToBrowser = false;
    private RequestId loader;
    ChatSender messageSender;
    /**
     * Created on the first group request and reused by later ones.
     */
    NetworkErrorRunnable timeoutTask;

    private MainThreadListener discussionErrorListener = new GroupCreateLimitHandler(this);

    private MainThreadListener discussionListUpdatedListener = new GroupCreatedHandler(this);

    public BTChatCreateView(final Context context, final boolean isForwarding, final boolean excludedBuddy, final boolean onlyDs, final boolean backToBrowserFlag) {
        super(context);
        this.forwarding = isForwarding;
        this.hasExcludedBuddy = excludedBuddy;
        this.onlyDiscussions = onlyDs;
        this.backToBrowser = backToBrowserFlag;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_chat_session_new;
    }

    @Override
    protected final void onConfirmSelection() {
        List<BuddyItem> selectedBuddyItems = this.selectionAdapter.getSelectedItems();
        if(selectedBuddyItems.isEmpty()) {
            ToastManager.showToast(ResourceUtils.getString(R.string.label_no_buddy_select));
        } else {
            // Excluded buddies cannot be picked but are added back here. If a user picks one buddy
            // while one buddy is excluded, the size becomes 2 and the group path runs. Ids missing
            // from BuddyCache are skipped.
            if (hasExcludedBuddy) {
                ArrayList<Integer> excludeBuddyList = getExcludeBuddyList();
                if (excludeBuddyList != null && excludeBuddyList.size() > 0) {
                    for (Integer userId : excludeBuddyList) {
                        BBBuddyIdInfo buddy = BuddyCache.getInstance().getBuddy(userId);
                        if (buddy != null) {
                            selectedBuddyItems.add(new BuddyItem(buddy));
                        }
                    }
                }
            }
            //Start chatting cases
            if(selectedBuddyItems.size() > 1) {
                // The size is checked after the excluded buddies are added; above the limit, only
                // the limit toast is shown.
                if (selectedBuddyItems.size() <= maxSelectionLimit) {
                    // The request object carries id 0, icon 0 and a fixed title. The created group
                    // is reported later through the discussion_list_updated or discussion_error
                    // listener.
                    BBDiscussion downloadDis = new BBDiscussion();
                    downloadDis.setDiscussionId((long) 0);
                    downloadDis.setIcon((long) 0);
                    downloadDis.setTitle("GROUP");
                    List<Integer> buddyIds = new ArrayList<Integer>();
                    for (BuddyItem item : selectedBuddyItems) {
                        buddyIds.add(item.getBuddyInfo().getUserId());
                    }
                    if (loader == null) {
                        loader = new RequestId();
                    }
                    if (!DiscussionManager.getInstance().createDiscussion(downloadDis, buddyIds)) {
                        //Network not available, so exit with error message
                        ToastManager.showToastResource(R.string.network_error_banner);
                    } else {
                        //Disable
                        findViewById(R.id.confirm_btn).setEnabled(false);
                        _displayOp(ResourceUtils.getString(R.string.label_please_wait), false);
                        if (timeoutTask == null) {
                            timeoutTask = new NetworkErrorRunnable(this);
                        }
                        // Runs timeoutTask after 15000 ms on the main loop, while the confirm
                        // button stays disabled and the wait text is shown.
                        MainLoop.getInstance().postDelayed(timeoutTask, 15000);
                    }
                } else {
                    ToastManager.showToast(getMaxSelectionNumberReachedException());
                }
            } else { //one single buddy selected, just start 1 on 1 chat
                // With a single buddy in only-discussions mode, nothing is opened; the toast below
                // asks for more buddies instead.
                if(!forwarding || onlyDiscussions) {
                    if(!onlyDiscussions) {
                        BTChatActivity.startBuddyChat(this.getActivity(), selectedBuddyItems.get(0).getBuddyInfo().getUserId());
                    }
                } else {
                    if(!backToBrowser) {
                        BTChatActivity.forwardToBuddy(this.getActivity(), selectedBuddyItems.get(0).getBuddyInfo().getUserId());
                    } else {
                        final ArrayList<BuddyItem> chatList = new ArrayList<BuddyItem>(selectedBuddyItems);
                        // In browser-return mode, the pending clipboard item is cast to
                        // LinkShareInfo. If there is none, a failure toast is shown and the screen
                        // closes.
                        Object o = ClipboardHelper.getInstance().getPendingItem();
                        if (o == null) {
                            ToastManager.showToast(ResourceUtils.getString(R.string.label_web_url_fail));
                            finishActivity();
                        } else {
                            final LinkShareInfo linkShareInfo = (LinkShareInfo) o;
                            messageSender = new ChatSender(this, SendMode.SEND_TO_CHAT);
                            messageSender.send(linkShareInfo, new BuddyChatSendCallback(this, linkShareInfo, chatList));
                        }
                    }
                }
                //Display insufficient buddy selection toast
                if(onlyDiscussions && selectedBuddyItems.size() == 1) {
                    ToastManager.showToast(ResourceUtils.getString(R.string.label_select_more_buddies));
                }
            }
        }
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        // show/hide the import entries based on conditions
        DiscussionCache.getInstance();
        // The import-group entry is shown only when the database has discussions or the
        // recent-chat discussion list is non-empty.
        boolean displayImportGroup = UserDatabaseManager.getInstance().hasDiscussions() || !RecentChatManager.getInstance().getDiscussionList().isEmpty();
        if (!displayImportGroup) {
            // show no discussion block
            ViewUtils.setVisibility(BTChatCreateView.this, R.id.import_group, View.GONE);
        } else {
            // The 1060 callback is registered even when the entry is then hidden because a buddy
            // is excluded.
            registerActivityForResultCallback(1060, new ChatCreateResultHandler(this));
            if (hasExcludedBuddy) {
                ViewUtils.setVisibility(BTChatCreateView.this, R.id.import_group, View.GONE);
            } else {
                ViewUtils.setOnClickListener(BTChatCreateView.this, R.id.import_group, new DiscussionListClickListener(this));
            }
        }
        //Bind for club
        ClubAPI clubAPI = new ClubAPI();
        if(clubAPI.isClubEmpty()) {
            ViewUtils.setVisibility(this, R.id.import_club, View.GONE);
        } else {
            registerActivityForResultCallback(1061, new ClubResultHandler(this));
            if (hasExcludedBuddy) {
                ViewUtils.setVisibility(this, R.id.import_club, View.GONE);
            } else {
                ViewUtils.setOnClickListener(this, R.id.import_club, new ClubListClickListener(this));
            }
        }
        // Code 77 is registered on every init, whatever the group and club checks decided.
        registerActivityForResultCallback(77, new ForwardResultHandler(this));
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Both listeners live on the network bus and must be removed in onFreeBBNotification with
        // the same names and bus type.
        EventBus2.register("discussion_list_updated", discussionListUpdatedListener, EventBusType.NETWORK_BUS);
        EventBus2.register("discussion_error", discussionErrorListener, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        EventBus2.unregister("discussion_list_updated", discussionListUpdatedListener, EventBusType.NETWORK_BUS);
        EventBus2.unregister("discussion_error", discussionErrorListener, EventBusType.NETWORK_BUS);
    }

    @Override
    protected int getMaxSelectionNumber() {
        // Subtracts the excluded buddies so the total stays within the limit after they are added
        // back; a limit of 49 with one excluded buddy leaves 48 picks.
        return this.getExcludeBuddyList() == null ? maxSelectionLimit : maxSelectionLimit - this.getExcludeBuddyList().size();
    }

    @Override
    protected String getMaxSelectionNumberReachedException() {
        return ResourceUtils.getString(R.string.hud_group_size_limit_reached);
    }

    protected String getCaption() {
        return ResourceUtils.getString(R.string.caption_create_chat);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the sender created for a browser link share.
        messageSender = null;
    }
}
