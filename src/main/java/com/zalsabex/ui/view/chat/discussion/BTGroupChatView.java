/*
 * Abstract group-chat screen that ties the shared chat view to a session and a message sender,
 * both built by subclass factory methods in the constructor. Most send paths hand the sender the
 * current whisper mode and timer as a pair, then call finishSend to refresh the host and scroll to
 * the bottom. onShowView restores the saved draft and whisper setting from the per-chat config,
 * and saveDraft writes them back with the last message id read from the presenter. Tag-selection
 * and avatar-press listeners are registered and unregistered in the notification install/free
 * pair. A date header is placed under the action bar and, when it shows, the topic panel.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalsabex.R;
import com.zalsabex.update.AppUpdateManager;
import com.zalsabex.ui.view.chat.BTChatView;
import com.zalsabex.ui.view.chat.cell.view.BBDateItemUIView;
import com.zalsabex.ui.view.chat.tag.BBBaseOverlayListView;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.ChatSession;
import com.veltenex.cache.MessageSender;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.discussion.DiscussionEvents;
import com.veltenex.event.ActionHandler;
import com.veltenex.location.GeoLocation;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.model.GameInfo;
import com.veltenex.model.share.ForumShareInfo;
import com.veltenex.model.share.GameFormattedSource;
import com.veltenex.model.share.GameImageSource;
import com.veltenex.ui.control.BBTopicPanelView;
import com.veltenex.ui.control.BTChatEditText;
import com.veltenex.ui.control.ImageCodec;
import com.veltenex.ui.control.PanelCallback;
import com.veltenex.util.LoopTask;
import com.veltenex.util.ReportScheduler;

public abstract class BTGroupChatView extends BTChatView implements OnlineMembersHost, PanelCallback, ImageCodec
{
    /**
     * Whether the topic panel was visible when the date header's top margin was last set;
     * refreshDateMargin compares against it so the margin changes only when visibility actually
     * flips.
     */
    private boolean topicPanelVisible;
    public ChatSession session;
    public MessageSender messageSender;
    /**
     * Cancelled on the main loop in onHideView.
     */
    protected LoopTask delayedTask;
    /**
     * The same instance is registered in onInstallBBNotification and unregistered in
     * onFreeBBNotification, so it must not be replaced in between or unregister would miss it.
     */
    private ActionHandler chatNotificationListener;
    private ActionHandler messageNotificationListener;
    protected BBTopicPanelView topicPanel;
    protected BBBaseOverlayListView overlayList;
    protected AvatarUrls chatStore;
    /**
     * Set to null in onDestroy, which is why every use checks it first.
     */
    protected OnlineMembersPopup sessionHelper;

    public BTGroupChatView(final Context context, final long key)
    {
        super(context, key);
        topicPanelVisible = false;
        chatNotificationListener = new MentionPairHandler(this);
        messageNotificationListener = new UserMentionHandler(this);
        // ensureWhisperOverlay and createChatMenu run inside this constructor, before any subclass
        // field initializers or constructor body, so implementations must not rely on subclass
        // fields.
        session = ensureWhisperOverlay();
        messageSender = createChatMenu();
        chatStore = AvatarUrls.getInstance();
        sessionHelper = new OnlineMembersPopup(context, this);
    }

    @Override
    protected final void saveDraft(final String text, final boolean needWhisperNotice)
    {
        // Reads the config, overwrites the draft text, whisper default and last read message id,
        // then passes the whole object to applyConfig, which the subclass implements.
        final BBUserChatConfigInfo config = getConfig();
        config.textInput = text;
        config.isWhisperDefault = needWhisperNotice;
        // The cast requires viewHost to be a DiscussionChatPresenter; any other host throws
        // ClassCastException here.
        config.lastReadMessageId = ((DiscussionChatPresenter) viewHost).getLastMessageId();
        applyConfig(config);
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        registerActivityForResultCallback(1001, new StickerResultHandler(this));
    }

    @Override
    public void onShowView()
    {
        super.onShowView();
        // Without a session nothing below can run, so the activity is finished and the method
        // returns early.
        if (session == null) {
            finishActivity();
            return;
        } else {
            // onHideView clears the active key with the same session key.
            chatStore.setActiveKey(session.getKey());
        }

        // The mute icon shows when either flag is set; for example muted false and silent mode
        // true still gives the mute icon.
        final int resId = (session.isMuted() || session.isInSilentMode()) ? R.drawable.mute_icon_white : -1;
        m_actionBar.setTitleIcon(resId);

        applyBackground();

        final BBUserChatConfigInfo config = getConfig();
        final String textInput = config.textInput;
        // TextUtils.isEmpty is true for null and "", so only a real draft is put back, and the
        // focus task is scheduled only in that case, 1000 later on the main loop.
        if (!TextUtils.isEmpty(textInput)) {
            inputEditText.setText(textInput);
            MainLoop.getInstance().schedule(new FocusInputTask(this), 1000);
        }
        // Whisper mode is restored even when there was no draft text.
        setWhisperMode(config.isWhisperDefault);

        ((BTChatEditText)inputEditText).setTagModeChangeListener(this);

        viewHost.onShow();
        // May be null after onDestroy.
        if (sessionHelper != null) {
            sessionHelper.hide();
        }
    }

    @Override
    public void onHideView()
    {
        super.onHideView();
        MainLoop.getInstance().cancel(delayedTask);
        if (session != null) {
            chatStore.clearActiveKey(session.getKey());
        }
        // Runs after the active key is cleared, whether or not a session exists.
        _hideOp();
    }

    @Override
    public final void refreshSession()
    {
        // Needs a non-null session; hideKeyboard then sets the title arrow and click listener by
        // whether the session is the user's own.
        setCaption(session.getName());
        stopVoiceRecording();
        hideKeyboard();
    }

    @Override
    public final void onDismiss()
    {
        // An expanded topic panel is collapsed and refreshed before the base class handles the
        // dismiss.
        if (topicPanel != null && topicPanel.isExpanded()) {
            topicPanel.collapse();
            topicPanel.refresh();
        }

        if (overlayList != null) {
            overlayList.setVisibility(GONE);
        }
        super.onDismiss();
    }

    /**
     * The members to mention open over the chat.
     */
    @Override
    protected final void onMentionTyped()
    {
        ((DiscussionChatPresenter) viewHost).setTagMode(true);
        // Tag mode on the presenter is switched on before the subclass check runs.
        finishIfLoggedOut();
    }

    /**
     * The members to mention narrow, while they show, to those whose names hold what follows the "@".
     */
    @Override
    protected final void onMentionSearch(String query)
    {
        // A hidden or absent list ignores the query.
        if (overlayList != null && overlayList.getVisibility() == VISIBLE) {
            overlayList.search(query);
        }
    }

    /**
     * Writes a mention of the user into the input.
     */
    final void insertMention(final BBUserInfo user)
    {
        ((BTChatEditText) inputEditText).insertTag(user);
    }

    /**
     * Only hides the overlay list; sendTextMessage calls it before sending.
     */
    final void cancelVoiceRecord()
    {
        if (overlayList != null) {
            overlayList.setVisibility(GONE);
        }
    }

    @Override
    public final void ensureDateView()
    {
        // Built once; while dateItemView is set later calls do nothing, and if the parent or
        // action bar is missing nothing is built and a later call tries again.
        if (dateItemView == null) {
            // Requires the view's parent to be a FrameLayout.
            final FrameLayout parent = (FrameLayout)getParent();
            if ((parent != null) && (m_actionBar != null)) {

                dateItemView = new BBDateItemUIView(getContext());
                final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                     ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.TOP;
                // The date header sits below the action bar and, when shown, the topic panel
                params.topMargin = m_actionBar.getMeasuredHeight();

                // Recorded so refreshDateMargin can tell later when the panel's visibility
                // changes.
                topicPanelVisible = (topicPanel != null && topicPanel.getVisibility() == VISIBLE);
                if (topicPanelVisible) {
                    // The panel is measured against the screen specs before its height is read;
                    // for example a 56 px action bar and a 40 px panel give a top margin of 96.
                    measureChild(topicPanel, AppConfig.screenWidthSpec, AppConfig.screenHeightSpec);
                    params.topMargin += topicPanel.getMeasuredHeight();
                }

                parent.addView(dateItemView, params);
                // Added hidden; its visibility is set elsewhere.
                dateItemView.setVisibility(GONE);
            }
        }
    }

    private void finishSend()
    {
        // Without a host nothing is refreshed.
        if (viewHost != null) {
            viewHost.refresh();
            viewHost.scrollToBottom();
        }
    }

    @Override
    protected String getBackgroundImagePath()
    {
        return getConfig().background;
    }

    @Override
    protected final void sendTextMessage()
    {
        // Hides the overlay list and turns tag mode off before the text is read.
        cancelVoiceRecord();
        ((DiscussionChatPresenter) viewHost).setTagMode(false);
        // Tags are read before sendTextWithTags clears the input.
        final BBUserTagInfo[] userTags = ((BTChatEditText)inputEditText).getUserTags();
        // Only trailing whitespace is removed: "hi  \n" becomes "hi", while leading spaces stay.
        sendTextWithTags(inputEditText.getText().toString().replaceFirst("\\s+$", ""), userTags);
    }

    @Override
    protected final void sendText(final String text)
    {
        sendTextWithTags(text, null);
    }

    private void sendTextWithTags(final String text, final BBUserTagInfo[] tags)
    {
        // The whisper pair is built from the fields at send time, so it reflects the mode set just
        // before sending.
        messageSender.sendText(text, tags, new Pair<Integer, Integer>(whisperMode, whisperTimer));
        // Clearing the input happens after the text has been passed to the sender.
        inputEditText.setText("");
        finishSend();
    }

    @Override
    protected final void sendEmoji(final int emojiId)
    {
        messageSender.sendEmoji(emojiId, new Pair<Integer, Integer>(whisperMode, whisperTimer));
        finishSend();
    }

    @Override
    protected final void sendVoice(final String audioFilePath, final int audioDuration)
    {
        messageSender.sendVoice(audioFilePath, audioDuration, new Pair<Integer, Integer>(whisperMode, whisperTimer));
        finishSend();
    }

    @Override
    protected final void sendLocation(final GeoLocation location)
    {
        messageSender.sendLocation(location, new Pair<Integer, Integer>(whisperMode, whisperTimer));
        finishSend();
    }

    @Override
    protected final void sendSticker(final String stickerId)
    {
        messageSender.sendSticker(stickerId, new Pair<Integer, Integer>(whisperMode, whisperTimer));
        // The report is scheduled only when the update manager returns true for this key.
        if (AppUpdateManager.getInstance()._getBoolean("bee_analytics_enabled", true)) {
            ReportScheduler.scheduleReport(getActivity(), stickerId, "send_sticker");
        }
        finishSend();
    }

    @Override
    protected final void sendShareMessage(final GameFormattedSource item)
    {
        // When the item has text, it goes out as a second untagged message; that path also empties
        // the input field, and finishSend then runs twice.
        messageSender.sendFormatted(item, new Pair<Integer, Integer>(whisperMode, whisperTimer));
        final String msg = item.getText();
        if (!TextUtils.isEmpty(msg)) {
            sendTextWithTags(msg, null);
        }
        finishSend();
    }

    @Override
    protected final void sendCard(final ForumShareInfo card)
    {
        // Unlike the other sends, no whisper pair is passed.
        messageSender.sendCard(card);
        finishSend();
    }


    @Override
    protected final void sendForwardMessage(final GameImageSource source)
    {
        messageSender.sendImageSource(source, new Pair<Integer, Integer>(whisperMode, whisperTimer));
        final String msg = source.getText();
        if (!TextUtils.isEmpty(msg)) {
            sendTextWithTags(msg, null);
        }
        finishSend();
    }

    @Override
    protected final void resendFailed()
    {
        // No finishSend here, so the host is neither refreshed nor scrolled.
        messageSender.resendFailed();
    }

    @Override
    protected final void sendFile(final String filePath)
    {
        messageSender.sendFile(filePath, new Pair<>(whisperMode, whisperTimer));
        finishSend();
    }

    @Override
    protected final void sendCustomMessage(final String message, final String imageCover, final String sourceLink, final String sourceDescription, final int sourceId, final boolean isWhisper)
    {
        messageSender.sendCustom(message, imageCover, sourceLink, sourceDescription, sourceId, new Pair<Integer, Integer>(whisperMode, whisperTimer), isWhisper);
        finishSend();
    }

    @Override
    protected final void sendTemplateMessage(final String message, final String imageURI, final String moreText, final String webUrl,
                                             final int groupId, final GameInfo gameInfo)
    {
        messageSender.sendTemplate(message, imageURI, moreText, webUrl, groupId, gameInfo, new Pair<Integer, Integer>(whisperMode, whisperTimer));
        finishSend();
    }

    @Override
    protected final void resendMessage(final long msgId)
    {
        messageSender.resend(msgId);
        finishSend();
    }

    @Override
    protected final void sendWithOptions(final long id, final boolean setBlock, final String btnAName, final String btnBName,
                                         final String btnCName, final String btnDName)
    {
        // The whisper pair goes between btnCName and btnDName in the sender's argument order.
        messageSender.sendWithOptions(id, setBlock, btnAName, btnBName, btnCName, new Pair<Integer, Integer>(whisperMode, whisperTimer), btnDName);
        finishSend();
    }

    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        // Registered after the base class installs its own notifications.
        ChatSessionManager.getInstance().getTagSelectionEvent().register(chatNotificationListener);
        DiscussionEvents.getInstance().getAvatarPressChannel().register(messageNotificationListener);
    }

    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        ChatSessionManager.getInstance().getTagSelectionEvent().unregister(chatNotificationListener);
        DiscussionEvents.getInstance().getAvatarPressChannel().unregister(messageNotificationListener);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        // The host is told of every layout, changed or not, after the base layout pass.
        viewHost.onLayoutChanged(changed);
    }

    @Override
    public void onDestroy()
    {
        // The panel is released and both views dropped, and the popup dismissed, before the base
        // class is destroyed.
        if (topicPanel != null) {
            topicPanel.release();
        }
        topicPanel = null;
        overlayList = null;

        if (sessionHelper != null) {
            sessionHelper.dismissPopup();
            sessionHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPick(String name, int mode)
    {
        // Do nothing
    }

    @Override
    public final void updateStatus(final int status)
    {
        // Status 1 reloads and any other value only refreshes; both run on the UI thread, as
        // callers may be on another thread.
        if (status == 1) {
            getActivity().runOnUiThread(new ReloadTask(this));
        } else {
            getActivity().runOnUiThread(new RefreshViewTask(this));
        }
    }

    @Override
    public final void updateTitleText(final String title)
    {
        // The title goes to the UI thread inside the task.
        getActivity().runOnUiThread(new ReloadWithKeyTask(this, title));
    }

    @Override
    protected final void refreshDateMargin()
    {
        // dateItemView must exist when the panel is set and its visibility changes; the panel's
        // current measured height is used without re-measuring.
        if (topicPanel != null) {
            // Shown while recorded hidden: the margin becomes action bar plus panel height; the
            // next branch sets it back to the action bar height alone.
            if (topicPanel.getVisibility() == VISIBLE && !topicPanelVisible) {
                topicPanelVisible = true;
                ((FrameLayout.LayoutParams)dateItemView.getLayoutParams()).topMargin = m_actionBar.getMeasuredHeight() + topicPanel.getMeasuredHeight();
                dateItemView.requestLayout();
            } else if (topicPanel.getVisibility() != VISIBLE && topicPanelVisible) {
                topicPanelVisible = false;
                ((FrameLayout.LayoutParams)dateItemView.getLayoutParams()).topMargin = m_actionBar.getMeasuredHeight();
                dateItemView.requestLayout();
            }
        }
    }

    @Override
    protected final String getDateText(final int pos)
    {
        return ((DiscussionChatPresenter) viewHost).getDateAt(pos);
    }

    /**
     * Called from the constructor; a null result makes onShowView finish the activity.
     */
    protected abstract ChatSession ensureWhisperOverlay();
    protected abstract MessageSender createChatMenu();
    protected abstract void applyConfig(final BBUserChatConfigInfo config);
    protected abstract BBUserChatConfigInfo getConfig();
    protected abstract void stopVoiceRecording();
    protected abstract void finishIfLoggedOut();

    public final void hideKeyboard()
    {
        // For the user's own session the title gets the dropdown icon and a click listener;
        // otherwise any open members popup is dismissed and both are cleared.
        if (session.isMySession()) {
            m_actionBar.setTitleIconSecond(R.drawable.nav_dropdown_icon);
            m_actionBar.setTitleClickListener(new GroupChatArrowClickListener(this));
        } else {
            if (sessionHelper != null) {
                sessionHelper.dismissPopup();
            }
            m_actionBar.setTitleIconSecond(0);
            m_actionBar.setTitleClickListener(null);
        }
    }

    @Override
    public final void removeMessage(final int level)
    {
        // Passes the level straight to the sender with no refresh.
        messageSender.removeMessage(level);
    }

    @Override
    public final void onPopupDismissed()
    {
        // Turns the title arrow back to 0 when the members popup closes.
        m_actionBar.rotateArrow(0.0F);
    }
}
