package com.zalsabex.ui.view.settings.nightmode;

import android.content.Context;
import android.widget.CompoundButton;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.AppPrefs;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

/**
 * Do-not-disturb: turns the night window of AppPrefs on and off.
 */
public class BTSettingNightModeView extends BBBaseCloseActionView {
    public BTSettingNightModeView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_setting_night_mode;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceUtils.getString(R.string.label_dont_disturb));
        ViewUtils.setupSwitch(this, R.id.setting_night_mode_area, R.id.setting_night_mode, AppPrefs.getInstance().isNightModeEnabled(),
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        AppPrefs.getInstance()._setBoolean("donotdisturb", checked);
                        ToastManager.showToastResource(R.string.label_configuration_saved);
                    }
                });
    }
}
