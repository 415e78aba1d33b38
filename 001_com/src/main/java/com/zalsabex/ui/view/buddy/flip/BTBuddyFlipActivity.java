package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * The flip screen, opened from the Look Around menu. Its view is not among the sources; callers
 * only start it by class.
 */
public class BTBuddyFlipActivity extends BBBaseActionActivity {
}
