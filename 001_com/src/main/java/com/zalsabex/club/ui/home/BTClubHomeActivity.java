package com.zalsabex.club.ui.home;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The clubs' home screen: the user's clubs.
 */
public class BTClubHomeActivity extends BBBaseActionActivity {
}
