package com.zalsabex.ui.view.settings.notification;

import android.content.Context;
import android.widget.CompoundButton;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.AppPrefs;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

/**
 * Notification settings: notifications, their sound and vibration, kept in AppPrefs.
 */
public class BTSettingNotificationView extends BBBaseCloseActionView {
    public BTSettingNotificationView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_setting_notification;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceUtils.getString(R.string.label_notifications));
        bind(R.id.setting_notification_area, R.id.setting_notification, "notification");
        bind(R.id.setting_sound_area, R.id.setting_sound, "sound");
        bind(R.id.setting_vibration_area, R.id.setting_vibration, "vibration");
    }

    private void bind(int rowId, int checkId, final String key) {
        ViewUtils.setupSwitch(this, rowId, checkId, AppPrefs.getInstance()._getBoolean(key, true),
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        AppPrefs.getInstance()._setBoolean(key, checked);
                        ToastManager.showToastResource(R.string.label_configuration_saved);
                    }
                });
    }
}
