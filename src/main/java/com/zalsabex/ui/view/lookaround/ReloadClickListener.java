/*
 * Click handler that restarts loading on the look-around view, the same single call the retry
 * handler makes.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener
{
    
    final BTLookAroundView  view;
    
    ReloadClickListener(final BTLookAroundView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onClick(final View view)
    {
        this.view.startLoading();
    }
}
