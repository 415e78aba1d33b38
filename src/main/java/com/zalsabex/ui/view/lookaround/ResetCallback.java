/*
 * Callback that passes null to two of the filter dialog's static helpers, access$2600 and then
 * access$2700, in that order.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.ui.base.SimpleCallback;

final class ResetCallback implements SimpleCallback
{
    
    final LookAroundFilterDialog  owner;
    
    ResetCallback(final LookAroundFilterDialog owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final void onCallback()
    {
        LookAroundFilterDialog.access$2600(owner, null);
        LookAroundFilterDialog.access$2700(owner, null);
    }
}
