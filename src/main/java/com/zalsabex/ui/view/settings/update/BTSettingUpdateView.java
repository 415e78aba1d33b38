package com.zalsabex.ui.view.settings.update;

import android.content.Context;
import android.widget.CompoundButton;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.UiPrefs;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

/**
 * Whether the app looks for a new version by itself ("auto_update", read by AppUpdateManager).
 */
public class BTSettingUpdateView extends BBBaseCloseActionView {
    public BTSettingUpdateView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_setting_update;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceUtils.getString(R.string.label_change_update_setting));
        ViewUtils.setupSwitch(this, R.id.setting_auto_update_area, R.id.setting_auto_update, UiPrefs.getInstance()._getBoolean("auto_update", true),
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        UiPrefs.getInstance()._setBoolean("auto_update", checked);
                        ToastManager.showToastResource(R.string.label_configuration_saved);
                    }
                });
    }
}
