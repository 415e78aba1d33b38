/*
 * Click listener that restarts loading of the look-around view it was built with, whatever view
 * was clicked.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;

final class LookAroundClickListener implements View.OnClickListener
{
    final BTLookAroundView view;

    /**
     * Any click reloads the view.
     */
    LookAroundClickListener(final BTLookAroundView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(final View view)
    {
        this.view.startLoading();
    }
}
