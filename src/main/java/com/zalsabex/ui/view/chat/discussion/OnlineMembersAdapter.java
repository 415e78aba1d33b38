/*
 * Feeds the popup's member ListView from OnlineMembersPopup.memberEntries, two members per row, or
 * a single placeholder row when there are none. Row type 0 binds a pair of entries into a two-slot
 * layout with avatar, name and a distance-and-time line. Row type 1 shows a sticker and the host's
 * empty-list text. Every notifyDataSetChanged also resizes the ListView, so the popup height
 * follows the row count, up to five rows.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.config2.AppConfig;
import com.veltenex.chat.GeoDistance;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.sticker.BTStickerImageView;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;
import com.ixtefen.android.widget.BTextView;

/**
 * The adapter used by the MemberListView.
 *
 */
final class OnlineMembersAdapter extends BaseAdapter {
    /**
     * The popup whose memberEntries, memberListView and host reference this adapter reads; the
     * adapter holds no data of its own.
     */
    final OnlineMembersPopup owner;

    /**
     * The listener to the click events from the member views.
     */
    private View.OnClickListener avatarClickListener = new MemberAvatarClickListener(this);

    @Override
    public final Object getItem(final int position) {
        // The pair of entries for the row, or null for the placeholder row.
        return getPairAt(position);
    }


    @Override
    public final int getCount() {
        //Get item count based on the type of view that is being created
        if(owner.memberEntries != null && owner.memberEntries.size() > 0 ) {
            //For each row, two member entries will be displayed.
            return (int) Math.ceil(owner.memberEntries.size() / 2.0d);
        }
        // A null or empty list still yields one row, the placeholder. Example: 5 entries give
        // ceil(2.5) = 3 rows, and the last row holds one member.
        return 1;
    }

    /**
     * Row n holds entries 2n and 2n+1; the second is null on the last row when the count is odd.
     * Example: with 5 entries, row 2 gives entry 4 and null.
     */
    private Pair<MemberEntry, MemberEntry> getPairAt(final int position) {
        Pair<MemberEntry, MemberEntry> result = null;
        if (getItemViewType(position) == 0) {
            MemberEntry firstEntry = owner.memberEntries.get(position * 2);
            MemberEntry secondEntry = null;

            if (owner.memberEntries.size() > position * 2 + 1) {
                secondEntry = owner.memberEntries.get(position * 2 + 1);
            }
            result = new Pair<MemberEntry, MemberEntry>(firstEntry, secondEntry);
        }

        return result;
    }


    @Override
    public final long getItemId(final int position) {
        // Rows have no stable ids; every row reports 0.
        return 0;
    }

    @Override
    public final int getItemViewType(final int row) {
        // The type is the same for every row: 0 when any member is listed, 1 for the lone
        // placeholder row. The position is not used.
        if (owner.memberEntries != null && owner.memberEntries.size() > 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public final int getViewTypeCount() {
        // Two layouts exist, so the ListView keeps separate pools of recycled views for pair rows
        // and the placeholder.
        return 2;
    }

    OnlineMembersAdapter(final OnlineMembersPopup owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        MemberPairViewHolder pairHolder;
        NoMemberViewHolder noMemberViewHolder;
        View v;

        switch (getItemViewType(position)) {
            case 0:
                // A new row inflates the pair layout once and keeps its views in a
                // MemberPairViewHolder stored as the row's tag; recycled rows reuse that holder.
                if (convertView == null) {
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.
                            bb_group_online_popup_user_normal, null);
                    pairHolder = new MemberPairViewHolder();
                    pairHolder.firstContainer = v.findViewById(R.id.base_view_one);
                    pairHolder.secondContainer = v.findViewById(R.id.base_view_two);
                    pairHolder.firstAvatar = (BBAvatarControl2) v.findViewById(R.id.avatar_one);
                    pairHolder.secondAvatar = (BBAvatarControl2) v.findViewById(R.id.avatar_two);
                    pairHolder.firstLocationTime = (BTextView) v.findViewById(R.id.location_time_one);
                    pairHolder.secondLocationTime = (BTextView) v.findViewById(R.id.location_time_two);
                    pairHolder.firstName = (BTextView) v.findViewById(R.id.name_one);
                    pairHolder.secondName = (BTextView) v.findViewById(R.id.name_two);
                    // Listeners are attached once per inflated row, while the tags read by the
                    // listener are set again on each bind below.
                    pairHolder.firstContainer.setOnClickListener(avatarClickListener);
                    pairHolder.secondContainer.setOnClickListener(avatarClickListener);
                    v.setTag(pairHolder);
                } else {
                    pairHolder = (MemberPairViewHolder) convertView.getTag();
                    v = convertView;
                }

                final Pair<MemberEntry, MemberEntry> userViewPair = getPairAt(position);
                MemberEntry firstUser = userViewPair.first;
                MemberEntry secondUser = userViewPair.second;

                pairHolder.firstAvatar.setAvatarId(firstUser.userInfo.getAvatar());
                pairHolder.firstName.setText(firstUser.userInfo.getDisplayName());
                pairHolder.firstLocationTime.setText(formatLocationTime(firstUser));
                // The user id tag lets MemberAvatarClickListener open this member's profile.
                pairHolder.firstContainer.setTag(firstUser.userInfo.getUserId());
                if (secondUser != null) {
                    pairHolder.secondContainer.setVisibility(View.VISIBLE);
                    pairHolder.secondAvatar.setAvatarId(secondUser.userInfo.getAvatar());
                    pairHolder.secondName.setText(secondUser.userInfo.getDisplayName());
                    pairHolder.secondLocationTime.setText(formatLocationTime(secondUser));
                    pairHolder.secondContainer.setTag(secondUser.userInfo.getUserId());
                } else {
                    // The second slot is hidden but keeps its space, and its avatar is reset, so a
                    // recycled row does not show a stale member there.
                    pairHolder.secondContainer.setVisibility(View.INVISIBLE);
                    pairHolder.secondAvatar.setAvatarId(1L);
                }
                break;
            case 1:
                // The placeholder layout is inflated once per new row, and its holder is kept as
                // the row's tag in the same way as a pair row.
                if (convertView == null) {
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bb_group_online_popup_no_member, null);
                    noMemberViewHolder = new NoMemberViewHolder();
                    noMemberViewHolder.stickerView = (BTStickerImageView) v.findViewById(R.id.sticker_image_view);
                    noMemberViewHolder.noMemberText = (BTextView) v.findViewById(R.id.no_member_online_txt);
                    v.setTag(noMemberViewHolder);
                } else {
                    noMemberViewHolder = (NoMemberViewHolder) convertView.getTag();
                    v = convertView;
                }
                noMemberViewHolder.stickerView.setStickerInfo("club/0256", 2);
                // The host is held weakly; if it is gone, the text keeps whatever it showed
                // before.
                OnlineMembersHost host = owner.hostRef.get();
                if (host != null) {
                    noMemberViewHolder.noMemberText.setText(host.getNoMemberTxt());
                }

                break;
            default:
                v = null;
        }

        return v;
    }

    /**
     * Builds the distance-and-time line. The current user gets distance 0 and a time 60 below the
     * current time. Other members get their stored distance and location timestamp. Any other
     * entry without geo info goes through AppSignatureChecker.throwIfDebug and gets an empty line.
     */
    private static String formatLocationTime(MemberEntry entry) {
        final String result;

        if (AppConfig.counter.equals(entry.userInfo.getUserId())) {
            String distance = GeoDistance.formatDistance(0.0);
            int oneMinuteAgo = TimeUtil.getCurrentTime() - 60;
            result = ResourceUtils.getFormattedString(R.string.bt_location_time_split, distance,
                    TimeUtil.formatTime(oneMinuteAgo));
        } else if (entry.geoInfo != null) {
            String distance = GeoDistance.formatDistance(entry.geoInfo.getDistance());
            result = ResourceUtils.getFormattedString(R.string.bt_location_time_split, distance,
                    TimeUtil.formatTime(entry.geoInfo.getTimeStamp()));
        } else {
            AppSignatureChecker.throwIfDebug("Should not set geoInfo to null except the current user");
            result = "";
        }
        return result;
    }


    @Override
    public final void notifyDataSetChanged() {
        // Resizing after each data change keeps the list height in step with the new row count.
        super.notifyDataSetChanged();
        updateListHeight();
    }

    /**
     * Sets memberListView's layout params from the current row count. memberListView must already
     * exist; refreshContent creates it before the first call.
     */
    final void updateListHeight() {
        // More than 5 rows caps the height at 5 rows. A single row is given the height of 2.
        // Between 2 and 5 rows, the height fits the rows. The no-member row wraps its content.
        if (getItemViewType(0) == 0) {
            // Example with ROW_HEIGHT h: 7 rows give 5h, 1 row gives 2h, and 3 rows give 3h.
            if (getCount() > 5) {
                LinearLayout.LayoutParams listHeightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, OnlineMembersPopup.ROW_HEIGHT*5);
                owner.memberListView.setLayoutParams(listHeightParams);
            } else if (getCount() < 2) {
                LinearLayout.LayoutParams listHeightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, OnlineMembersPopup.ROW_HEIGHT*2);
                owner.memberListView.setLayoutParams(listHeightParams);
            } else {
                LinearLayout.LayoutParams listHeightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, OnlineMembersPopup.ROW_HEIGHT*getCount());
                owner.memberListView.setLayoutParams(listHeightParams);
            }
        } else {
            LinearLayout.LayoutParams listHeightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            owner.memberListView.setLayoutParams(listHeightParams);
        }
    }
}
