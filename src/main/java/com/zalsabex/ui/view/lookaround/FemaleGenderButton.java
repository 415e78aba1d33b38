/*
 * Badge item that draws the female gender icon. A tap opens the look-around filter options through
 * BTLookAroundView.showFilterOptions.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

final class FemaleGenderButton extends BadgeItem
{
    /**
     * Never assigned in this class, so access$3000 always receives null here.
     */
    private LookAroundFilterDialog dialog;
    final BTLookAroundView view;
    
    FemaleGenderButton(final BTLookAroundView view) {
        this.dialog = null;
        this.view = view;
    }
    
    @Override
    public final void doAction(final View view) {
        // The parameter view shadows the field, so this.view is the owning screen and view is the
        // tapped control.
        BTLookAroundView.showFilterOptions(this.view, this.dialog, view);
    }
    
    @Override
    public final int getDrawable() {
        return R.drawable.gender_btn_f;
    }
}
