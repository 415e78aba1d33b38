/*
 * Stores one account binding per provider as a JSON string in a preference store keyed by the
 * provider name. It also sends bind, unbind and bound-account sync requests through the shared
 * protocol request object. A single instance is created lazily with double-checked locking and
 * registers itself for logout; logout clears the static reference, so the next getInstance call
 * builds and registers a fresh one. bindAccount saves the binding locally before sending its
 * request. unbindAccount first marks the stored binding as unbinding and saves it, then sends its
 * request.
 */
package com.zalsabex.features;

import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.discussion2.ProtocolRequests;
import com.veltenex.model.RequestId;
import com.veltenex.session.LogoutListener;
import com.veltenex.session.LogoutManager;
import com.veltenex.prefs.PrefsBase;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;

import org.json.JSONException;

public class AccountBindingManager extends PrefsBase implements LogoutListener
{
    
    /**
     * Must stay volatile: the double-checked locking in getInstance relies on it so other threads
     * never see a partly constructed instance.
     */
    private static volatile AccountBindingManager instance = null;
    public static AccountBindingManager getInstance() 
    {
        if (instance == null)
        {
            synchronized (AccountBindingManager.class)
            {
                if (instance == null)
                {
                    instance = new AccountBindingManager();
                }
            }
        }
        
        return instance;
    }
    
    @Override
    protected String _getPrefix()
    {
        return "b_accounts";
    }
    
    /**
     * Millisecond timestamp of the most recent requestSync call, taken just before that request is
     * sent.
     */
    long lastSyncTime;
    private AccountBindingManager() 
    {
        check();
        // Registering here is what lets logout() drop the singleton, so every new instance
        // registers again.
        LogoutManager.getInstance().addListener(this);
    }
  
    public final void saveBinding(BBMyAccountBindingInfo info)
    {
        try
        {
            // The provider string is the key, so saving a second binding for the same provider
            // overwrites the first. If serialization fails, nothing is written and the error is
            // only logged.
            _setString(info.getProvider(), info.toJSON());
        }
        catch (JSONException e)
        {
            Logger.error(e);
        }
    }
    
    public final BBMyAccountBindingInfo getBinding(String provider)
    {
        // An absent key yields the empty default and so a null result; a stored value that fails
        // to parse also yields null, so callers get either a fully parsed binding or null.
        final String jsonDigest = _getString(provider, "");
        BBMyAccountBindingInfo info = null;
        try
        {
            if (! jsonDigest.isEmpty())
            {
                info = new BBMyAccountBindingInfo();
                info.fromJSON(jsonDigest);                
            }
        }
        catch (JSONException e)
        {
            Logger.error(e);
            info = null;
        }
        
        return info;
    }
    
    public static boolean bindAccount(String provider, String accountName,
            String pToken, boolean force)
    {
        // The binding is stored with bind status 0 before any request goes out, so a local record
        // exists even if sending fails.
        final BBMyAccountBindingInfo info = new BBMyAccountBindingInfo(
                accountName, provider, pToken, 0);
        getInstance().saveBinding(info);
        int eventType = -1;
        // Maps the provider to an event type: "facebook" gives 0, "mobile" gives 1, and any other
        // provider leaves -1.
        switch (provider)
        {
        case "facebook":
            eventType = 0;
            break;
        case "mobile":
            eventType = 1;
            break;
        }
        final RequestId requestId;
        switch (eventType)
        {
        
        case 0:
            requestId = new RequestId(65537L);
            break;
        case 1:
            requestId = new RequestId(65541L);
            break;
        // For example, provider "email" keeps event type -1 and gets a newly constructed RequestId
        // instead of one of the two fixed values.
        default:
            requestId = new RequestId();
            break;
        }
        return ProtocolRequests.getInstance().bindAccount(provider, accountName, pToken, requestId, force);
    }
    
    /**
     * Sends an unbind request only when the stored binding has status 1; a missing binding or any
     * other status returns false without sending anything.
     */
    public final boolean unbindAccount(final String provider, final RequestId requestId)
    {
        
        BBMyAccountBindingInfo info = getBinding(provider);
        boolean status = false;
        // 1 = bound, 3 = unbinding in progress
        if (info != null && info.getBindStatus() == 1)
        {
            // Status 3 is saved before the request goes out, so a repeated call while the unbind
            // is in progress finds 3 and does nothing.
            info.setBindStatus(3);
            getInstance().saveBinding(info);
            Logger.debug("unbind account %s", provider);
            status = ProtocolRequests.getInstance().unbindAccount(provider, info.getAccountName(), info.getToken(), requestId);
        }
        
        return status;
    }
    
    public final void requestSync()
    {
        lastSyncTime = TimeUtil.nowMillis();
        ProtocolRequests.getInstance().requestBoundAccounts(new RequestId());
    }

    @Override
    public void logout()
    {
        // Only the static reference is cleared; the next getInstance call constructs a new
        // instance, which registers for logout again.
        instance = null;
    }

    public final void setAccountName(String providerId, String name)
    {
        // The key is the name argument with "_name" appended and the stored value is providerId;
        // for name "x" the key is "x_name".
        _setString(name + "_name", providerId);
    }
    
}
