package com.zalsabex.club.manager;

import com.veltenex.cache.ChatItem;
import com.veltenex.cache.ChatProxy;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.session.LogoutListener;
import com.veltenex.session.LogoutManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Club check-ins. The check-in protocol is not in the sources, so a check-in travels as the club
 * message it is (its meta tag tells the kind, "QuickCheckIn" for a quick one); once it is handed
 * on, the club's chat screen is told the user has checked in ("CLUB_CHECKED_IN"), and the club is
 * kept as checked in until the user logs out.
 */
public final class BBClubCheckInProxyManager implements ChatProxy, LogoutListener {
    private static final BBClubCheckInProxyManager instance = new BBClubCheckInProxyManager();

    private final Set<Long> checkedInClubs = new HashSet<Long>();

    private BBClubCheckInProxyManager() {
        LogoutManager.getInstance().addListener(this);
    }

    @Override
    public void logout() {
        synchronized (checkedInClubs) {
            checkedInClubs.clear();
        }
    }

    public static BBClubCheckInProxyManager getInstance() {
        return instance;
    }

    @Override
    public void send(ChatItem item) {
        BBClubChatProxyManager.getInstance().send(item);
        synchronized (checkedInClubs) {
            checkedInClubs.add(item.getId());
        }
        EventBus2.postOnBus("CLUB_CHECKED_IN", new Event2(item.getId()), EventBusType.UI_BUS);
    }

    public void quickCheckIn(ChatItem item) {
        send(item);
    }

    public boolean isCheckedIn(long clubId) {
        synchronized (checkedInClubs) {
            return checkedInClubs.contains(clubId);
        }
    }
}
