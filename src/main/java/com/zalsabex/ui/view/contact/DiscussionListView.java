/*
 * Shows the user's discussions as a sorted list of group cells, in one of two modes chosen at
 * construction. Owned-only mode lists the discussions the user owns, each with a decline control.
 * The other mode lists discussions that have a particular option bit set. loadGroups rebuilds
 * cellList, which DiscussionListAdapter reads directly, and event listeners call loadGroups again
 * before notifying the adapter. Tapping a row opens its chat. The leave flow shares
 * currentDiscussionId and timeoutTask with LeaveConfirmCallback and TimeoutRunnable, and each mode
 * registers and frees a matching set of event subscriptions.
 */
package com.zalsabex.ui.view.contact;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.cell.RecentChatCellHost;
import com.zalsabex.ui.view.contact.model.GroupItem;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.loop.MainLoop;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class DiscussionListView extends BBBaseCloseActionView implements AdapterView.OnItemClickListener {
    /**
     * Each loadGroups call replaces this list. The adapter reads it through this field, so it must
     * be set before the adapter first asks for a count.
     */
    ArrayList<ContactCell> cellList;
    ListView listView;
    DiscussionListAdapter listAdapter;
    /**
     * Stays -1 until a leave is confirmed, then holds the id of the discussion being left.
     */
    long currentDiscussionId = -1;
    private ContactNameComparator nameComparator;
    private boolean ownedOnly;
    /**
     * Holds the leave timeout pending on the main loop, or null. While it is non-null, no second
     * timeout is armed.
     */
    TimeoutRunnable timeoutTask;
    final BTDiscussionContactActivity activity;


    public DiscussionListView(BTDiscussionContactActivity activity, Context context, boolean ownedOnly) {
        super(context);

        this.activity = activity;
        this.ownedOnly = ownedOnly;
        this.nameComparator = new ContactNameComparator();
    }

    @Override
    protected final int _getContentViewId() {
        return R.layout.bt_group_contact_list;
    }

    @Override
    public final void onViewInit() {
        super.onViewInit();

        m_actionBar.setTitle(ResourceUtils.getString(R.string.label_groups));
        // In owned-only mode a wait indicator covers the list while the cache is still syncing,
        // and a later refresh event hides it.
        if (this.ownedOnly && DiscussionCache.getInstance().isSyncing()) {
            _displayOp(ResourceUtils.getString(R.string.label_please_wait), false);
        }
        // Runs before the adapter is attached because getCount reads cellList, which is null until
        // this call.
        this.loadGroups();
        this.listView = (ListView) findViewById(R.id.list_view);
        this.listView.setSelector(R.drawable.zalsabex_list_cell_bg);
        this.listAdapter = new DiscussionListAdapter(this);
        this.listView.setAdapter(this.listAdapter);
        this.listView.setOnItemClickListener(this);
    }

    final void loadGroups() {
        List discussionList = new ArrayList(DiscussionCache.getInstance().getDiscussions());

        Collections.sort(discussionList, this.nameComparator);

        this.cellList = new ArrayList();

        for (DiscussionHolder holder : (List<DiscussionHolder>) discussionList) {
            // In owned-only mode this keeps only discussions the user owns; otherwise it keeps
            // only those with option bit four set. For example, an owned discussion without the
            // bit shows in the first mode but not in the second.
            if ((this.ownedOnly || holder.isOptionBitFourSet()) && (!this.ownedOnly || holder.isOwner())) {
                GroupItem groupItem = new GroupItem(holder);
                final ContactCell gCell = ContactCellRegistry.getInstance().createByTag("group_i");
                // The cast below assumes the "group_i" cell is a RecentChatCellHost; if it is not,
                // the cast throws.
                if (this.ownedOnly) {
                    ((RecentChatCellHost) gCell).setDeclineVisible(true);
                }
                gCell.setData(groupItem);
                this.cellList.add(gCell);
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter returns the ContactCell itself as the item, so its data is the GroupItem
        // built in loadGroups.
        ContactCell gCell = (ContactCell) this.listView.getItemAtPosition(i);
        long groupId = ((GroupItem) gCell.getData()).getGroup().getIdValue();

        BTChatActivity.start(this.getContext(), groupId, false);
    }

    /**
     * Removes a pending timeout so no error toast appears, and clears the field so a later leave
     * can arm a new one.
     */
    public final void cancelTimeout() {
        if (this.timeoutTask != null) {
            MainLoop.getInstance().removeCallbacks(timeoutTask);
            this.timeoutTask = null;
        }
    }

    private MainThreadListener leaveClickListener = new LeaveClickListener(this);

    private MainThreadListener leaveListener = new DiscussionLeaveListener(this);

    private MainThreadListener refreshListener = new DiscussionRefreshListener(this);


    @Override
    public final void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Registered in both modes; owned-only mode also attaches leaveListener to the same event.
        register("discussion_me_leave", this.refreshListener, EventBusType.NETWORK_BUS);
        if (this.ownedOnly) {
            register("ui_click_leave_discussion", this.leaveClickListener, EventBusType.UI_BUS);
            register("discussion_me_leave", this.leaveListener, EventBusType.NETWORK_BUS);
            register("ALL_DISCUSSION_UPDATED", this.refreshListener, EventBusType.NETWORK_BUS);
        } else {
            register("discussion_mem_updated", this.refreshListener, EventBusType.NETWORK_BUS);
            register("discussion_option_update", this.refreshListener, EventBusType.NETWORK_BUS);
            register("discussion_info_updated", this.refreshListener, EventBusType.NETWORK_BUS);
            register("discussion_list_refreshed", this.refreshListener, EventBusType.NETWORK_BUS);
        }
    }

    @Override
    public final void onFreeBBNotification() {
        super.onFreeBBNotification();
        // Each unregister mirrors a register in onInstallBBNotification and uses the same mode
        // flag, which this class sets only in the constructor.
        unregister("discussion_me_leave", this.refreshListener, EventBusType.NETWORK_BUS);
        if (this.ownedOnly) {
            unregister("ui_click_leave_discussion", this.leaveClickListener, EventBusType.UI_BUS);
            unregister("discussion_me_leave", this.leaveListener, EventBusType.NETWORK_BUS);
            unregister("ALL_DISCUSSION_UPDATED", this.refreshListener, EventBusType.NETWORK_BUS);
        } else {
            unregister("discussion_mem_updated", this.refreshListener, EventBusType.NETWORK_BUS);
            unregister("discussion_option_update", this.refreshListener, EventBusType.NETWORK_BUS);
            unregister("discussion_info_updated", this.refreshListener, EventBusType.NETWORK_BUS);
            unregister("discussion_list_refreshed", this.refreshListener, EventBusType.NETWORK_BUS);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Refresh listeners check listView for null, so events that arrive after destruction are
        // ignored.
        this.listView = null;
    }
}
