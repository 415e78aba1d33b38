/*
 * Shows the passcode lock settings screen and keeps its rows in step with the passcode state held
 * by PasscodeManager. onViewInit sets the caption and finds the three row layouts. Each onShowView
 * reads the current state again: with a passcode on, it shows all three rows and wires the
 * delay-lock and change-passcode rows. With the passcode off, only the passcode toggle row is
 * visible. The passcode toggle row is wired in both cases. Each listener gets this view so it can
 * act on the screen.
 */
package com.zalsabex.ui.view.settings.passcode;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.session.PasscodeManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

public class BTSettingPasscodeLockView extends BBBaseCloseActionView{
    /**
     * Each listener is built once per view instance with a reference to this view and reused every
     * time onShowView re-wires the rows.
     */
    private CompoundButton.OnCheckedChangeListener passcodeCheckListener = new PasscodeCheckListener(this);
    private CompoundButton.OnCheckedChangeListener delayLockCheckListener = new DelayLockCheckListener(this);
    private View.OnClickListener changePasscodeClickListener = new ChangePasscodeClickListener(this);

    private RelativeLayout passcodeCheckboxLayout;
    private RelativeLayout delayLockLayout;
    private RelativeLayout changePasscodeLayout;
    
    public BTSettingPasscodeLockView(Activity activity) {
        super(activity);
        
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceUtils.getString(R.string.label_passcode_lock));
        initViews();

    }
    
    /**
     * Looks up a row layout only while its field is still null, so the repeated calls from
     * onViewInit and onShowView reuse the views already found.
     */
    private void initViews() {
        if (passcodeCheckboxLayout == null) {
            passcodeCheckboxLayout = (RelativeLayout) findViewById(R.id.passcode_checkbox_layout);
        }
        if (delayLockLayout == null) {
            delayLockLayout = (RelativeLayout) findViewById(R.id.delay_lock_layout);
        }
        if (changePasscodeLayout == null) {
            changePasscodeLayout = (RelativeLayout) findViewById(R.id.change_passcode_layout);
        }
    }

    @Override    
    public void onShowView() {
        super.onShowView();
        // Runs the lookup again here so the three layout fields are set before the visibility code
        // below dereferences them.
        initViews();
        
        //only show the other options when passcode is on
        if(PasscodeManager.getInstance().isPasscodeEnabled()) {
            passcodeCheckboxLayout.setVisibility(View.VISIBLE);
            changePasscodeLayout.setVisibility(View.VISIBLE);
            delayLockLayout.setVisibility(View.VISIBLE);
            // The delay-lock checkbox starts from the stored delay-lock flag, and changes to it go
            // to delayLockCheckListener.
            ViewUtils.setupCheckRow(this, R.id.delay_lock_layout, R.id.delay_lock_checkbox_box, PasscodeManager.getInstance().isDelayLockEnabled(), delayLockCheckListener);
            ViewUtils.setupClickRow(this, R.id.change_passcode_layout, this.changePasscodeClickListener);
        } else {
            showPasscodeOnly();
        }
        // Set up after both branches, so the passcode toggle is always wired and its checked state
        // mirrors isPasscodeEnabled at the moment the view is shown.
        ViewUtils.setupCheckRow(this, R.id.passcode_checkbox_layout, R.id.passcode_checkbox_box, PasscodeManager.getInstance().isPasscodeEnabled(), passcodeCheckListener);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_setting_passcode_lock;
    }
 
    /**
     * Only show the passcode on option
     */
    final void showPasscodeOnly() {
        passcodeCheckboxLayout.setVisibility(View.VISIBLE);
        changePasscodeLayout.setVisibility(View.INVISIBLE);
        delayLockLayout.setVisibility(View.INVISIBLE);
    }




}
