package com.zalsabex.ui.view.contact;

import com.zalsabex.R;
import com.zalsabex.club.ClubAPI;
import com.zalsabex.ui.view.contact.cell.BuddyCell;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.cell.ContactCountCell;
import com.zalsabex.ui.view.contact.cell.NoResultCellHost;
import com.zalsabex.ui.view.contact.cell.ShareCell;
import com.zalsabex.ui.view.contact.model.BuddyItem;
import com.zalsabex.ui.view.contact.model.ContactItem;
import com.zalsabex.ui.view.contact.model.IndexItem;
import com.zalsabex.ui.view.contact.model.NewBuddyItem;
import com.zalsabex.ui.view.contact.model.OnlineBuddyItem;
import com.zalsabex.ui.view.contact.model.SeparatorItem;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.BuddyManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.PhoneCountryUtil;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.ui.base.ListSection;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Builds contact rows into contactList: entry cells first, then online buddies, new contacts,
 * buddies under alphabet headers, a share cell and, for 30 or more buddies, a count footer.
 * reset() moves the result into m_hostList.
 */
public final class ContactListProvider
        extends ListSection<ContactCell> {

    List<ContactCell> contactList = new ArrayList();

    public final synchronized void rebuildList() {
        contactList.clear();
        List localArrayList = new ArrayList();
        BuddyCache.getInstance().getBuddies(localArrayList);
        BuddyCache.getInstance();
        BuddyCache.sortByAlphabet(localArrayList);
        List localArrayList1 = new ArrayList();
        // Cleared here, filled by put below, and published by commit at the end.
        AlphabetIndexManager.getInstance().reset();
        String previousAlphabet = "";

        boolean bool = false;

        // Added before it is known whether any buddy qualifies, and removed again below if none
        // does.
        IndexItem indexItem = new IndexItem(ResourceUtils.getString(R.string.label_online));
        localArrayList1.add(indexItem);

        for (BBBuddyIdInfo buddy : (List<BBBuddyIdInfo>) localArrayList) {
            // A buddy counts as online only if its last-seen state is also ENABLED.
            if (buddy.isOnline() && AvatarManager.getInstance().getUserInfo(buddy.getUserId()).getLastSeenState() == BBUserInfo.LAST_SEEN_STATE.ENABLED) {
                bool = true;

                OnlineBuddyItem onlineBuddyItem = new OnlineBuddyItem(buddy);

                localArrayList1.add(onlineBuddyItem);
            }
        }

        // Drop the "online" header again when nobody is shown under it
        if (!bool) {
            localArrayList1.remove(localArrayList1.size() - 1);
        }


        List<Integer> buddyIds = BuddyManager.getInstance().getBuddyIds();
        if (!buddyIds.isEmpty()) {
            SeparatorItem separatorItem = new SeparatorItem(ResourceUtils.getString(R.string.label_new_contacts));
            localArrayList1.add(separatorItem);
            for (Integer buddyId : buddyIds) {
                BBBuddyIdInfo buddy = BuddyCache.getInstance().getBuddy(buddyId.intValue());
                if (buddy != null) {
                    NewBuddyItem newBuddyItem = new NewBuddyItem(buddy);
                    localArrayList1.add(newBuddyItem);
                }
            }
        }
        // Positions count entries of localArrayList1 only, not the entry cells placed ahead of
        // them in contactList. For example, online header plus 2 online buddies plus separator
        // plus 1 new buddy gives 5, so the first letter header is recorded at 5.
        int position = localArrayList1.size();
        for (BBBuddyIdInfo buddy : (List<BBBuddyIdInfo>) localArrayList) {
            String alphabet = buddy.getAlphabet();
            if (!alphabet.equals(previousAlphabet)) {
                IndexItem indexItem2 = new IndexItem(alphabet);
                localArrayList1.add(indexItem2);
                // The header takes the current position, then the counter moves past it. The line
                // below moves it past the buddy row.
                AlphabetIndexManager.getInstance().put(alphabet, position++);
                previousAlphabet = alphabet;
            }
            BuddyItem buddyItem = new BuddyItem(buddy);

            localArrayList1.add(buddyItem);
            ++position;
        }
        AlphabetIndexManager.getInstance().commit();


        // Entry cells go into contactList before any item cells, so they always head the list.
        if (BuddyManager.getInstance().getAllExtraBuddies().size() != 0) {
            FriendRequestsCell friendRequestsCell = new FriendRequestsCell(this);
            contactList.add(friendRequestsCell);
        }
        BuddyManager.getInstance();

        UserDatabaseManager userDatabaseManager = UserDatabaseManager.getInstance();

        long l1 = userDatabaseManager.sessionManager.countRecommended();

        UserDatabaseManager userDatabaseManager1 = UserDatabaseManager.getInstance();

        long l2 = userDatabaseManager1.sessionManager.countByRemoteState(5);

        // The recommended entry appears when sessions plus type-5 sessions number more than zero.
        boolean bool1 = (l1 + l2) > 0L;
        if (bool1) {
            RecommendedFriendsCell recommendedFriendsCell = new RecommendedFriendsCell(this);
            contactList.add(recommendedFriendsCell);
        }

        List localArrayList4 = new ArrayList();
        BuddyCache.getInstance().getServiceBuddies(localArrayList4);
        if (localArrayList4.size() != 0) {
            PublicAccountsCell publicAccountsCell = new PublicAccountsCell(this);
            contactList.add(publicAccountsCell);
        }
        boolean bool2 = AppUpdateManager.getInstance().isClubEnabled(PhoneCountryUtil.lookupRegion(MyInfoManager.getInstance().getAccount(), "ALL"));
        if (bool2) {
            ClubAPI clubAPI = new ClubAPI();

            List localList = clubAPI.getAllClubIds();
            ClubsCell clubsCell = new ClubsCell(this, localList);
            contactList.add(clubsCell);
        }
        Collection localCollection = DiscussionCache.getInstance().getDiscussions();
        if (localCollection != null && !localCollection.isEmpty()) {
            int i1 = 0;

            for (DiscussionHolder localDiscussionHolder : (Collection<DiscussionHolder>) localCollection) {
                // Counts only discussions with option bit four set, the same filter
                // DiscussionListView uses outside owned mode.
                i1 = localDiscussionHolder.isOptionBitFourSet() ? i1 + 1 : i1;
            }
            if (i1 > 0) {
                GroupsCell groupsCell = new GroupsCell(this, i1);
                contactList.add(groupsCell);
            }
        }

        for (ContactItem item : (List<ContactItem>) localArrayList1) {
            ContactCell cell = ContactCellRegistry.getInstance().createByTag(item.getItemType());
            if (cell != null) {
                if (item.getItemType().equals("newBuddy_i")) {
                    ((BuddyCell) cell).newBuddy = true;
                }
                if (item.getItemType().equals("buddy_i")) {
                    ((BuddyCell) cell).newBuddy = false;
                }
                switch (item.getItemType()) {
                    case "newBuddy_i":
                        ((BuddyCell) cell).setMode(1);
                        break;
                    case "buddy_i":
                        ((BuddyCell) cell).setMode(0);
                        break;
                    case "online_buddy_i":
                        ((BuddyCell) cell).setMode(2);
                    default:
                        break;
                }

                cell.setData(item);
                contactList.add(cell);
            } else {
                // Items whose tag has no registered cell are logged and left out of the list.
                Logger.error("can not create the host by tag:%s", new Object[]{item.getItemType()});
            }
        }
        contactList.add(new ShareCell());
        // The count footer appears only from 30 buddies up.
        if (localArrayList.size() >= 30) {
            contactList.add(new ContactCountCell(localArrayList.size()));
        }
    }

    @Override
    public final void reset() {
        // Swaps only a non-empty build into m_hostList. contactList is cleared afterwards, so a
        // second reset without a rebuild keeps the current rows.
        if ((m_hostList != null) && (contactList != null) && (contactList.size() > 0)) {
            m_hostList.clear();
            m_hostList.addAll(contactList);
            contactList.clear();
        }
    }

    public final boolean isValidPosition(int position) {
        return position >= 0 && position < m_hostList.size();
    }

    public final ContactCell getCellAt(int paramInt) {
        // An index at or past the end yields null instead of throwing.
        if (m_hostList.size() > paramInt) {
            return m_hostList.get(paramInt);
        }
        return null;
    }

    @Override
    public final void onDestroy() {
        m_hostList.clear();
        // After this, reset and performFilter do nothing, because both check for null.
        m_hostList = null;
    }

    // True when every space-separated word of the filter occurs in the name
    private static boolean matchesFilter(String paramString1, String paramString2) {
        boolean found = true;
        // Only the name is lowercased, so filter words must already be lower case to match. "ann
        // lee" matches "Lee Ann". Repeated spaces yield empty words, which match any name, and an
        // all-space filter splits to nothing and matches everything.
        String[] words = paramString2.split(" ");
        if (words.length != 0) {
            String firstWord = words[0];

            found = paramString1.toLowerCase().contains(firstWord);
            if (!found) {
                found = false;
            } else {
                for (int i1 = 1; i1 < words.length; i1++) {
                    String word = words[i1];

                    found = found && paramString1.toLowerCase().contains(word);
                    if (!found) {
                        found = false;
                        break;
                    }
                }
            }
        }
        return found;
    }

    @Override
    public final void performFilter(String constraint) {

        if (m_hostList != null) {
            m_hostList.clear();

            List temp = new ArrayList();
            BuddyCache.getInstance().getBuddies(temp);
            BuddyCache.getInstance();
            BuddyCache.sortByAlphabet(temp);
            List localArrayList2 = new ArrayList();

            // Always 0 here, since the list was just created. The separator is inserted only if
            // some new contact matched.
            int i = localArrayList2.size();

            List localList3 = BuddyManager.getInstance().getBuddyIds();
            if (!localList3.isEmpty()) {
                for (Integer buddyId : (List<Integer>) localList3) {
                    BBBuddyIdInfo buddy = BuddyCache.getInstance().getBuddy(buddyId.intValue());

                    if ((buddy != null) && (matchesFilter(buddy.getDisplayName(), constraint))) {
                        NewBuddyItem localNewBuddyItem = new NewBuddyItem(buddy);

                        localArrayList2.add(localNewBuddyItem);
                    }
                }
            }
            if (localArrayList2.size() > i) {
                SeparatorItem localSeparatorItem = new SeparatorItem(ResourceUtils.getString(R.string.label_new_contacts));

                localArrayList2.add(i, localSeparatorItem);
            }
            String str = "";
            // Header positions start after the new-contact rows and separator, counting items the
            // same way rebuildList does.
            int j = localArrayList2.size();
            for (Object obj = temp.iterator(); ((Iterator) obj).hasNext(); ) {
                BBBuddyIdInfo buddy = (BBBuddyIdInfo) ((Iterator) obj).next();
                if (matchesFilter(buddy.getDisplayName(), constraint)) {
                    String alphabet = buddy.getAlphabet();
                    if (!alphabet.equals(str)) {
                        IndexItem localIndexItem = new IndexItem(alphabet);

                        localArrayList2.add(localIndexItem);
                        AlphabetIndexManager.getInstance().put(alphabet, j++);
                        str = alphabet;
                    }
                    localArrayList2.add(new BuddyItem(buddy));
                    j++;
                }
            }
            AlphabetIndexManager.getInstance().commit();
            for (ContactItem item : (List<ContactItem>) localArrayList2) {
                ContactCell cell = ContactCellRegistry.getInstance().createByTag(item.getItemType());
                if (cell != null) {
                    if (item.getItemType().equals("newBuddy_i")) {
                        ((BuddyCell) cell).newBuddy = true;
                    }
                    if (item.getItemType().equals("buddy_i")) {
                        ((BuddyCell) cell).newBuddy = false;
                    }
                    String itemType = item.getItemType();

                    switch (itemType) {
                        case "newBuddy_i":
                            ((BuddyCell) cell).setMode(1);
                            break;
                        case "buddy_i":
                            ((BuddyCell) cell).setMode(0);
                            break;
                        case "online_buddy_i":
                            ((BuddyCell) cell).setMode(2);
                            break;
                        default:
                            break;
                    }

                    cell.setData(item);
                    m_hostList.add(cell);
                } else {
                    Logger.error("can not create the host by tag:%s", new Object[]{item.getItemType()});
                }
            }
            // An empty result still shows a row that says nothing matched.
            if (m_hostList.size() == 0) {
                m_hostList.add(new NoResultCellHost());
            }
        }
    }

    /**
     * Returns true when the row index of the online header is less than paramInt. With the header
     * at row 3, it is true for 4 and up. Without a header, the index equals the list size.
     */
    public final boolean isBeforeOnlineSection(int paramInt) {
        boolean isBeforeOnlineSection = false;
        int i = 0;
        for (ContactCell cell : m_hostList) {

            if ((cell.getData() instanceof IndexItem)) {
                if (((IndexItem) cell.getData()).getLabel().equals(ResourceUtils.getString(R.string.label_online))) {
                    break;
                }
            }
            i++;
        }

        if (i < paramInt) {
            isBeforeOnlineSection = true;
        }

        return isBeforeOnlineSection;
    }
}
