/*
 * Shows at most one LoadingDialog at a time for a weakly held Activity context and tracks whether
 * it is showing. setContext must be called first. Show calls are ignored without a live,
 * non-finishing Activity or while a dialog already exists. dismiss and reset clear that state so
 * that a new dialog can be shown.
 */
package com.veltenex.ui.control;

import android.app.Activity;
import android.content.Context;

import com.veltenex.loop.MainLoop;

import java.lang.ref.WeakReference;

public final class ConfirmLoadingDialogManager
{
    private WeakReference<Context> contextRef;
    private LoadingDialog dialog;
    private boolean showing;
    private Runnable pendingTask;

    public final void setContext(Context context)
    {
        contextRef = new WeakReference<Context>(context);
    }
    
    public final void showDialog(final String text, final boolean cancelable)
    {
        showDialogWithListener(text, cancelable, null);
    }
    
    public final void dismiss()
    {
        reset();
    }
    
    public final void showWithListener(final String text, CancelCallback cancelListener)
    {
        showDialogWithListener(text,true, cancelListener);
    }
    
    public final boolean isShowing()
    {
        return showing;
    }
    
    private void showDialogWithListener(final String text, final boolean cancelable, CancelCallback cancelListener)
    {
        if (contextRef != null)
        {
            Context context = contextRef.get();
            if (context != null && context instanceof Activity && dialog == null && !((Activity) context).isFinishing())
            {
                dialog = new LoadingDialog(context);
                
                dialog.setCanceledOnTouchOutside(cancelable);
                dialog.setCancelable(cancelable);
                if(cancelListener != null)
                {
                    // The cancel listener is given this manager, plus the caller's cancel callback
                    // when one is provided.
                    dialog.setOnCancelListener(new DialogCancelListener(this, cancelListener));
                }
                else
                {
                    dialog.setOnCancelListener(new DialogCancelListener(this));
                }
                dialog.show();
                showing = true;
            }
        }
    }
    
    final void reset()
    {
        showing = false;
        // pendingTask, when set, is removed from the main loop so that it cannot run after the
        // reset.
        if (pendingTask != null)
        {
            MainLoop.getInstance().remove(pendingTask);
            pendingTask = null;
        }
        if (dialog != null)
        {
            // Any exception from dismissing is swallowed, and dialog is nulled either way so that
            // the next show can create a fresh one.
            try
            {
                dialog.dismiss();
            }
            catch (Exception e)
            {
                
            }
            dialog = null;
        }
    }
}
