/*
 * Runs the chat screen for one buddy, with chatId cast to int and used as that buddy's user id
 * throughout. On show it fills the title, mute icon, saved draft and whisper mode, and builds a
 * status line that shows online status or last-seen time. It also marks the chat active in
 * ChatPresenceManager, and onHideView clears that again. Listeners added in
 * onInstallBBNotification are removed one for one in onFreeBBNotification. Each send method builds
 * a BBBuddyChat with ChatMessageCodec, applies whisper mode where used, passes the chat to
 * ChatSender, and most then broadcast it locally.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.update.AppUpdateManager;
import com.zalsabex.ui.view.chat.BTChatView;
import com.zalsabex.ui.view.chat.ChatViewHost;
import com.zalsabex.ui.view.chat.cell.view.BBDateItemUIView;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventListener;
import com.veltenex.event.MainThreadListener;
import com.veltenex.location.GeoLocation;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.session.ChatManager;
import com.veltenex.manager.ChatPresenceManager;
import com.veltenex.session.FlakeManager;
import com.veltenex.session.LocaleHelper;
import com.veltenex.session.UnreadCountManager;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.prefs.ToastManager;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.chat.IdGenerator;
import com.veltenex.model.GameInfo;
import com.veltenex.model.RequestId;
import com.veltenex.model.share.ForumShareInfo;
import com.veltenex.model.share.GameFormattedSource;
import com.veltenex.model.share.GameImageSource;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.sender.ChatSender;
import com.veltenex.ui.base.BasePopupHolder;
import com.veltenex.ui.control.LikeConfirmBox;
import com.veltenex.util.Logger;
import com.veltenex.util.ProfileUtils;
import com.veltenex.util.ReportScheduler;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ViewUtils;
import com.veltenex.voice.CallTimeouts;
import com.veltenex.voice.VoiceCallManager;
import com.ixtefen.android.widget.BTextView;

import java.io.IOException;

public class BTBuddyChatView extends BTChatView
{
    /**
     * The listeners are kept as fields so the same instances given to register and addListener can
     * later be passed to unregister and removeListener.
     */
    private ActionHandler buddyStatusReceiver = new BuddyStatusActionHandler(this);
    private MainThreadListener buddyListChangeReceiver = new BuddyListChangeListener(this);
    private MainThreadListener buddyLastSeenReceiver = new BuddyLastSeenListener(this);
    private EventListener buddyOnlineListReceiver = new BuddyOnlineListListener(this);
    /**
     * Second title line under the buddy name. finishIfLoggedOut creates it lazily, and
     * createChatMenu and onDestroy set it back to null so the next call builds and adds a new one.
     */
    private BTextView statusTextView;

    /**
     * Time in milliseconds when checkVoiceCallBack last showed its hint. It is compared against a
     * 5000 ms gap.
     */
    long lastCallTime;

    /**
     * Package-visible popup. When it is non-null, onHideView dismisses it and sets it to null.
     */
    LikeConfirmBox hintPopup;

    /**
     * Static helper for callers in this package that switches the view to input mode 1.
     */
    static void resetInputMode(BTBuddyChatView view, int mode) {
        view.setInputMode(1);
    }

    // Shows the call-back hint at most once every five seconds
    static void checkVoiceCallBack(BTBuddyChatView view) {
        // Both checks must pass: a valid pending entry for this buddy, and more than 5000 ms since
        // lastCallTime. For example, lastCallTime 10000 and now 14000 gives 4000, so nothing
        // happens.
        if (CallTimeouts.getInstance().isPendingValid((int) view.chatId)
                && TimeUtil.currentTimeMillis() - view.lastCallTime > 5000L) {
            // lastCallTime is stored before the toast so a repeat call inside the window fails the
            // check above.
            view.lastCallTime = TimeUtil.currentTimeMillis();
            CallTimeouts.getInstance().markHandled((int) view.chatId);
            view.setInputMode(1);
            ToastManager.showToastResource(R.string.text_voice_call_hint_call_back);
        }
    }

    public BTBuddyChatView(Context context, int chatId) {
        super(context, chatId);
    }

    @Override
    public void refreshActionBar() {
        createChatMenu();
    }

    @Override
    protected ChatViewHost getViewHost() {
        // A fresh location host is built on each call and bound to the buddy id.
        location host = new location();
        host.setUserId((int) chatId);
        return host;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The changed flag is forwarded to the host after the normal layout pass.
        viewHost.onLayoutChanged(changed);
    }

    @Override
    protected String getBackgroundImagePath() {
        // The background image path comes from this buddy's saved chat config.
        return BBSettingsConfigManager.getInstance().getUserConfig((int) this.chatId).background;
    }

    @Override
    protected final void ensureDateView() {
        // The view is built only once, and later calls keep the same date header.
        if (dateItemView == null) {
            dateItemView = new BBDateItemUIView(getContext());
            // The header is overlaid on the parent FrameLayout just below the action bar. With no
            // parent or no action bar yet, the view is created but not attached.
            FrameLayout mainContainer = (FrameLayout) getParent();
            if (mainContainer != null && m_actionBar != null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = m_actionBar.getMeasuredHeight();
                layoutParams.gravity = Gravity.TOP;
                mainContainer.addView(dateItemView, layoutParams);
            }

            // The header starts as GONE whether or not it was attached.
            dateItemView.setVisibility(View.GONE);
        }
    }


    /**
     * Clears every action button. For a buddy only, it adds the menu button and rebuilds the
     * status line; statusTextView is nulled first so finishIfLoggedOut creates and adds a new one.
     */
    final void createChatMenu() {
        if (m_actionBar != null) {
            m_actionBar.clearActionButtons();
            if(BuddyCache.getInstance().isBuddy((int) chatId)) {
                statusTextView = null;
                _addActionButton(new ChatMenuActionListener(this));
                finishIfLoggedOut();
            }
        }
    }



    /**
     * Fills the status line only for non-service buddies found in BuddyCache. A non-empty online
     * status string is shown first; otherwise last seen is shown when allowed, and in all other
     * cases the line is hidden.
     */
    final void finishIfLoggedOut() {
        int buddyId = (int) chatId;
        if (!BuddyCache.getInstance().isServiceBuddy(buddyId)) {
            BBBuddyIdInfo buddy = BuddyCache.getInstance().getBuddy(buddyId);
            if (buddy != null) {
                if (statusTextView == null) {
                    statusTextView = new BTextView(getContext());
                    statusTextView.setTextAppearance(getContext(), R.style.buddy_status_text_style);
                    LinearLayout.LayoutParams ll =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                    // In the Persian locale the line is aligned right with a right margin, and the
                    // second title icon is cleared.
                    if(LocaleHelper.isPersianLocale()) {
                        ll.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                        ll.rightMargin = ConfigLimits.limit5;
                        m_actionBar.setTitleIconSecond(0);
                    }
                    else {
                        ll.gravity = Gravity.CENTER_VERTICAL;
                        ll.leftMargin = ConfigLimits.limit5;
                    }
                    statusTextView.setLayoutParams(ll);
                    m_actionBar.setTitleViewOrientation(LinearLayout.VERTICAL);
                    m_actionBar.addTitleView(statusTextView);
                }

                String status = ProfileUtils.getOnlineStatus(buddy.getOnlineStatus());
                if(!status.isEmpty()){
                    statusTextView.setText(status);
                    statusTextView.setVisibility(View.VISIBLE);
                    m_actionBar.setTitleViewOrientation(LinearLayout.VERTICAL);
                }else{

                    BBUserInfo buddyUser = AvatarManager.getInstance().getUserInfo(buddy.getUserId());
                    BBUserInfo mySelf = AvatarManager.getInstance().getUserInfo(AppConfig.counter.intValue());
                    // Last seen is shown only when both the buddy and the user read as mySelf have
                    // the last-seen state ENABLED.
                    if (buddyUser.getLastSeenState() == BBUserInfo.LAST_SEEN_STATE.ENABLED
                            && mySelf.getLastSeenState() == BBUserInfo.LAST_SEEN_STATE.ENABLED){
                        final int lastSeen = buddy.getLastSeenTime();
                        // -99 marks a last-seen time not yet fetched. A request is sent and the
                        // cached value is set to 0, so the next pass goes to the hidden branch
                        // instead of requesting again.
                        if (lastSeen == -99) {
                            ProtocolRequests.getInstance().requestLastSeenTime(new RequestId(), buddy.getUserId());
                            buddy.setLastSeen(0);
                            setStatusText("");

                        }
                        else if (lastSeen <= 0) {
                            setStatusText("");
                        }
                        else {
                            // A positive time is formatted and inserted into the label_last_seen
                            // string.
                            setStatusText(ResourceUtils.getFormattedString(
                                    R.string.label_last_seen,
                                    TimeUtil.formatTime(lastSeen)
                            ));
                        }
                    }else{
                        setStatusText("");
                    }
                }

                // When the online status equals 1, a profile refresh for this buddy is posted to
                // the main loop.
                if (buddy.getOnlineStatus() == 1) {
                    MainLoop.getInstance().post(new ProfileRefreshTask(this, buddyId));
                }
            }
        }
    }

    /**
     * Empty or null text hides the line and lays the title out horizontally. Any other text shows
     * the line under the title in a vertical layout.
     */
    private void setStatusText(String status){
        if (TextUtils.isEmpty(status)){
            statusTextView.setText(status);
            statusTextView.setVisibility(View.GONE);
            m_actionBar.setTitleViewOrientation(LinearLayout.HORIZONTAL);
        }else{
            statusTextView.setText(status);
            statusTextView.setVisibility(View.VISIBLE);
            m_actionBar.setTitleViewOrientation(LinearLayout.VERTICAL);
        }
    }

    @Override
    public void onShowView() {
        super.onShowView();
        applyBackground();
        finishIfLoggedOut();
        // The title is the buddy name text from ChatManager, as in refreshSession.
        setCaption(ChatManager.getInstance().getLastText((int) chatId));

        BBUserChatConfigInfo configInfo = BBSettingsConfigManager.getInstance().getUserConfig((int) this.chatId);
        String textInput = configInfo.textInput;

        // The mute icon shows when the buddy is muted or the notification mode is 3, the value
        // NotificationModeSelectListener stores for its silent choice.
        if(BuddyCache.getInstance().isMuted((int)this.chatId) || configInfo.notificationMode == 3){
            m_actionBar.setTitleIcon(R.drawable.mute_icon_white); // Muted
        }else{
            m_actionBar.setTitleIcon(-1); // UnMuted
        }
        
        // A saved draft is put back into the input, and ClearDraftTask is posted one second later.
        if (!TextUtils.isEmpty(textInput)) {
            inputEditText.setText(textInput);
            MainLoop.getInstance().postDelayed(new ClearDraftTask(this), 1000);
        }

        setWhisperMode(configInfo.isWhisperDefault);

        final int buddyId = (int) chatId;
        // Registered before the host reload; onHideView undoes it with clearActiveChat.
        ChatPresenceManager.getInstance().setActiveChat(buddyId);

        viewHost.reload();
        ChatManager.getInstance().clearUserChats(buddyId);

        // The key is "new_like_buddy." plus the chat id, for example "new_like_buddy.42". The
        // badge task is posted only for buddies, but the counter is cleared in either case.
        if (UnreadCountManager.getInstance().getUnreadCount("new_like_buddy." + chatId) > 0) {
            if(BuddyCache.getInstance().isBuddy((int) chatId)) {
                post(new NewLikeBadgeTask(this));
            }
            UnreadCountManager.getInstance().clearSession("new_like_buddy." + chatId);
        }


    }

    @Override
    public void onHideView() {
        super.onHideView();
        if (hintPopup != null) {
            hintPopup.dismissPopup();
            hintPopup = null;
        }

        int buddyId = (int) chatId;
        ChatPresenceManager.getInstance().clearActiveChat(buddyId);
    }


    @Override
    protected final String getDateText(int position) {
        // The cast assumes viewHost was built by getViewHost.
        return ((location) viewHost).getCellTag(position);
    }


    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Each registration here has a matching removal in onFreeBBNotification with the same key,
        // listener and bus.
        register("buddy_online_list", buddyOnlineListReceiver, EventBusType.NETWORK_BUS);
        ChatSessionManager.getInstance().getStatusNotifier().addListener(buddyStatusReceiver);
        register("buddy_list_change", buddyListChangeReceiver, EventBusType.NETWORK_BUS);
        register("buddy_last_seen_update", buddyLastSeenReceiver, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("buddy_online_list", buddyOnlineListReceiver, EventBusType.NETWORK_BUS);
        ChatSessionManager.getInstance().getStatusNotifier().removeListener(buddyStatusReceiver);
        unregister("buddy_list_change", buddyListChangeReceiver, EventBusType.NETWORK_BUS);
        unregister("buddy_last_seen_update", buddyLastSeenReceiver, EventBusType.NETWORK_BUS);
    }


    @Override
    public final void refreshContentView() {
        // Nothing is refreshed before the content view exists; otherwise the refresh runs later
        // through this view's message queue.
        if (m_contentView == null) {
            return;
        }
        post(new RefreshContentTask(this));

    }

    @Override
    protected final void startVoiceCall() {
        int userId = (int) chatId;
        // If the buddy is online, the call starts and the buddy's invite timeout is cleared. If
        // offline and CallTimeouts says the last invite has not expired, only a toast is shown;
        // otherwise a popup offers invite or cancel.
        if (BuddyCache.getInstance().isOnline(userId)) {
            VoiceCallManager.getInstance().startOutgoingCall(userId);
            CallTimeouts.getInstance().clearTimeout(userId);
        }else {
            if (!CallTimeouts.getInstance().isExpired(userId)) {
                ToastManager.showToast(ResourceUtils.getString(R.string.hud_invite_sent));
                return;
            }
            ViewGroup layout = (ViewGroup) getInflater().inflate(
                    R.layout.bt_chat_voice_call_invite_popup, null, true);
            BasePopupHolder pop = new BasePopupHolder(layout);
            // The user_name field shows the same text that is used for the title.
            ViewUtils.setText(layout, R.id.user_name, ChatManager.getInstance().getLastText((int) chatId));
            ViewUtils.setOnClickListener(layout, R.id.invite_btn, new InviteClickListener(this, pop));
            ViewUtils.setOnClickListener(layout, R.id.cancel_btn, new CancelClickListener(this, pop));
            pop.show(m_contentView);
        }
    }

    @Override
    protected final void releaseInputFocusListener() {
        super.releaseInputFocusListener();
    }

    @Override
    protected String getEventSessionID() {
        // The event session id is derived from the buddy id through AvatarUrls.chatKey.
        return AvatarUrls.chatKey((int) chatId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled so that a later finishIfLoggedOut would build a new status view.
        this.statusTextView = null;
    }

// =========================== message sending =============================================================================================

    @Override
    protected final void refreshSession() {
        // The title is the buddy's name, as onShowView sets it.
        setCaption(ChatManager.getInstance().getLastText((int) chatId));
    }

    @Override
    protected final void resendMessage(long msgId) {
        // A failed chat is sent again as new: state 0 and the current time, so the queue keeps it.
        BBBuddyChat chat = ChatManager.getChatById(msgId);
        // Unknown message ids are ignored.
        if (chat != null) {
            chat.setState(0);
            chat.setTimestamp(TimeUtil.now());
            ChatSender.getInstance().sendMessage((int) chatId, chat);
        }
    }

    @Override
    protected final void resendFailed() {
        // Resending of all pending messages is delegated to ChatManager.
        ChatManager.getInstance().resendPendingMessages();
    }

    @Override
    protected final void sendEmoji(int type) {
        // An emoji is sent as a text chat with an empty body, and its type goes into the sub-meta
        // tag as a decimal string; for example, type 3 becomes "3".
        BBBuddyChat chat = ChatMessageCodec.createTextChat(IdGenerator.getInstance().nextId(), "");
        chat.setSubMetaTag(String.valueOf(type));
        // whisperMode becomes the chat type, and the whisper timer is set only when that type
        // counts as whisper. The same pattern repeats in the other send methods.
        chat.setType(whisperMode);
        if (chat.isWhisperType()) {
            chat.setWhisperTimer(whisperTimer);
        }
        ChatSender.getInstance().sendChat((int) chatId, chat);
        broadcastLocalChat(chat);
    }

    @Override
    protected final void sendRawMessage(String message) {
        final Long msgId = IdGenerator.getInstance().nextId();
        Logger.d("send message %s", message);
        BBBuddyChat chat = ChatMessageCodec.createWebChat(msgId, message);
        // createWebChat can return null, and in that case nothing is sent or broadcast.
        if (chat != null) {
            ChatSender.getInstance().sendChat((int) chatId, chat);
            broadcastLocalChat(chat);
        }
    }

    @Override
    protected final void sendWithOptions(long localMsgId, final boolean isImmediate, final String caption, String thumbImageName, String originalImageUri, String pkgName) {

        Logger.d("send image message:%s", localMsgId + "");
        // The thumbnail bytes are read from the resolved path. A read failure is logged and leaves
        // imgBytes null, which makes the check below skip sending.
        String thumbImagePath = ImagePathResolver.getInstance().getThumbFile(thumbImageName);

        byte[] imgBytes = null;
        try {
            imgBytes = com.veltenex.imagecache.ImageFileStore.getInstance().loadBytes(thumbImagePath);
        }
        catch (IOException e) {
            Logger.exception(e);
        }

        // When a package name is given, the share report is scheduled even if sending is skipped
        // afterwards.
        if (!TextUtils.isEmpty(pkgName)) {
            ReportScheduler.scheduleReport(AppContext.getApplication().getApplicationContext(), pkgName, "share_chat_img_from_partner_app");
        }

        if (!TextUtils.isEmpty(thumbImageName) && imgBytes != null) {
            BBBuddyChat chat = ChatMessageCodec.createImageChat(localMsgId, imgBytes, caption, thumbImageName, originalImageUri, pkgName);
            chat.setType(whisperMode);
            if (chat.isWhisperType()) {
                chat.setWhisperTimer(whisperTimer);
            }
            // isImmediate is passed straight through to ChatSender.
            ChatSender.getInstance().sendImageChat(isImmediate, (int) chatId, chat, false);
            broadcastLocalChat(chat);
        }
        else {
            Logger.error("thumbName is empty");
        }
    }

    @Override
    protected final void sendVoice(String voiceFile, int duration) {
        final Long msgId = IdGenerator.getInstance().nextId();
        Logger.d("send voice note message:%s", msgId.toString());
        BBBuddyChat chat = ChatMessageCodec.createVoiceNoteChat(msgId, voiceFile, duration);
        chat.setType(whisperMode);
        if (chat.isWhisperType()) {
            chat.setWhisperTimer(whisperTimer);
        }
        ChatSender.getInstance().sendChat((int) chatId, chat);
        broadcastLocalChat(chat);
    }

    @Override
    protected final void sendText(String content) {
        final Long msgId = IdGenerator.getInstance().nextId();
        Logger.d("send message:%s", msgId.toString());
        BBBuddyChat chat = ChatMessageCodec.createTextChat(msgId, content);
        chat.setType(whisperMode);
        if (chat.isWhisperType()) {
            chat.setWhisperTimer(whisperTimer);
        }

        // The trimmed, lower-cased text is matched against flake ids, so " Hello " is looked up as
        // "hello". A match goes into the sub-meta tag and is fired in the flake history after
        // sending.
        String flakeId = FlakeManager.getInstance().matchFlakeId(content.trim().toLowerCase());
        if(!TextUtils.isEmpty(flakeId)){
            chat.setSubMetaTag(flakeId);
        }

        ChatSender.getInstance().sendChat((int) chatId, chat);
        broadcastLocalChat(chat);

        if(!TextUtils.isEmpty(flakeId)) {
            ChatSessionManager.getInstance().getFlakeHistory().fire(flakeId);
        }
    }

    @Override
    protected final void sendCustomMessage(String url, String urlTitle, String urlDomain, String firstImageUrl, int imageNumber, boolean forceSend) {
        final Long msgId = IdGenerator.getInstance().nextId();
        Logger.d("send message:%s", msgId.toString() + url + urlTitle + urlDomain + firstImageUrl);
        // URL chats get no whisper type or timer, unlike text chats.
        BBBuddyChat chat = ChatMessageCodec.createUrlChat(msgId, url, urlTitle, urlDomain, firstImageUrl, imageNumber, forceSend);

        ChatSender.getInstance().sendChat((int) chatId, chat);
        broadcastLocalChat(chat);
    }

    @Override
    protected final void sendTemplateMessage(String url, String urlTitle, String urlDomain, String firstImageUrl, int imageNumber, GameInfo gameInfo) {
        final Long msgId = IdGenerator.getInstance().nextId();
        Logger.d("send message:%s", msgId.toString() + url + urlTitle + urlDomain + firstImageUrl);
        BBBuddyChat chat = ChatMessageCodec.createGameUrlChat(msgId, url, urlTitle, urlDomain, firstImageUrl, imageNumber, gameInfo);

        ChatSender.getInstance().sendChat((int) chatId, chat);
        broadcastLocalChat(chat);
    }

    @Override
    protected final void sendSticker(String stickerUri) {
        BBBuddyChat chat = ChatMessageCodec.createStickerChat(IdGenerator.getInstance().nextId(), stickerUri);
        chat.setType(whisperMode);
        if (chat.isWhisperType()) {
            chat.setWhisperTimer(whisperTimer);
        }
        ChatSender.getInstance().sendChat((int) chatId, chat);

        // The sticker report is scheduled only when the bee_analytics_enabled flag reads true,
        // with true as the default.
        if (AppUpdateManager.getInstance()._getBoolean("bee_analytics_enabled", true)) {
            ReportScheduler.scheduleReport(getActivity(), stickerUri, "send_sticker");
        }

        broadcastLocalChat(chat);
    }

    /**
     * Sends a voice call invitation text chat and records a timestamp for this buddy in
     * CallTimeouts. startVoiceCall checks isExpired for the same id before offering another
     * invite.
     */
    protected final void ensureWhisperOverlay() {
        final Long msgId = IdGenerator.getInstance().nextId();
        Logger.d("send message:%s", msgId.toString());
        BBBuddyChat chat = ChatMessageCodec.createVcInviteChat(msgId, ResourceUtils.getString(R.string.text_voice_call_invitation));

        ChatSender.getInstance().sendChat((int) chatId, chat);
        broadcastLocalChat(chat);

        CallTimeouts.getInstance().setTimeout((int) chatId, TimeUtil.getTimestamp());
    }

    @Override
    protected final void addLocalImageChat(long localMsgId) {
        // A placeholder image chat holding only the local id is stored in ChatManager and
        // announced on local_chat_arrived, without using ChatSender.
        BBBuddyChat chat = ChatMessageCodec.createEmptyImageChat(localMsgId);
        ChatManager.getInstance().handleChat((int) chatId, chat);

        Event2 notifyArgs2 = new Event2(chat);
        EventBus2.getInstance().post("local_chat_arrived", notifyArgs2);

    }

    @Override
    protected final void sendScreenshotNotice() {
        // The screenshot notice is sent but not broadcast locally.
        BBBuddyChat chat = ChatMessageCodec.createScreenshotChat();
        ChatSender.getInstance().sendChat((int) chatId, chat);
    }

    @Override
    protected final void sendForwardMessage(final GameImageSource sticker) {
        BBBuddyChat chat = ChatMessageCodec.createGameImageChat(IdGenerator.getInstance().nextId(), sticker);
        chat.setType(whisperMode);
        if (chat.isWhisperType()) {
            chat.setWhisperTimer(whisperTimer);
        }
        // The thumbnail and full image URLs go to sendGameImage. Any text on the source follows as
        // a separate chat through sendText, so it gets its own id and flake check.
        ChatSender.getInstance().sendGameImage((int) chatId, chat, sticker.getThumbUrl(), sticker.getImageUrl(), false);
        broadcastLocalChat(chat);

        String textContent = sticker.getText();
        if(!TextUtils.isEmpty(textContent)){
            sendText(textContent);
        }
    }

    @Override
    protected final void sendShareMessage(GameFormattedSource sticker) {
        final Long msgId = IdGenerator.getInstance().nextId();
        BBBuddyChat chat = ChatMessageCodec.createGameFormattedChat(msgId, sticker);
        chat.setType(whisperMode);
        if (chat.isWhisperType()) {
            chat.setWhisperTimer(whisperTimer);
        }
        // Same as sendForwardMessage, except that only a thumbnail URL is passed and the trailing
        // text is again sent through sendText.
        ChatSender.getInstance().sendGameFormatted((int) chatId, chat, sticker.getThumbUrl(), false);
        broadcastLocalChat(chat);

        String textContent = sticker.getText();
        if(!TextUtils.isEmpty(textContent)){
            sendText(textContent);
        }

    }

    @Override
    protected final void sendCard(ForumShareInfo info) {
        final Long msgId = IdGenerator.getInstance().nextId();
        BBBuddyChat chat = ChatMessageCodec.createForumShareChat(msgId, info);
        // Forum share chats carry no whisper settings.
        ChatSender.getInstance().sendForumShareChat((int) chatId, chat, false);
        broadcastLocalChat(chat);

    }

    @Override
    protected final void sendLocation(GeoLocation geoLocation) {
        BBBuddyChat chat = ChatMessageCodec.createLocationChat(IdGenerator.getInstance().nextId(),
                geoLocation.address, geoLocation.latitude, geoLocation.longitude);
        chat.setType(whisperMode);
        if (chat.isWhisperType()) {
            chat.setWhisperTimer(whisperTimer);
        }
        ChatSender.getInstance().sendChat((int) chatId, chat);

        broadcastLocalChat(chat);
    }

    @Override
    protected final void saveDraft(String text, boolean isWhisper) {
        // The draft text and whisper flag are written into the buddy's config and saved, and
        // onShowView reads them back.
        BBUserChatConfigInfo config = BBSettingsConfigManager.getInstance().getUserConfig((int) chatId);
        config.textInput = text;
        config.isWhisperDefault = isWhisper;
        BBSettingsConfigManager.getInstance().saveUserConfig((int) chatId, config);
    }

}
