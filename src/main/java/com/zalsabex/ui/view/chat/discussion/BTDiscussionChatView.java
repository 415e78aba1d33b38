/*
 * Provides the chat screen for a discussion on top of the group chat view, supplying the
 * discussion-specific session, config storage, event key, member list and title action. A topic
 * panel pinned under the action bar shows the current topic, or a hint, along with vote controls.
 * Picking a new topic sends an update and posts an 8-second timeout task. Six network-bus events
 * are registered in onInstallBBNotification and removed in onFreeBBNotification. A static shown
 * flag, flipped by onShowView and onHideView, controls what the panel displays and whether topic
 * picks are accepted.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.ChatViewHost;
import com.zalsabex.ui.view.chat.discussion.vote.BTDiscussionVoteActivity;
import com.zalsabex.ui.view.chat.tag.BBDiscussionTagOverlayListView;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.loop.MainLoop;
import com.veltenex.prefs.ToastManager;
import com.veltenex.message.ChatMessageSender;
import com.veltenex.model.RequestId;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.DiscussionChatFactory;
import com.veltenex.cache.MessageSender;
import com.veltenex.cache.ChatSession;
import com.veltenex.ui.control.BBTopicPanelView;
import com.veltenex.util.OpTimeoutTask;
import com.veltenex.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BTDiscussionChatView extends BTGroupChatView {

    /**
     * Static, so every instance of this view shares it; onShowView sets it, onHideView clears it,
     * and showTopicPanel and onPick both read it.
     */
    static boolean isResumed = false;

    /**
     * Shows the topic panel below the action bar, creating it on first use.
     */
    static void showTopicPanel(BTDiscussionChatView view) {
        ChatSession session = view.session;
        // The panel is built and attached only once per view; later calls reuse it and only
        // refresh the vote mode, vote listener and text.
        if (view.topicPanel == null) {
            FrameLayout parent = (FrameLayout) view.getParent();
            // With no parent there is nothing to attach to, so the call does nothing and
            // topicPanel stays null until a later call succeeds.
            if (parent == null) {
                return;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // The top margin equals the action bar's measured height so the panel sits directly
            // below it; it is 0 if the bar has not been measured yet.
            params.topMargin = view.m_actionBar.getMeasuredHeight();
            params.gravity = Gravity.TOP;
            view.topicPanel = new BBTopicPanelView(view.getContext(), session.getTopicIcon());
            parent.addView(view.topicPanel, params);
            view.topicPanel.setTopicPanelCallBack(view);
            view.topicPanel.setOnVoteButtonListener(new VoteClickListener(view, session));
        }
        BBVoteInfo activeVote = session.getActiveVote();
        view.topicPanel.setupVoteModeUI(activeVote);
        // A new vote item listener is installed on every call, so it always captures the current
        // session.
        view.topicPanel.setVoteClickListener(new VoteItemClickListener(view, session));
        // The panel is first made visible and then hidden again unless it is editing or the view
        // is shown, so an edit in progress keeps it on screen.
        view.topicPanel.setVisibility(View.VISIBLE);
        if (!view.topicPanel.isEditing() && !isResumed) {
            view.topicPanel.setVisibility(View.GONE);
        }
        // The panel text is left alone while editing, so the user's input is not overwritten;
        // otherwise an empty topic gets the tap-to-change hint and a set topic is displayed.
        if (TextUtils.isEmpty(session.getTopic()) && !view.topicPanel.isEditing() && isResumed) {
            view.topicPanel.setInitialText("", session.getTopicIcon());
            view.topicPanel.showHint(ResourceUtils.getString(R.string.label_group_tap_change_topic), session.getTopicIcon(), true);
        } else if (!view.topicPanel.isEditing() && isResumed) {
            view.topicPanel.setInitialText(session.getTopic(), session.getTopicIcon());
        }
    }

    public BTDiscussionChatView(Context context, long id) {
        super(context, id);
    }

    @Override
    protected final ChatSession ensureWhisperOverlay() {
        // The session is looked up in the cache by the discussion key from getEventSessionID.
        return AvatarUrls.getInstance().getCacheByKey(getEventSessionID());
    }

    @Override
    protected final MessageSender createChatMenu() {
        DiscussionChatFactory dataManager = new DiscussionChatFactory();
        ChatMessageSender messageSender = ChatMessageSender.getInstance();
        // A new factory is created on each call; the sender is bound to whatever session the view
        // holds at that moment.
        return new MessageSender(session, dataManager, messageSender, null);
    }

    @Override
    protected BBUserChatConfigInfo getConfig() {
        // Config is read from and saved to the settings manager's per-discussion store, keyed by
        // chatId.
        return BBSettingsConfigManager.getInstance().getDiscussionConfig(chatId);
    }

    @Override
    protected final void applyConfig(BBUserChatConfigInfo config) {
        BBSettingsConfigManager.getInstance().saveDiscussionConfig(chatId, config);
    }

    @Override
    protected String getEventSessionID() {
        return AvatarUrls.discussionKey(chatId);
    }

    @Override
    protected ChatViewHost getViewHost() {
        // Each call builds a new presenter around the session returned by ensureWhisperOverlay.
        return new DiscussionChatPresenter(ensureWhisperOverlay());
    }

    @Override
    protected final void finishIfLoggedOut() {
        // The overlay list is created once and reused, but it is re-attached on every call using
        // the action bar and send panel heights read at that moment.
        if (overlayList == null) {
            overlayList = new BBDiscussionTagOverlayListView(getContext(), chatId);
        }

        overlayList.attachTo((FrameLayout) getParent(), inputEditText, -1, -2, m_actionBar.getHeight() + 10, sendPanel.getHeight());
    }

    @Override
    public void onShowView() {
        // The flag is set before super runs, so it is already true during the superclass's show
        // handling.
        isResumed = true;
        super.onShowView();
    }

    @Override
    public void onHideView() {
        isResumed = false;
        super.onHideView();
        // Pending discussion requests are shut down after the superclass finishes hiding.
        DiscussionManager.getInstance().shutdownRequests();
    }

    @Override
    public final void onPick(String topic, int iconId) {
        // Topic picks are ignored while the view is hidden.
        if (!isResumed) {
            return;
        }

        // The wait display and timeout are used only when the session accepts the update. The
        // timeout task is built once with a check-network message and reposted at 8000 ms on every
        // accepted pick.
        if (session.updateDiscussionTopic(topic, iconId, new RequestId())) {
            _displayOp(ResourceUtils.getString(R.string.label_please_wait), false);

            if (delayedTask == null) {
                delayedTask = new OpTimeoutTask(R.string.text_please_check_network_connection, this);
                delayedTask.setCallback(new DiscussionChatListener(this));
            }

            MainLoop.getInstance().postDelayed(delayedTask, 8000);
        }
    }

    @Override
    protected final void refreshContentView() {
        if (m_contentView != null) {
            // The refresh is posted to this view's queue, and only once a content view exists.
            post(new DiscussionChatRefreshTask(this));
        }
    }

    @Override
    protected final void stopVoiceRecording() {
        // Only the owner's session gets the menu item; for any other session, every action bar
        // item is removed.
        if (session.isMySession()) {
            m_actionBar.addItem(new ChatMenuItem(this));
        } else {
            m_actionBar.removeItems();
        }
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Both info and member updates go to discussionInfoListener, and both list updates and
        // leaving go to memberListListener; onFreeBBNotification removes the same six pairs.
        register("discussion_info_updated", discussionInfoListener, EventBusType.NETWORK_BUS);
        register("discussion_list_updated", memberListListener, EventBusType.NETWORK_BUS);
        register("discussion_mem_updated", discussionInfoListener, EventBusType.NETWORK_BUS);
        register("discussion_me_leave", memberListListener, EventBusType.NETWORK_BUS);
        register("discussion_vote_info_arrival", voteInfoListener, EventBusType.NETWORK_BUS);
        register("discussion_vote_status_changed", voteStatusListener, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("discussion_info_updated", discussionInfoListener, EventBusType.NETWORK_BUS);
        unregister("discussion_mem_updated", discussionInfoListener, EventBusType.NETWORK_BUS);
        unregister("discussion_list_updated", memberListListener, EventBusType.NETWORK_BUS);
        unregister("discussion_me_leave", memberListListener, EventBusType.NETWORK_BUS);
        unregister("discussion_vote_info_arrival", voteInfoListener, EventBusType.NETWORK_BUS);
        unregister("discussion_vote_status_changed", voteStatusListener, EventBusType.NETWORK_BUS);
    }

    @Override
    protected final void openVote(BBVoteInfo voteInfo) {
        BBVoteInfo activeVote = session.getActiveVote();
        // A vote counts as blocking only when it exists and reports itself active; in that case a
        // toast is shown instead of opening the vote screen.
        boolean hasActiveVote = (activeVote != null) && activeVote.isActive();

        if (hasActiveVote) {
            ToastManager.showToastResource(R.string.hud_vote_active_error);
        } else {
            BTDiscussionVoteActivity.launch(getContext(), chatId, voteInfo);
        }
    }

    @Override
    public List<Integer> getMemberList() {
        // Member ids are copied from the cached discussion holder (created on demand) into a list
        // presized to the member count.
        DiscussionHolder discussionInfo = DiscussionCache.getInstance().getOrCreateInfo(chatId);
        Collection<BBDiscussionMemberInfo> memberList = discussionInfo.getMembers();
        List<Integer> list = new ArrayList<Integer>(memberList.size());
        for (BBDiscussionMemberInfo member : memberList) {
            list.add(member.getMemberid());
        }
        return list;
    }

    @Override
    public final void onTitleClicked() {
        // Opens the config screen with this discussion's id and its session key.
        BTDiscussionConfigActivity.launch(getActivity(), chatId, getEventSessionID());
    }

    @Override
    public String getNoMemberTxt() {
        return ResourceUtils.getString(R.string.txt_no_group_member_online);
    }

    /**
     * These listeners are assigned in field initializers, which run after the superclass
     * constructor returns, so they are still null during BTGroupChatView's constructor.
     */
    private MainThreadListener discussionInfoListener = new DiscussionInfoUpdateListener(this);

    private MainThreadListener memberListListener = new DiscussionRefreshListener(this);

    private MainThreadListener voteInfoListener = new VoteInfoEventListener(this);

    private MainThreadListener voteStatusListener = new BBVoteInfoEventListener(this);
}
