/*
 * Click handler that turns the "location" privacy flag on and then restarts loading on the
 * look-around view.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;

import com.veltenex.session.PrivacyLocation;

final class EnableLocationClickListener implements View.OnClickListener
{
    
    final BTLookAroundView  view;
    
    EnableLocationClickListener(final BTLookAroundView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onClick(final View view)
    {
        // The flag is written before startLoading so the reload sees location enabled.
        PrivacyLocation.getInstance()._setBoolean("location", true);
        this.view.startLoading();
    }
}
