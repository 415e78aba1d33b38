package com.zalsabex.ui.view.buddy.selection;

import com.zalsabex.ui.view.buddy.selection.cell.IndexCell;
import com.zalsabex.ui.view.contact.cell.BuddyCell;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.cell.NoResultCellHost;
import com.zalsabex.ui.view.contact.model.BuddyItem;
import com.zalsabex.ui.view.contact.model.IndexItem;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.ui.base.ListSection;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The rows to pick from: the public accounts' entry (when there are any), then the buddies under
 * their letters; a search keeps the buddies whose name holds the text, or shows "no result".
 */
final class BuddySelectionSection extends ListSection<ContactCell> {

    @Override
    public final void reset() {
        super.reset();
        List<BBBuddyIdInfo> services = new ArrayList<BBBuddyIdInfo>();
        BuddyCache.getInstance().getServiceBuddies(services);
        if (!services.isEmpty()) {
            m_hostList.add(new PublicAccountSelectionItem(this));
        }
        String letter = "";
        for (BBBuddyIdInfo buddy : buddies()) {
            if (!buddy.getAlphabet().equals(letter)) {
                letter = buddy.getAlphabet();
                IndexCell index = new IndexCell();
                index.setData(new IndexItem(letter));
                m_hostList.add(index);
            }
            m_hostList.add(buddyCell(buddy));
        }
    }

    @Override
    public final void performFilter(String filter) {
        super.performFilter(filter);
        String query = filter.toLowerCase(Locale.getDefault());
        for (BBBuddyIdInfo buddy : buddies()) {
            if (buddy.getDisplayName().toLowerCase(Locale.getDefault()).contains(query)) {
                m_hostList.add(buddyCell(buddy));
            }
        }
        if (m_hostList.isEmpty()) {
            m_hostList.add(new NoResultCellHost());
        }
    }

    private static List<BBBuddyIdInfo> buddies() {
        List<BBBuddyIdInfo> buddies = new ArrayList<BBBuddyIdInfo>();
        BuddyCache.getInstance().getBuddies(buddies);
        BuddyCache.sortByAlphabet(buddies);
        return buddies;
    }

    private static BuddyCell buddyCell(BBBuddyIdInfo buddy) {
        BuddyCell cell = new BuddyCell();
        cell.setMode(0);
        cell.setData(new BuddyItem(buddy));
        return cell;
    }
}
