package com.veltenex.session.chat;

import com.veltenex.event.EventSource;

import java.util.HashMap;
import java.util.Map;

/**
 * The UI event hub: each getter gives the source of one kind of event, made on first use. Screens
 * add their ActionHandlers to a source and whoever notices the event fires it. Some kinds have
 * two getters, the name they are fired under and the name they are listened to under: a gallery
 * image opened (getImageOpenEvent, getAlbumChangeEvent), a gallery item (un)checked
 * (getImageSelectEvent, getItemChangeEvent), lookaround visibility (getInvisibleState,
 * getInvisibleSetting), a sticker package's download progress and completion, a request the
 * server accepted or refused (getAckHandler, getReportEvent / getAckErrorHandler,
 * getDataChangeEvent), a call left unanswered (callTimeoutEvent, callPresenceEvent), the phone
 * ringing during a call (phoneStateEvent, callSwitchEvent), the places of users asked for (location,
 * getCallbacks).
 */
public final class ChatSessionManager {
    private static final ChatSessionManager instance = new ChatSessionManager();

    private final Map<String, EventSource> sources = new HashMap<String, EventSource>();

    /** Callers reach some kinds through these group names; every group is the hub itself. */
    public final ChatSessionManager notifier = this, events = this, callEvents = this, voiceCallEvents = this, uiEvents = this, actionNotifier = this;

    private ChatSessionManager() {
    }

    public static ChatSessionManager getInstance() {
        return instance;
    }

    private synchronized EventSource source(String name) {
        EventSource source = sources.get(name);
        if (source == null) {
            source = new EventSource();
            sources.put(name, source);
        }
        return source;
    }

    /**
     * The app creates, starts and stops the session once as it starts; the sources then live as
     * long as the process, so none of the three has work to do.
     */
    public void onCreateSession() {
    }

    public void startSession() {
    }

    public void stopSession() {
    }

    public EventSource acceptRequestStarted() { return source("acceptRequestStarted"); }
    public EventSource buddyInfoChanged() { return source("buddyInfoChanged"); }
    public EventSource callPresenceEvent() { return source("callTimeoutEvent"); }
    public EventSource callSwitchEvent() { return source("phoneStateEvent"); }
    public EventSource callTimeoutEvent() { return source("callTimeoutEvent"); }
    public EventSource getAckErrorHandler() { return source("ackErrorHandler"); }
    public EventSource getAckHandler() { return source("ackHandler"); }
    public EventSource getActionBarEvent() { return source("actionBarEvent"); }
    public EventSource getActionHandler() { return source("actionHandler"); }
    public EventSource getAlbumChangeEvent() { return source("imageOpenEvent"); }
    public EventSource getAuthedEvent() { return source("authedEvent"); }
    public EventSource getAuthObserver() { return source("authObserver"); }
    public EventSource getAwaitingLocationEvent() { return source("awaitingLocationEvent"); }
    public EventSource getBlockEvent() { return source("blockEvent"); }
    public EventSource getBuddyChangeEvent() { return source("buddyChangeEvent"); }
    public EventSource getBuzzUpdateNotifier() { return source("buzzUpdateNotifier"); }
    public EventSource getCallbacks() { return source("location"); }
    public EventSource getCallHandler() { return source("callHandler"); }
    public EventSource getChatChannel() { return source("chatChannel"); }
    public EventSource getChatClearedChannel() { return source("chatClearedChannel"); }
    public EventSource getChatNotificationChannel() { return source("chatNotificationChannel"); }
    public EventSource getClipboard() { return source("clipboard"); }
    public EventSource getCompleteDispatcher() { return source("stickerPackageDownloadedEvent"); }
    public EventSource getConfigSavedNotifier() { return source("configSavedNotifier"); }
    public EventSource getConnectionStateEvent() { return source("connectionStateEvent"); }
    public EventSource getContactEntrySignal() { return source("contactEntrySignal"); }
    public EventSource getContactEvents() { return source("contactEvents"); }
    public EventSource getDataChangeEvent() { return source("ackErrorHandler"); }
    public EventSource getDeleteEvent() { return source("deleteEvent"); }
    public EventSource getDispatcher() { return source("dispatcher"); }
    public EventSource getErrorCodeHandler() { return source("errorCodeHandler"); }
    public EventSource getErrorEvent() { return source("errorEvent"); }
    public EventSource getErrorInfoHandler() { return source("errorInfoHandler"); }
    public EventSource getEventDispatcher() { return source("eventDispatcher"); }
    public EventSource getFacebookShare() { return source("facebookShare"); }
    public EventSource getFlakeHistory() { return source("flakeHistory"); }
    public EventSource getFlipEvent() { return source("flipEvent"); }
    public EventSource getFooterToggleEvent() { return source("footerToggleEvent"); }
    public EventSource getGalleryController() { return source("galleryController"); }
    public EventSource getGameNotifier() { return source("gameNotifier"); }
    public EventSource getGeoUpdateEvent() { return source("geoUpdateEvent"); }
    public EventSource getGroupEvent() { return source("groupEvent"); }
    public EventSource getImageDisplayEvent() { return source("imageDisplayEvent"); }
    public EventSource getImageOpenEvent() { return source("imageOpenEvent"); }
    public EventSource getImageSelectEvent() { return source("itemChangeEvent"); }
    public EventSource getInvisibleSetting() { return source("invisibleState"); }
    public EventSource getInvisibleState() { return source("invisibleState"); }
    public EventSource getIpToLocationEvent() { return source("ipToLocationEvent"); }
    public EventSource getItemChangeEvent() { return source("itemChangeEvent"); }
    public EventSource getListChangedSignal() { return source("listChangedSignal"); }
    /** The error codes of command 32 (ErrorInfoHandler), which the account-binding screens wait for. */
    public EventSource getListenerRegistry() { return source("errorCodeHandler"); }
    public EventSource getLoader() { return source("loader"); }
    public EventSource getLoadEvent() { return source("loadEvent"); }
    public EventSource getMessageOpener() { return source("messageOpener"); }
    public EventSource getNetworkEvent() { return source("networkEvent"); }
    public EventSource getNetworkUnavailableEvent() { return source("networkUnavailableEvent"); }
    public EventSource getNotificationHub() { return source("notificationHub"); }
    public EventSource getPlayEvent() { return source("playEvent"); }
    public EventSource getPopupClickEvent() { return source("popupClickEvent"); }
    public EventSource getPresenceEvent() { return source("presenceEvent"); }
    public EventSource getProfileEvent() { return source("profileEvent"); }
    public EventSource getProfileOpener() { return source("profileOpener"); }
    public EventSource getProfilePhotosEvent() { return source("profilePhotosEvent"); }
    public EventSource getProgressDispatcher() { return source("stickerDownloadProgressEvent"); }
    public EventSource getReasonErrorHandler() { return source("reasonErrorHandler"); }
    public EventSource getReasonNoticeHandler() { return source("reasonNoticeHandler"); }
    public EventSource getRecentChangedEvent() { return source("recentChangedEvent"); }
    public EventSource getRefreshEvent() { return source("refreshEvent"); }
    public EventSource getReportEvent() { return source("ackHandler"); }
    public EventSource getSessionEvent() { return source("sessionEvent"); }
    public EventSource getSettingsChangedNotifier() { return source("settingsChangedNotifier"); }
    public EventSource getStatusEvent() { return source("statusEvent"); }
    public EventSource getStatusNotifier() { return source("statusNotifier"); }
    public EventSource getStickerDownloadProgressEvent() { return source("stickerDownloadProgressEvent"); }
    public EventSource getStickerPackageDownloadedEvent() { return source("stickerPackageDownloadedEvent"); }
    public EventSource getStopEvent() { return source("stopEvent"); }
    public EventSource getTagSelectionEvent() { return source("tagSelectionEvent"); }
    public EventSource getTimeoutEvent() { return source("timeoutEvent"); }
    public EventSource getUnreadEvent() { return source("unreadEvent"); }
    public EventSource getUpdateNotifier() { return source("updateNotifier"); }
    public EventSource getUserInfoEvent() { return source("userInfoEvent"); }
    public EventSource getVisibilityNotifier() { return source("visibilityNotifier"); }
    public EventSource location() { return source("location"); }
    public EventSource locationUpdated() { return source("locationUpdated"); }
    public EventSource lookAround() { return source("lookAround"); }
    public EventSource menuActionEvent() { return source("menuActionEvent"); }
    public EventSource openChatEvent() { return source("openChatEvent"); }
    public EventSource openProfileEvent() { return source("openProfileEvent"); }
    public EventSource phoneStateEvent() { return source("phoneStateEvent"); }
    public EventSource startChat() { return source("startChat"); }
    public EventSource userNotFound() { return source("userNotFound"); }
}
