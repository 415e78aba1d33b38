/*
 * Decides when the home profile hint may appear and records that the facebook hint was dismissed,
 * both in the "popup_management" preference store.
 */
package com.zalsabex.features;

import com.zalsabex.update.AppUpdateManager;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.prefs.PrefsBase;
import com.veltenex.util.TimeUtil;

public class PopupManager extends PrefsBase
{
    private static PopupManager instance;
    
    public static PopupManager getInstance()
    {
        if (instance == null)
        {
            synchronized (PopupManager.class)
            {
                if (instance == null)
                {
                    instance = new PopupManager();
                }
            }
        }
        return instance;
    }
    
    @Override
    protected String _getPrefix()
    {
        return "popup_management";
    }

    private PopupManager()
    {
        check();
        
    }
    
    
    
    /**
     * Returns false in strict mode, when bit 4 of feature_options is clear, or when the hint flag
     * is false; for example, feature_options 6 passes because 6 & 4 = 4. A negative last-show time
     * is replaced by now and returns false. After that it returns true only when more than 48
     * hours (10 seconds in debug builds) have passed since the stored time; a default of 0 passes
     * on the first check.
     */
    public final boolean shouldShowProfileHint()
    {
        if (AppSignatureChecker.strictMode ||
                !((AppUpdateManager.getInstance()._getInt("feature_options", 0) & 4) > 0) || !_getBoolean("home_view_profile_hint",
                true))
        {
            return false;
        }
        
        if (_getInt("home_view_profile_hint_last_show", 0) < 0)
        {
            // Storing now restarts the interval, so the hint cannot show until a full interval has
            // passed.
            _setInt("home_view_profile_hint_last_show", TimeUtil.nowSeconds());
            return false;
        }
        
        int interval = AppSignatureChecker.debugBuild ? 10 : 48 * 60 * 60;

        if (TimeUtil.nowSeconds() - _getInt("home_view_profile_hint_last_show", 0) > interval)
        {
            return true;
        }
        return false;
    }
    
    public final void dismissFacebookHint(boolean isRemind)
    {
        // Debug builds leave the flag unchanged, so the facebook hint is never marked dismissed
        // there.
        if ( ! AppSignatureChecker.debugBuild)
        {
            _setBoolean("profile_view_facebook_hint", false);
        }
    }
}
