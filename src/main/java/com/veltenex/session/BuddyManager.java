/*
 * Keeps buddy data in step across server buddy lists, the session tables reached through
 * UserDatabaseManager, the alias cache, unread counters and protocol requests. Many methods are
 * static and write straight to the session manager. The only instance state is buddyIds, which
 * addBuddyToList fills and removeBuddies prunes. The constructor registers for logout, and logout
 * drops the list and the singleton so the next getInstance builds a fresh manager. Name syncing
 * walks userId-sorted buddies and mobile accounts in one pass and binary-searches local contacts
 * for each match.
 */
package com.veltenex.session;

import com.veltenex.p.buddy.BuddyRequestLimiter;
import AccountBinding.Buddy;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalsabex.R;
import com.veltenex.bean.BBAccountInfo;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.p.buddy.BuddyAccountHelper;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.util.Logger;
import com.veltenex.loop.MainLoop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class BuddyManager implements LogoutListener
{
    private static BuddyManager instance;
    /**
     * Holds each id at most once, through addBuddyToList. getBuddyIds returns this same list, and
     * logout sets it to null.
     */
    private ArrayList<Integer> buddyIds = new ArrayList<Integer>();

    public static BuddyManager getInstance()
    {
        if (instance == null)
        {
            instance = new BuddyManager();
        }

        return instance;
    }

    public BuddyManager()
    {
        LogoutManager.getInstance().addListener(this);
    }

    /**
     * Each buddy either has its id queued for a remote user-info fetch, when its avatar needs
     * refreshing, or gets the name of a matching local type-0 contact saved as its alias. The
     * whole list is then upserted with the given code and flags, and one user-info request goes
     * out with the queued ids, even if there are none. A null list does nothing.
     */
    public static void updateContactState(final List<Buddy> buddyList, int buddyCode, int flags)
    {
        if (buddyList != null)
        {
            Logger.d("update contact state %s %d", buddyCode, buddyList.size());
            ArrayList<Integer> rdata = new ArrayList<Integer>();

            for (Buddy buddyInfo : buddyList)
            {
                // A null account becomes "" so the name lookup gets a non-null value.
                String account = "";
                if (buddyInfo.account != null)
                {
                    account = buddyInfo.account;
                }
                Logger.d("update contact account %s uid %s state %s", account, buddyInfo.userId, buddyCode);
                if (AvatarManager.getInstance().needsRefresh(buddyInfo.userId))
                {
                    Logger.d("update contact account %s uid %s state %s retrieve remote user data", account, buddyInfo.userId, buddyCode);
                    rdata.add(buddyInfo.userId);
                }
                else
                {
                    String displayName = UserDatabaseManager.getFlakeManager().getNameForType0(account);
                    if (!TextUtils.isEmpty(displayName))
                    {
                        BuddyCache.getInstance().saveAlias(buddyInfo.userId, displayName, 1);
                    }
                }
            }

            UserDatabaseManager.getInstance().sessionManager.upsertBuddies(buddyList, buddyCode, flags);

            AvatarManager.getInstance().requestUserInfo(new RequestId(), rdata);
        }
    }

    /**
     * A buddy counts only if it has no extra info and no "buddy_recommend" session yet (user 42
     * gives key "buddy_recommend42"), so repeated calls do not raise one counter twice. Each call
     * posts at most one BuddyRecommendTask, and only if some counter was raised.
     */
    public final void addBuddyRecommendations(List<Buddy> buddyList)
    {
        boolean recommended = false;
        for (Buddy buddy : buddyList)
        {
            if ((getInstance().getExtraBuddyInfo(buddy.userId) == null) &&
                !UnreadCountManager.getInstance().hasSession("buddy_recommend" + buddy.userId))
            {
                UnreadCountManager.getInstance().incrementUnread("buddy_recommend" + buddy.userId);
                recommended = true;
            }
        }

        if (recommended)
        {
            MainLoop.getInstance().post(new BuddyRecommendTask(this));
        }
    }

    /**
     * Skips the user's own id and existing buddies, keeping those whose account matches a local
     * contact number and that have no extra info yet. These become recommendations and are
     * upserted with code 3, while BuddyAccountHelper gets the unfiltered list. importCount is
     * stored under version key 11 for "facebook" and 10 for "mobile", and not at all for other
     * sources.
     */
    public static void importBuddies(List<Buddy> buddyList, int importCount, String source)
    {
        List<Buddy> targetList = new ArrayList<Buddy>(buddyList.size());
        int selfUserId = MyInfoManager.getInstance().getUserIdValue();

        int isFacebook = source.equals("facebook") ? 1 : 0;
        for (Buddy buddy : buddyList)
        {
            if (selfUserId == buddy.userId ||
                BuddyCache.getInstance().isBuddy(buddy.userId.intValue()))
            {
                continue;
            }

            String account = buddy.account;
            if (UserDatabaseManager.getFlakeManager().existsContactByNumber(account, isFacebook) &&
                (BuddyManager.getInstance().getExtraBuddyInfo(buddy.userId) == null))
            {
                targetList.add(buddy);
            }
        }

        BuddyManager.getInstance().addBuddyRecommendations(targetList);
        UserDatabaseManager.getInstance().sessionManager.upsertBuddiesWithSource(targetList, 3, importCount, source);
        BuddyAccountHelper.getInstance().saveBuddies(buddyList, source);

        if (source.equals("facebook"))
        {
            UserDatabaseManager.getInstance().saveVersion(11, importCount);
        }
        else if (source.equals("mobile"))
        {
            UserDatabaseManager.getInstance().saveVersion(10, importCount);
        }
    }

    /**
     * Binary search over list by number with String.compareTo, so list must be sorted ascending by
     * number in that order or a match can be missed. On a hit it widens over neighbours with the
     * same number and keeps the longest display name, with the first one found winning ties. No
     * match or an empty list gives "". Example: numbers [a, b, b, b, c], account b: mid 2 hits,
     * indexes 1 and 3 join, then a and c differ and the scan stops.
     */
    private static String findDisplayName(BBAccountInfo account, List<BBLocalContactInfo> list) {
        String displayName = "";
        int hi = list.size() - 1;
        int size = list.size();
        int lo =0;

        while (lo <= hi) {
            int mid = (lo + hi) / 2;

            if (account.getAccountName().compareTo(list.get(mid).getNumber()) < 0) {
                hi = mid - 1;
                continue;
            }
            if (account.getAccountName().compareTo(list.get(mid).getNumber()) > 0) {
                lo = mid + 1;
                continue;
            }

            displayName = list.get(mid).getDisplayname();

            //Check neighbouring entries with the same number and keep the longest display name
            int copy = mid;
            // mid walks left and copy walks right; a side whose neighbour differs stays put while
            // the other goes on.
            while (mid > 0 || copy < size - 1) {
                BBLocalContactInfo upper = mid > 0 ? list.get(mid - 1) : null;
                BBLocalContactInfo lower = copy < size - 1 ? list.get(copy + 1) : null;

                if (upper != null && upper.getNumber().equals(account.getAccountName())) {
                    mid--;
                    if (upper.getDisplayname().length() > displayName.length()) {
                        displayName = upper.getDisplayname();
                    }
                }

                if (lower != null && lower.getNumber().equals(account.getAccountName())) {
                    copy++;
                    if (lower.getDisplayname().length() > displayName.length()) {
                        displayName = lower.getDisplayname();
                    }
                }

                if (!(upper != null && upper.getNumber().equals(account.getAccountName())) && !(lower != null && lower.getNumber().equals(account.getAccountName()))) {
                    break;
                }

            }
            break;
        }
        return displayName;
    }


    /**
     * Passes the count importBuddies last stored for the source (key 11 for "facebook", 10 for
     * "mobile", 0 otherwise) to requestContactList and returns its result.
     */
    public static boolean isSourceImported(String source)
    {
        int version = 0;
        if (source.equals("facebook"))
        {
            version = UserDatabaseManager.getInstance().getVersion(11);
        }
        else if (source.equals("mobile"))
        {
            version = UserDatabaseManager.getInstance().getVersion(10);
        }
        return ProtocolRequests.getInstance().requestContactList(version, source);
    }

    /**
     * Matches buddies, sorted ascending by userId, against mobile accounts with an index that only
     * moves forward, so the accounts must also come ascending by userId. Example: buddies [5, 9],
     * accounts [3, 5, 7, 9]: for 5 the index moves from 0 to 1 and matches, and for 9 it moves
     * from 1 to 3. Each match gets its alias from findDisplayName over the type-0 local contacts.
     */
    public final void syncBuddyNames(List<Buddy> buddyList)
    {
        if (buddyList != null)
        {
            Logger.info("Updating %d buddies", buddyList.size());
            BuddyAccountHelper.getInstance();
            List<BBAccountInfo> targetAccounts = UserDatabaseManager.getInstance().accountManager.getAccountsByType(BBAccountInfo.ACCOUNT_TYPE_MOBILE);
            List<BBLocalContactInfo> localContacts = UserDatabaseManager.getFlakeManager().findContactsByType(0);
            List<Buddy> sortedBuddies = new ArrayList<Buddy>(buddyList);
            try {
                Collections.sort(sortedBuddies, new BuddyUserIdComparator(this));
            } catch (Exception e) {
                // A failed sort is logged and the walk runs on the copy as it stands.
                Logger.error(e);
            }
            int accIndex = 0;
            int accSize = targetAccounts.size();
            int size = sortedBuddies.size();
            for (int i = 0; i < size; i++) {
                int userId = sortedBuddies.get(i).userId;
                while ((accIndex < accSize) && (targetAccounts.get(accIndex).getUserId() < userId)) {
                    accIndex++;
                }

                if ((accIndex < accSize) && ((userId == targetAccounts.get(accIndex).getUserId()))) {
                    String l;
                    // This is "" when no local contact has the account's number, and that empty
                    // name is still saved.
                    String displayName = findDisplayName(targetAccounts.get(accIndex), localContacts);

                    l = displayName;
                    try {
                        BuddyCache.getInstance().saveAlias(userId, l, 1);
                    }
                    catch(Exception e){
                        // A failing save is logged and the loop goes on with the next buddy.
                        Logger.error(Arrays.toString(e.getStackTrace()));
                    }
                }

            }
        }
    }

    /**
     * Resets the session rows, then removes every occurrence of each id from buddyIds.
     */
    public final void removeBuddies(List<Integer> buddyList)
    {
        UserDatabaseManager.getInstance().sessionManager.resetByUserIds(buddyList);
        this.buddyIds.removeAll(buddyList);
    }

    /**
     * Each of the two keys, "non_buddy_msg." plus sender and "buddy_req" plus sender, is raised
     * only when no session with it exists, so repeated messages from one sender count once per
     * key. The request message is stored every time.
     */
    public static void updateNonBuddyMessage(int sender, String protocol)
    {
        if (!UnreadCountManager.getInstance().hasSession("non_buddy_msg." + sender))
        {
            UnreadCountManager.getInstance().incrementUnread("non_buddy_msg." + sender);
        }

        if (!UnreadCountManager.getInstance().hasSession("buddy_req" + sender))
        {
            UnreadCountManager.getInstance().incrementUnread("buddy_req" + sender);
        }

        UserDatabaseManager.getInstance().sessionManager.updateRequestMessage(sender, protocol);
    }

    /**
     * Writes extra info with the given state and target type and an update time of 0, and returns
     * the record setExtraInfo gives back.
     */
    public static BBExtraBuddyInfo getBuddyExtraInfo(int userId, int targetType, int state)
    {
        return UserDatabaseManager.getInstance().sessionManager.setExtraInfo(userId, state, 0, targetType);
    }

    public final void addBuddyToList(int userId, int targetType, int updateTime)
    {
        UserDatabaseManager.getInstance().sessionManager.setExtraInfo(userId, 1, updateTime, targetType);

        if (!this.buddyIds.contains(userId))
        {
            this.buddyIds.add(userId);
        }
    }

    public final List<Integer> getBuddyIds()
    {
        return this.buddyIds;
    }

    /**
     * Joins records in remote states 5, 3 and 1, taking state-5 records out of the other two by
     * equals, and sorts them newest update first. State-4 records are appended afterwards in
     * database order. Null lists are skipped, and removeAll changes the lists the session manager
     * returned. Example: hidden A at 10, strangers B at 30 plus A, mine C at 20, official D: the
     * result is B, C, A, D.
     */
    public final List<BBExtraBuddyInfo> getAllExtraBuddies()
    {
        List<BBExtraBuddyInfo> result = new ArrayList<BBExtraBuddyInfo>();
        List<BBExtraBuddyInfo> listStrangers = UserDatabaseManager.getInstance().sessionManager.findByRemoteState(3);
        List<BBExtraBuddyInfo> listMy = UserDatabaseManager.getInstance().sessionManager.findByRemoteState(1);
        List<BBExtraBuddyInfo> listOfficial = UserDatabaseManager.getInstance().sessionManager.findByRemoteState(4);
        List<BBExtraBuddyInfo> listHidden = UserDatabaseManager.getInstance().sessionManager.findByRemoteState(5);
        if (listHidden != null)
        {
            result.addAll(listHidden);
        }
        if (listStrangers != null)
        {
            if (listHidden != null)
            {
                listStrangers.removeAll(listHidden);
            }
            result.addAll(listStrangers);
        }
        if (listMy != null)
        {
            if (listHidden != null)
            {
                listMy.removeAll(listHidden);
            }
            result.addAll(listMy);
        }
        Collections.sort(result, new BuddyRecentComparator(this));
        if (listOfficial != null)
        {
            result.addAll(listOfficial);
        }
        return result;
    }

    /**
     * Returns recommended records plus state-5 records, newest update first, and never null.
     */
    @NonNull
    public static List<BBExtraBuddyInfo> getSortedExtraBuddies()
    {
        List<BBExtraBuddyInfo> result = new ArrayList<BBExtraBuddyInfo>();
        List<BBExtraBuddyInfo> all = UserDatabaseManager.getInstance().sessionManager.findRecommended();
        List<BBExtraBuddyInfo> listHidden = UserDatabaseManager.getInstance().sessionManager.findByRemoteState(5);
        if (all != null)
        {
            result.addAll(all);
        }

        if (listHidden != null)
        {
            result.addAll(listHidden);
        }

        Collections.sort(result, new BuddyUpdateTimeComparator());

        return result;
    }

    /**
     * A fallback of -1 takes the stored extra info's source, or 8 when there is none. Any other
     * fallback is used as given, and a final -1 also becomes 8. Example: fallback -1 with stored
     * source -1 gives 8, and fallback 5 gives 5. acceptingInvitation is set only on the fetched
     * object.
     */
    public final boolean acceptInvitation(int userId, boolean sync, int fallback, RequestId requestId)
    {
        BBExtraBuddyInfo extra = getExtraBuddyInfo(userId);
        int source = 8;

        if (fallback == -1)
        {
            if (extra != null)
            {
                source = extra.getSource();
            }
        }
        else
        {
            source = fallback;
        }

        if (source == -1)
        {
            source = 8;
        }

        if (extra != null)
        {
            extra.acceptingInvitation = true;
        }

        return ProtocolRequests.sendBuddyAddResult(userId, source, requestId);
    }

    public static boolean addBuddyRequest(int userId, String msg, int source, boolean addAsIs)
    {
        // a user asked already is not asked again until he answers, and no more than 4 a half hour
        BuddyRequestLimiter limiter = BuddyRequestLimiter.getInstance();
        // A refusal returns false before anything is written.
        if (!limiter.canRequest(userId) || limiter.isFlooding())
        {
            return false;
        }
        // The state, 3 when addAsIs and 2 otherwise, is written before sending and stays whether
        // or not the send succeeds.
        if (addAsIs)
        {
            UserDatabaseManager.getInstance().sessionManager.setExtraInfo(userId, 3, 0, source);
        }
        else
        {
            UserDatabaseManager.getInstance().sessionManager.setExtraInfo(userId, 2, 0, source);
        }

        boolean sent = ProtocolRequests.getInstance().sendAddBuddyRequest(userId, msg, source, null);
        // Only sent requests are recorded, so a failed send does not count against the limiter.
        if (sent)
        {
            limiter.recordRequest(userId);
        }
        return sent;
    }

    public static void requestBuddy(int userId, RequestId requestId)
    {
        ProtocolRequests.getInstance().sendAddRequest(userId, requestId);
    }

    public static void refreshBuddyList()
    {
        ProtocolRequests.getInstance().requestMyServices(null);
    }

    public static BBExtraBuddyInfo getExtraBuddyInfo(int userId)
    {
        return UserDatabaseManager.getInstance().sessionManager.findExtraBuddy(userId);
    }

    /**
     * Codes 9 and 10 share the like label. Any unlisted code, such as 8 from acceptInvitation or
     * -1, gets the others label.
     */
    public static int getSourceLabel(int source)
    {
        int label;
        switch (source)
        {
        case 9:
        case 10:
            label = R.string.label_source_like;
            break;
        case 0:
            label = R.string.label_source_mobile_import;
            break;
        case 7:
            label = R.string.label_source_mobile_request;
            break;
        case 1:
            label = R.string.label_source_facebook_import;
            break;
        case 2:
            label = R.string.label_source_look_around;
            break;
        case 3:
            label = R.string.label_source_share_contact;
            break;
        case 4:
            label = R.string.label_source_search;
            break;
        case 5:
            label = R.string.label_source_qr_code;
            break;
        case 12:
            label = R.string.label_source_forum;
            break;
        case 6:
            label = R.string.title_shake;
            break;
        case 11:
            label = R.string.title_radar;
            break;
        default:
            label = R.string.label_source_others;
        }

        return label;
    }

    /**
     * The next getInstance builds a new manager, which registers for logout again.
     */
    @Override
    public final void logout()
    {
        this.buddyIds = null;
        instance = null;
    }
}
