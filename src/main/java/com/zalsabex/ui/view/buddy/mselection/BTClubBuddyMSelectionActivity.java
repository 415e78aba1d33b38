package com.zalsabex.ui.view.buddy.mselection;

/**
 * The buddy picker under the router key "BUDDY_CLUB_BUDDY_SELECTION_ACTIVITY".
 */
public class BTClubBuddyMSelectionActivity extends BTBuddyMSelectionActivity {
}
