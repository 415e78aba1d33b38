package com.zalsabex.ui.view.lookaround;

import android.view.View;

/**
 * Closes the filter dialog without changing the filter.
 */
final class CancelClickListener implements View.OnClickListener
{
    final LookAroundFilterDialog owner;

    CancelClickListener(final LookAroundFilterDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view)
    {
        owner.dialog.dismiss();
    }
}
