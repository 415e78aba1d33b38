/*
 * A group chat screen specialised for one club. It points the inherited chat machinery at the
 * club's session cache, settings and event key, and sends through club-specific factories and
 * proxy managers. onViewInit starts the club info, title and member-list requests and registers
 * the location result callback. The floating button and check-in menu are built later by a posted
 * CheckInMenuSetupTask, which onSizeChanged and the listener classes then reach through
 * package-private fields. Club events are subscribed in onInstallBBNotification and removed in
 * onFreeBBNotification.
 */
package com.zalsabex.ui.view.club;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;

import com.zalsabex.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BBClubCheckInProxyManager;
import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.zalsabex.club.network.member.MemberGetTitleRequest;
import com.zalsabex.club.ui.profile.member.BTClubMemberActivity;
import com.zalsabex.club.ui.widget.BTClubFloatingButton;
import com.zalsabex.club.ui.widget.checkin.BTClubCheckInMenu;
import com.zalsabex.club.util.BTCChatFactory;
import com.zalsabex.locationservice.location.BBMapLocationActivity;
import com.zalsabex.ui.view.chat.ChatViewHost;
import com.zalsabex.ui.view.chat.discussion.BTGroupChatView;
import com.zalsabex.ui.view.chat.discussion.DiscussionChatPresenter;
import com.zalsabex.ui.view.chat.tag.BBClubTagOverlayListView;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.MessageSender;
import com.veltenex.cache.ChatSession;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.location.GeoLocation;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.EditSuccessCallback;
import com.veltenex.ui.control.AlertHelper;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;

import java.util.List;

public class BTClubChatView extends BTGroupChatView
{
    /**
     * Subtracted from the view height in onSizeChanged to find the point below which the check-in
     * overlays are hidden.
     */
    int bottomOffset;
    /**
     * Null until CheckInMenuSetupTask runs, which assigns floatingButton before checkInMenu.
     */
    BTClubFloatingButton floatingButton;
    BTClubCheckInMenu checkInMenu;
    int bottomPosition;
    /**
     * Built in a field initializer, which Java runs after the superclass constructor returns, so
     * it uses chatId as that constructor left it. The cast keeps only the low 32 bits.
     */
    BTClubInfo clubInfo = new BTClubInfo((int) chatId);
	
	/**
	 * Created along with the view, but subscribed only between onInstallBBNotification and
	 * onFreeBBNotification.
	 */
	private MainThreadListener membershipLostListener = new MembershipLostListener(this);
	private MainThreadListener membershipChangeListener = new MembershipChangeListener(this);
	private MainThreadListener buzzClickSubscriber = new BuzzClickSubscriber(this);
	/** The picture a picture check-in picked or took goes into the club chat. */
	final EditSuccessCallback checkInPictureCallback = new EditSuccessCallback() {
		@Override
		public void run(int code, Object uri) {
			// The payload is cast to String and parsed as a Uri, so any other type throws
			// ClassCastException.
			sendPicture(Uri.parse((String) uri));
		}
	};
	private MainThreadListener checkedInListener = new CheckedInStatusListener(this);
	
    @Override
    protected final MessageSender createChatMenu()
    {
        return new MessageSender(session, new BTCChatFactory(), BBClubChatProxyManager.getInstance(), BBClubCheckInProxyManager.getInstance());
    }
    
	public BTClubChatView(Context context, long clubId)
    {
        super(context, clubId);
    }
	
	@Override
	public void onViewInit()
	{
	    super.onViewInit();
	    // the club's profile, titles and members, which the check-in menu and the title rest on
	    new ClubGetInfoRequest(chatId).start();
	    new MemberGetTitleRequest(chatId).start();
	    new MemberGetListRequest(new RequestId(), (int) chatId).start();
	    // the place a location check-in picked goes into the club chat
	    registerActivityForResultCallback(BBMapLocationActivity.REQUEST_CODE, (code, data) -> {
	        // Only a successful result with data sends anything. The place arrives as a transfer
	        // string under the "location" extra and is rebuilt into a GeoLocation.
	        if (code == Activity.RESULT_OK && data != null) {
	            GeoLocation place = new GeoLocation();
	            place.fromTransferString(((Intent) data).getStringExtra("location"));
	            sendLocation(place);
	        }
	    });
	}
	
	@Override
	protected final ChatSession ensureWhisperOverlay()
    {
        // Looks up the shared club cache by chatId. getViewHost wraps this same session in a
        // DiscussionChatPresenter.
        return AvatarUrls.getInstance().getClubCache(chatId);
    }

    @Override
    protected BBUserChatConfigInfo getConfig()
    {
        return BBSettingsConfigManager.getInstance().getClubConfig(chatId);
    }

    @Override
    protected final void applyConfig(BBUserChatConfigInfo config)
    {
        BBSettingsConfigManager.getInstance().saveClubConfig(chatId, config);
    }

    @Override
    protected String getEventSessionID()
    {
        return AvatarUrls.clubKey(chatId);
    }

    @Override
    protected ChatViewHost getViewHost()
    {
        return new DiscussionChatPresenter(ensureWhisperOverlay());
    }

    @Override
    protected final void refreshContentView()
    {
        // The setup is posted, so it runs on a later pass of the message queue. It returns early
        // if the view has no FrameLayout parent or action bar yet.
        if(m_contentView != null)
        {
            post(new CheckInMenuSetupTask(this));
        }
    }
	
    @Override
    protected final void stopVoiceRecording()
    {
        // When session.isMySession() is true, the action bar's right side gets a
        // ClubSettingsMenuItem; otherwise its right items are cleared.
        if (session.isMySession())
        {
            m_actionBar.setRightItem(new ClubSettingsMenuItem(this));
        }
        else
        {
            m_actionBar.clearRightItems();
        }
    }
    
    @Override
    protected final void finishIfLoggedOut()
    {
        // Created lazily and then reused, and attachTo's attached flag keeps it from being added
        // to the parent twice.
        if(overlayList == null)
        {
            overlayList = new BBClubTagOverlayListView(getContext(), chatId);
        }
       
        // The parent must be a FrameLayout, or the cast throws. For example, a 96px action bar and
        // a 120px send panel give a top margin of 106 and a bottom margin of 120.
        overlayList.attachTo((FrameLayout)getParent(), inputEditText, -1, -2, m_actionBar.getHeight() + 10, sendPanel.getHeight());
    }
    
    @Override
    public void onShowView() {
        super.onShowView();
        // The setup task may not have run yet, hence the null checks. Once it has, every show
        // hands the current session to both overlays again.
        if (floatingButton != null) {
            floatingButton.setData(session);
        }
        if (checkInMenu != null) {
            checkInMenu.setData((int)session.getId(),false);
        }
    }
    
    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        // Three events go through the default bus instance and the check-in event through the UI
        // bus, and onFreeBBNotification removes the same four the same way.
        EventBus2.getInstance().register("CLUB_BUZZ_CLICKED", buzzClickSubscriber);
        EventBus2.getInstance().register("CLUB_LOSE_MEMBERSHIP", membershipLostListener);
        EventBus2.getInstance().register("CLUB_AM_MEMBERSHIP", membershipChangeListener);
        EventBus2.registerOnBus("CLUB_CHECKED_IN", checkedInListener, EventBusType.UI_BUS);
    }
    
    @Override
    public void onFreeBBNotification()
    {
        EventBus2.getInstance().unregister("CLUB_BUZZ_CLICKED", buzzClickSubscriber);
        EventBus2.getInstance().unregister("CLUB_LOSE_MEMBERSHIP", membershipLostListener);
        EventBus2.getInstance().unregister("CLUB_AM_MEMBERSHIP", membershipChangeListener);
        EventBus2.unregisterFromBus("CLUB_CHECKED_IN", checkedInListener, EventBusType.UI_BUS);
        // Listeners are removed before the superclass teardown, the reverse of the install order.
        super.onFreeBBNotification();
    }
    
    @Override
    public void onHideView()
    {
        super.onHideView();
        BBClubChatProxyManager.getInstance().clearMessageIdQueue();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Applies only to members and only once the menu exists, and it relies on floatingButton
        // having been created before the menu. Example: h = 1500, action bar 100, bottomOffset 200
        // gives a threshold of 1200, so bottomPosition 1300 hides both and 1100 shows them.
        if (checkInMenu != null && clubInfo.isMemberMe()) {
            int hideTreshold = h - m_actionBar.getHeight() - bottomOffset;
            Logger.d("bottom %d hideTreshold %d",bottomPosition,hideTreshold);
            if (bottomPosition > hideTreshold) {
                Logger.d("should hide the checkInButton");
                checkInMenu.setVisibility(INVISIBLE);
                floatingButton.setVisibility(INVISIBLE);
            } else {
                Logger.d("should not hide the checkInButton");
                checkInMenu.setVisibility(VISIBLE);
                floatingButton.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public List<Integer> getMemberList() {
        return clubInfo.getMemberIds();
    }

    @Override
    public final void onTitleClicked() {
        BTClubMemberActivity.showMembers(getContext(),clubInfo.getClubId());
        
    }

    /**
     * Each of the four begin helpers passes state straight to view.removeMessage.
     */
    static void beginTextCheckIn(BTClubChatView view, int state) {
        view.removeMessage(state);
    }

    static void beginPictureCheckIn(BTClubChatView view, int state) {
        view.removeMessage(state);
    }

    static void beginLocationCheckIn(BTClubChatView view, int state) {
        view.removeMessage(state);
    }

    static void beginVoiceCheckIn(BTClubChatView view, int state) {
        view.removeMessage(state);
    }

    static void showCheckInError(BTClubChatView view, Activity activity, int messageId) {
        AlertHelper.show(activity, ResourceUtils.getString(messageId));
    }

    @Override
    public String getNoMemberTxt() {
        return ResourceUtils.getString(R.string.txt_no_club_member_online);
    }
}
