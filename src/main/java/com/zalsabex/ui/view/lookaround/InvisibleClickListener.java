/*
 * Click handler that runs the look-around privacy check listener as if its toggle were switched
 * off, then schedules a report tagged "lookaround_invisible".
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;

import com.zalsabex.ui.view.settings.privacy.LookaroundCheckListener;
import com.veltenex.util.ReportScheduler;

final class InvisibleClickListener implements View.OnClickListener
{
    
    final BTLookAroundView  view;
    
    InvisibleClickListener(final BTLookAroundView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onClick(final View view)
    {
        // A null button and false are passed directly, imitating an unchecked toggle with no real
        // view.
        new LookaroundCheckListener().onCheckedChanged(null, false);
        ReportScheduler.scheduleReport(this.view.getContext(), "on", "lookaround_invisible");
    }
}
