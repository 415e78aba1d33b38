/*
 * Handles a tap on a cover control: when the control is clickable, it hides the keyboard and then
 * opens the change-cover menu if the cover is editable, or else shows the full cover when the
 * cover is not the default one.
 */
package com.veltenex.ui.control;

import android.view.View;

final class CoverClickListener
implements View.OnClickListener {
    final BBCoverControl control;

    CoverClickListener(BBCoverControl c) {
        super();
        this.control = c;
    }

    public final void onClick(View view) {
        if(this.control.clickable) {
            KeyboardUtil.hideKeyboard(view);
            if(this.control.editable) {
                this.control.showChangeCoverMenu();
            }
            else if(!this.control.defaultCover) {
                this.control.notifyShowFullCover(this.control.coverId);
            }
        }
    }
}
