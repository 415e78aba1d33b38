/*
 * Full-screen ad activity that reads its target and image extras from the intent, shows an
 * AdsView, schedules a delayed task on resume, and on back picks the next screen.
 */
package com.zalsabex.ui.view.boarding;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.lookaround.BTClubLookAroundActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.PasscodeManager;
import com.veltenex.ui.base.BBBaseActivity;

public class BTAdsActivity extends BBBaseActivity {

	boolean adReady = false;
	String imageBody = "";
	String imageTitle = "";
	private int navigateTarget = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Extras are read before super.onCreate runs; a missing navigate extra leaves target 0,
		// the home menu.
		navigateTarget = getIntent().getIntExtra("ads.navigate.activity",0);
		imageBody = getIntent().getStringExtra("ads.image_body");
		imageTitle = getIntent().getStringExtra("ads.image.title");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// wait 2.5s
		if (adReady && !PasscodeManager.getInstance().isLocked()) {
		 MainLoop.getInstance().post(new AdDelayedTask(this), 2500);
	   }
	 }

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		setContentView(new AdsView(this, this));
	 }

	@Override
	public void onBackPressed() {
		finish();
		// Target 0 opens home with the profile pop flag and 1 opens club look-around; any other
		// value just closes this screen.
		switch (navigateTarget) {
			case 0: {
				Intent intent = new Intent(this, BTHomeMenuActivity.class);
				intent.putExtra("home_show_profile_pop", true);
				startActivity(intent);
				break;
			}
			case 1:
				startActivity(new Intent(this, BTClubLookAroundActivity.class));
				break;
		}
	}
}
