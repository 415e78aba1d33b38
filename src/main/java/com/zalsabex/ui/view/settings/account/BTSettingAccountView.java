/*
 * Renders the account settings list. onViewInit wires the contact, Facebook and password rows to
 * their click listeners. onShowView refreshes each row's status every time the view is shown, so
 * changes made elsewhere appear on return. The Facebook row reads the stored binding, the password
 * row reads the pw_change_spot feature flag, and the phone row shows MyInfoManager's phone number
 * key.
 */
package com.zalsabex.ui.view.settings.account;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.features.AccountBindingManager;
import com.zalsabex.features.FeatureManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.session.MyInfoManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

public class BTSettingAccountView extends BBBaseCloseActionView
{
    private CancelableRunnable settingsRefresh = new SettingsRefreshTask(this);

    public BTSettingAccountView(Context _context)
    {
        super(_context);
    }

    @Override
    protected int _getContentViewId()
    {
        return (R.layout.bt_setting_account);
    }

    public void onViewInit()
    {
        super.onViewInit();
        setCaption(ResourceUtils.getString(R.string.caption_account));

        {
            // The Facebook cell is made visible in code, whatever visibility the layout gives it.
            ViewUtils.setVisibility(this, R.id.setting_facebook_cell, View.VISIBLE);
        }
        {
            findViewById(R.id.contact_container).setOnClickListener(new ContactClickListener(this));
        }
        {
            findViewById(R.id.setting_facebook_cell).setOnClickListener(new FacebookCellClickListener(this));
        }

        ViewUtils.setOnClick(this, R.id.setting_zalsabex_password, new PasswordClickListener(this));
    }

    public void onShowView()
    {
        super.onShowView();

        // Show Facebook binding information.
        final BBMyAccountBindingInfo binding = AccountBindingManager.getInstance().getBinding("facebook");

        final TextView facebookUserNameView = (TextView) findViewById(R.id.facebookUserName);
        // Only a bind status of 1 counts as linked; a missing binding shows "not set".
        if (binding != null && binding.getBindStatus() == 1)
        {
            facebookUserNameView.setText(R.string.label_account_linked);
        }
        else
        {
            facebookUserNameView.setText(R.string.label_not_set);
        }

        // Show password status
        final TextView passwordNotSetView = (TextView) findViewById(R.id.password_not_set);
        final TextView passwordLabelView = (TextView) findViewById(R.id.label_zalsabex_password);
        // When the flag is on, the label gets a "new" icon on its right with 5 dp padding and the
        // row reads "not set". Otherwise both are reset, because onShowView runs again on the same
        // views.
        if (FeatureManager.getInstance().isEnabled("pw_change_spot"))
        {
            // set spot
            Drawable drawableSpot = ResourceUtils.getDrawable(R.drawable.icon_new_small);
            passwordNotSetView.setText(ResourceUtils.getString(R.string.label_not_set));
            passwordLabelView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableSpot, null);
            ScreenDensity.getInstance();
            // dpToPx converts 5 dp to pixels for the current screen density.
            passwordLabelView.setCompoundDrawablePadding(ScreenDensity.dpToPx(5));
        }
        else
        {
            // Reset
            passwordNotSetView.setText("");
            passwordLabelView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // phone number
        ViewUtils.setText(this, R.id.phone_number, MyInfoManager.getPhoneNumberKey());
    }

    public void onDestroy()
    {
        super.onDestroy();
        settingsRefresh.cancelRunnable();
    }
}
