package com.zalsabex.club.ui.settings;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * A club's settings screen.
 */
public class BTClubSettingActivity extends BBBaseActionActivity {
}
