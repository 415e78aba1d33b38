/*
 * Header click handler. It passes the clicked view's tag to the menu callback when the tag, the
 * callback reference and its target all exist. It then dismisses the menu regardless.
 */
package com.veltenex.ui.control;

import android.view.View;

final class PublicAvatarMenuClickListener implements View.OnClickListener {
    final PublicAvatarMenu menu;

    PublicAvatarMenuClickListener(PublicAvatarMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        if (!(view.getTag() == null || this.menu.callback == null || this.menu.callback.get() == null)) {
            this.menu.callback.get().onMenuItemClick(view.getTag());
        }
        this.menu.dismiss();
    }
}
