/*
 * Settings screen with a list of rows, one per settings area, plus a logout button. onViewInit
 * fills the items list, then hands it to SettingsAdapter, which builds one row per item. The
 * adapter tags each row's text with the row's index, and onShowView later finds rows by those
 * indexes to show or hide "new" markers. Clicks on rows go to SettingItemClickListener, and the
 * manual update check reports back through appUpdateCallback.
 */
package com.zalsabex.ui.view.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.features.FeatureManager;
import com.zalsabex.ui.view.settings.about.BTSettingsAboutActivity;
import com.zalsabex.ui.view.settings.account.BTSettingAccountActivity;
import com.zalsabex.ui.view.settings.feedback.BTSettingsFeedbackActivity;
import com.zalsabex.ui.view.settings.nightmode.BTSettingNightModeActivity;
import com.zalsabex.ui.view.settings.notification.BTSettingNotificationActivity;
import com.zalsabex.ui.view.settings.passcode.BTSettingPasscodeLockActivity;
import com.zalsabex.ui.view.settings.preference.BTSettingPreferenceActivity;
import com.zalsabex.ui.view.settings.privacy.BTSettingPrivacyActivity;
import com.zalsabex.ui.view.settings.update.BTSettingUpdateActivity;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.config2.AppConfig;
import com.veltenex.device.PlayServicesUtil;
import com.veltenex.imagecache.JsonDownloadCallback;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

import java.util.ArrayList;
import android.widget.LinearLayout;

/**
 * Profile 'Settings' screen.
 */
public class BTSettingView extends BBBaseCloseActionView {
    /**
     * One listener serves every row; the adapter attaches it, and it reads the SettingItem stored
     * as the row's tag.
     */
    View.OnClickListener itemClickListener = new SettingItemClickListener(this);
    /**
     * Kept as a field so every update check reuses the same callback, which refers back to this
     * view.
     */
    JsonDownloadCallback appUpdateCallback = new AppVersionCallback(this);
    /**
     * Order matters: indexes 0, 2 and 7 are looked up by position here and in
     * SettingItemClickListener.
     */
    ArrayList<SettingItem> items;
    /**
     * Created on the first logout tap by LogoutClickListener and reused for later popups.
     */
    ConfirmBoxCallback logoutDialog;

    public BTSettingView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_profile_settings;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        BBNoScrollListView panel = (BBNoScrollListView)this.findViewById(R.id.setting_panel);
        panel.setOrientation(LinearLayout.VERTICAL);
        this.setCaption(ResourceUtils.getString(R.string.title_settings));

        // Fixed rows take indexes 0 to 6: accounts 0, preferences 1, notifications 2,
        // do-not-disturb 3, passcode 4, privacy 5, feedback 6.
        this.items = new ArrayList<SettingItem>();
        this.items.add(new SettingItem(R.string.label_my_accounts, R.drawable.settings_account_icon, false, BTSettingAccountActivity.class));
        this.items.add(new SettingItem(R.string.title_preferences, R.drawable.settings_preferences_icon, false, BTSettingPreferenceActivity.class));
        this.items.add(new SettingItem(R.string.label_notifications, R.drawable.settings_notifications_icon, false, BTSettingNotificationActivity.class));
        this.items.add(new SettingItem(R.string.label_dont_disturb, R.drawable.settings_nightmode_icon, false, BTSettingNightModeActivity.class));
        this.items.add(new SettingItem(R.string.label_passcode_lock, R.drawable.icon_passcode, false, BTSettingPasscodeLockActivity.class));
        this.items.add(new SettingItem(R.string.label_privacy, R.drawable.settings_privacy_icon, false, BTSettingPrivacyActivity.class));
        this.items.add(new SettingItem(R.string.label_feedback, R.drawable.settings_feedback_icon, false, BTSettingsFeedbackActivity.class));
        // In test mode check-update becomes index 7 and update settings index 8, pushing About to
        // 9; check-update has no activity because its click is handled in place.
        if(AppConfig.isAndroidTestMode) {
            this.items.add(new SettingItem(R.string.label_check_update, R.drawable.settings_update_icon, false, null));
            this.items.add(new SettingItem(R.string.label_change_update_setting, R.drawable.settings_update_icon, false, BTSettingUpdateActivity.class));
        }
        this.items.add(new SettingItem(R.string.label_about, R.drawable.settings_about_icon, false, BTSettingsAboutActivity.class));

        // The adapter reads items directly, so the list must be filled before the adapter is set
        // and refreshed.
        panel.setAdapter(new SettingsAdapter(this));
        panel.refresh();
        ViewUtils.bindClick(this, R.id.logout_btn, new LogoutClickListener(this));
    }

    @Override
    public void onShowView() {
        super.onShowView();
        // The tags are row positions set by the adapter: 2 is Notifications and 0 is My Accounts.
        TextView notiTextView = (TextView)this.findViewWithTag(2);
        TextView accountTextView = (TextView)this.findViewWithTag(0);
        Drawable icon;
        if(notiTextView != null) {
            // setSpotVisible keeps the item's state in step with the drawable set on the text
            // view.
            if(PlayServicesUtil.hasGoogleAccount() || AppConfig.reportEnabled) {
                this.items.get(2).setSpotVisible(false);
                notiTextView.setCompoundDrawables(null, null, null, null);
            } else {
                this.items.get(2).setSpotVisible(true);
                icon = ResourceUtils.getDrawable(R.drawable.icon_new_small);
                notiTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            }
        }

        if(accountTextView != null) {
            // The account marker follows the pw_account_spot feature flag: off clears it, on shows
            // it.
            if(!FeatureManager.getInstance().isEnabled("pw_account_spot") || accountTextView == null) {
                this.items.get(0).setSpotVisible(false);
                accountTextView.setCompoundDrawables(null, null, null, null);
            } else {
                this.items.get(0).setSpotVisible(true);
                icon = ResourceUtils.getDrawable(R.drawable.icon_new_small);
                accountTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            }
        }

        // Tag 7 is the check-update row only in test mode, which is the only case where this block
        // runs.
        if(AppConfig.isAndroidTestMode) {
            notiTextView = (TextView)this.findViewWithTag(7);
            if(notiTextView != null) {
                AppUpdateManager app = AppUpdateManager.getInstance();
                boolean newRelease = app.isNewReleaseReminderNeeded();
                if(newRelease) {
                    this.items.get(7).setSpotVisible(true);
                    icon = ResourceUtils.getDrawable(R.drawable.icon_new_small);
                    notiTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                } else {
                    this.items.get(7).setSpotVisible(false);
                    notiTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        }

    }
}
