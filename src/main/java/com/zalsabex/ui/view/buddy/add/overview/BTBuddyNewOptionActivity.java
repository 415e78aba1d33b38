package com.zalsabex.ui.view.buddy.add.overview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.add.contacts.mobile.BTBuddyMobileContactActivity;
import com.zalsabex.ui.view.buddy.add.lookaround.BTBuddyLookAroundActivity;
import com.zalsabex.ui.view.buddy.add.qrcode.BTBuddyQRCodeScanActivity;
import com.zalsabex.ui.view.buddy.add.relate.invite.BTBuddyInviteActivity;
import com.zalsabex.ui.view.buddy.add.relate.recommend.BTBuddyAddActivity;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.ResourceUtils;

/**
 * The add-friends overview: one row for each way of adding a buddy, each opening its screen.
 */
public class BTBuddyNewOptionActivity extends BBBaseActionActivity implements AdapterView.OnItemClickListener {

    private static final Class[] SCREENS = {BTBuddyAddActivity.class, BTBuddyInviteActivity.class,
            BTBuddyLookAroundActivity.class, BTBuddyQRCodeScanActivity.class, BTBuddyMobileContactActivity.class};

    private static final int[] TITLES = {R.string.label_recommended_friends, R.string.label_friend_requests,
            R.string.label_look_around, R.string.option_qr_code, R.string.label_source_mobile_contacts};

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setTitle(ResourceUtils.getString(R.string.title_add_friends));
        String[] titles = new String[TITLES.length];
        for (int i = 0; i < TITLES.length; i++) {
            titles[i] = ResourceUtils.getString(TITLES[i]);
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(this, SCREENS[position]));
    }
}
