/*
 * Builds the About settings screen. The base view inflates the layout returned by
 * _getContentViewId, and onViewInit then sets the caption and fills the version label from the
 * installed package's PackageInfo. Any exception while reading package info is logged, and setText
 * is not called.
 */
package com.zalsabex.ui.view.settings.about;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.zalsabex.R;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

public class BTSettingAboutView extends BBBaseActionView
{
    
    public BTSettingAboutView(Context context)
    {
        super(context);
        
        // Wires the action bar's home button to a listener that holds this view.
        m_actionBar.setHomeAction(new HomeActionListener(this));
        
    }
    
    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_setting_about;
    }

    public void onViewInit()
    {
        super.onViewInit();
        
        setCaption(ResourceUtils.getString(R.string.title_about));
        
        // getPackageInfo with flags 0 throws NameNotFoundException when AppConfig.packageName is
        // not installed, and the catch below passes that to the logger.
        try {
            PackageInfo packageInfo = AppContext.getApplication()
                    .getPackageManager().getPackageInfo(AppConfig.packageName, 0);
            
            //The version information view at the about page 
            String versionString = String.format( "ZalsaBex %1$s (%2$d)", packageInfo.versionName, 417);
            
            // The label reads like "ZalsaBex X.Y (417)": the package versionName followed by the
            // fixed number 417.
            ViewUtils.setText(this, R.id.zalsabex_version, versionString);
        
        } catch (Exception e) {
            Logger.error(e);
        }
    }
    
    
    public void onDestroy(){
    	super.onDestroy();
    	
    }

}
