/*
 * Shows BTSettingAccountView and passes activity results to FacebookSession after the base class
 * has handled them. Each UI build also sets the pw_account_spot and pw_setting_spot feature values
 * to 1.
 */
package com.zalsabex.ui.view.settings.account;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.facebook.FacebookSession;
import com.zalsabex.features.FeatureManager;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.Logger;

public class BTSettingAccountActivity extends BBBaseActionActivity
{

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        BTSettingAccountView view = new BTSettingAccountView(this);
        setContentView(view);
        
        // These values are written on every UI build, not just the first one.
        FeatureManager.getInstance()._setInt("pw_account_spot", 1);
        FeatureManager.getInstance()._setInt("pw_setting_spot", 1);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        FacebookSession.getInstance();
        FacebookSession.onActivityResult(this, requestCode, resultCode, data);
        Logger.debug("BTSettingAccountActivity onActivityResult %d %d %s", requestCode, resultCode, data);
    }
}
