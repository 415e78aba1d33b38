/*
 * Click handler for every settings row, dispatched by the SettingItem in the row's tag. The
 * check-update row runs an update check in place; every other row opens its activity class.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.config2.ConfigUrls;
import com.veltenex.imagecache.ImageLoader;
import com.veltenex.util.ReportScheduler;

import java.util.Locale;

final class SettingItemClickListener implements View.OnClickListener {

    final BTSettingView settingView;

    SettingItemClickListener(BTSettingView settingView) {
        this.settingView = settingView;
    }

    @Override
    public final void onClick(View v) {
        // Only row layouts carry a SettingItem tag; other views are ignored.
        if (v.getTag() != null && v.getTag() instanceof SettingItem) {
            SettingItem item = (SettingItem)v.getTag();
            if(item.getTitleResId() == R.string.label_check_update) {
                settingView._displayOp("", true);
                AppUpdateManager app = AppUpdateManager.getInstance();
                // The key is built from the pending release version, defaulting to 417; for
                // example, 420 gives "420_checked". Locale.ENGLISH keeps the digits plain.
                int version = app._getInt("new_release_app_version", 417);
                String key = String.format(Locale.ENGLISH, "%d_checked", version);
                app._setBoolean(key, true);
                // Tag 7 is this same check-update row, so its marker is cleared as soon as it is
                // tapped.
                TextView noti = (TextView)settingView.findViewWithTag(7);
                if(noti != null) {
                    settingView.items.get(7).setSpotVisible(false);
                    noti.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                // The reply arrives in AppVersionCallback, which hides the progress indicator
                // shown above.
                ImageLoader.getInstance().queueDownloadWithCallback(ConfigUrls.apkUpdateUrl, "apk_update", settingView.appUpdateCallback);
                ReportScheduler.scheduleReport(settingView.getActivity(), "user_click", "app_update_setting_clicked");
            } else {
                settingView.startActivity(item.getActivityClass());
            }
        }
    }

}
