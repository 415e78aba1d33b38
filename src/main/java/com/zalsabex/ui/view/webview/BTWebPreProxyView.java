/*
 * Shows a transparent placeholder with no action bar while a public account's user info is
 * requested, then forwards to BTWebViewActivity. startLoading keeps the arguments, asks
 * AvatarManager for the user info with a callback, shows a progress overlay and posts a timeout
 * task. openWebView finishes the flow, and onDestroy cancels both runnables.
 */
package com.zalsabex.ui.view.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.loop.MainLoop;
import com.veltenex.discussion2.NetworkUtils;
import com.veltenex.session.AvatarManager;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceUtils;

public class BTWebPreProxyView extends BBBaseActionView
{
    /**
     * Posted by startLoading with a 10 second delay on a fast network and 15 seconds otherwise.
     */
    CancelableRunnable timeoutTask = new PreProxyTimeoutTask(this);
    Bundle args;
    
    public BTWebPreProxyView(Context context)
    {
        super(context);
    }

    // Opens the web view screen with the given arguments and closes this one.
    final void openWebView(Bundle bundle)
    {
        _hideOp();
        // The fixed avatar id and label strings are added to the caller's bundle, replacing any
        // values already stored under those keys. Finishing after startActivity takes this screen
        // off the back stack.
        bundle.putLong("b.avatar.id", 1L);
        bundle.putString("b.pa.name", ResourceUtils.getString(R.string.label_public_account));
        bundle.putString("b.pa.id", ResourceUtils.getString(R.string.label_user_id));
        Intent intent = new Intent();
        intent.setClass(getActivity(), BTWebViewActivity.class);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
        getActivity().finish();
    }
    
    @Override
    public void onViewInit()
    {
        super.onViewInit();
        setBackgroundColor(ResourceUtils.getColor(R.color.zalsabex_color_transparent));
        m_actionBar.setVisibility(GONE);
    }

    @Override
    protected int _getContentViewId()
    {
        return 0;
    }

    @Override
    protected View _createContentView(Context context)
    {
        LinearLayout layout = new LinearLayout(context);
        return layout;
    }

    
    private CancelableRunnable loadCallback = new PreProxyCallback(this);
    
    public final void startLoading(Bundle data)
    {
    	args = data;
    	// b.paid is read as an int, so a missing key gives 0.
    	int paId = data.getInt("b.paid");
        AvatarManager.getInstance().requestUserInfo(paId, loadCallback);
        _displayOp("loading", false);
        
    	if (NetworkUtils.isFastNetwork(getActivity()))
        {
        	MainLoop.getInstance().postDelayed(timeoutTask, 10 * 1000);
        }
        else
        {
        	MainLoop.getInstance().postDelayed(timeoutTask, 15 * 1000);
        }
    }
    
    @Override
    public void onDestroy()
    {
    	super.onDestroy();
    	
    	// Both runnables are cancelled and dropped, after the base view has been destroyed.
    	if (timeoutTask != null)
        {
            timeoutTask.cancelRunnable();
            timeoutTask = null;
        }
    	if (loadCallback != null)
        {
            loadCallback.cancelRunnable();
            loadCallback = null;
        }
    }
}
