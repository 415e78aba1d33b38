/*
 * Two-column club card view that inflates bt_club_widget_item_view and keeps direct references to
 * its children. LookAroundClubItemHost writes into them on bind. Fields ending in 1 and the left
 * avatar make up the left club, fields ending in 2 and the right avatar make up the right club,
 * and rightSection wraps the right half.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.ui.control.BBAvatarControl2;

final class LookAroundClubView extends LinearLayout {
    TextView memberCount1;
    TextView title1;
    TextView description1;
    BBAvatarControl2 avatarLeft;

    TextView memberCount2;
    TextView title2;
    TextView description2;
    BBAvatarControl2 avatarRight;
    TextView recruitCount;
    /**
     * LookAroundClubItemHost hides this container when only one club is available.
     */
    View rightSection;

    public LookAroundClubView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.bt_club_widget_item_view, null);
        memberCount1 = (TextView) view.findViewById(R.id.club_widget_member_count_1);
        title1 = (TextView) view.findViewById(R.id.club_widget_title_1);
        description1 = (TextView) view.findViewById(R.id.club_widget_description_1);
        avatarLeft = (BBAvatarControl2) view.findViewById(R.id.club_widget_avatar_control_left);
        // Both avatars are switched to club avatar type before any avatar id is set on bind.
        avatarLeft.setClubAvatarType(true);

        memberCount2 = (TextView) view.findViewById(R.id.club_widget_member_count_2);
        title2 = (TextView) view.findViewById(R.id.club_widget_title_2);
        description2 = (TextView) view.findViewById(R.id.club_widget_description_2);
        avatarRight = (BBAvatarControl2) view.findViewById(R.id.club_widget_avatar_control_right);
        avatarRight.setClubAvatarType(true);

        recruitCount = (TextView) view.findViewById(R.id.club_recruit_cnt);
        rightSection = view.findViewById(R.id.club_widget_section_right);

        view.setVisibility(View.VISIBLE);
        // The layout was inflated with no parent, so its root params were dropped. MATCH_PARENT
        // params are given here so it fills this view.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, layoutParams);
    }
}
