/*
 * Runs once after the next global layout pass. It copies the check-in menu's button height and
 * button bottom into the chat view's bottomOffset and bottomPosition, then unregisters itself from
 * the layout's tree observer so later layout passes don't repeat the copy.
 */
package com.zalsabex.ui.view.club;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.veltenex.device.PlayServicesUtil;
import com.veltenex.util.Logger;

final class ClubChatLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final BTClubChatView chatView;

    final FrameLayout layout;

    ClubChatLayoutListener(final BTClubChatView view, final FrameLayout layout) {
        this.chatView = view;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        this.chatView.bottomOffset = this.chatView.checkInMenu.getButtonHeight();
        this.chatView.bottomPosition = this.chatView.checkInMenu.getButtonBottom();

        // remove listener
        try {
            // removeOnGlobalLayoutListener exists only from API 16; older releases offer only the
            // deprecated removeGlobalOnLayoutListener, which does the same job.
            if (PlayServicesUtil.isSdkAtLeast16()) {
                this.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            else {
                this.layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
        catch (IllegalStateException e) {
            // A tree observer that is no longer alive throws IllegalStateException on removal; the
            // message is logged and the values already copied stay in place.
            Logger.logError(e.getMessage());
        }
    }
}
