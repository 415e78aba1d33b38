package com.zalsabex.ui.view.buddy.mselection;

/**
 * The buddy picker under the router key "BUDDY_ADMIN_SELECTION_ACTIVITY".
 */
public class BTAdminMSelectionActivity extends BTBuddyMSelectionActivity {
}
