package com.veltenex.ui.view.passcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.session.PasscodeManager;
import com.veltenex.ui.base.BBBaseActivity;

/**
 * The passcode screen: sets a new four-digit passcode (entered twice), changes it (the old one
 * first) or unlocks the app. While locked, back leaves the app without unlocking it.
 */
public class BTPasscodeActivity extends BBBaseActivity implements View.OnClickListener {
    static final int MODE_SET = 0;
    static final int MODE_CHANGE = 1;
    static final int MODE_UNLOCK = 2;
    private static final int LENGTH = 4;

    private int mode;
    private final StringBuilder entered = new StringBuilder();
    /** The new code's first entry, waiting for its confirmation. */
    private String firstEntry;
    private TextView prompt;
    private TextView digits;
    private TextView error;

    /** Opens the screen to set a passcode. */
    public static void start(Activity activity) {
        open(activity, MODE_SET);
    }

    public static void change(Activity activity) {
        open(activity, MODE_CHANGE);
    }

    public static void unlock(Activity activity) {
        open(activity, MODE_UNLOCK);
    }

    private static void open(Activity activity, int mode) {
        Intent intent = new Intent(activity, BTPasscodeActivity.class);
        intent.putExtra("mode", mode);
        activity.startActivity(intent);
    }

    @Override
    protected boolean _isValidRequest() {
        return true;
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        mode = getIntent().getIntExtra("mode", MODE_SET);
        setContentView(R.layout.bt_passcode_layout);
        prompt = (TextView) findViewById(R.id.passcode_prompt);
        digits = (TextView) findViewById(R.id.passcode_digits);
        error = (TextView) findViewById(R.id.passcode_error);
        LinearLayout keypad = (LinearLayout) findViewById(R.id.passcode_keypad);
        LayoutInflater inflater = getLayoutInflater();
        String keys = "123456789 0<";
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(this);
            keypad.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            for (int col = 0; col < 3; col++) {
                char key = keys.charAt(row * 3 + col);
                View button = inflater.inflate(key == '<' ? R.layout.bt_passcode_image_btn : R.layout.bt_passcode_btn, line, false);
                if (key == ' ') {
                    button.setVisibility(View.INVISIBLE);
                } else if (key != '<') {
                    ((TextView) button).setText(String.valueOf(key));
                }
                button.setTag(key);
                button.setOnClickListener(this);
                line.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }
        }
        prompt.setText(mode == MODE_SET ? R.string.label_passcode_new : R.string.label_passcode_enter);
    }

    @Override
    public void onClick(View v) {
        char key = (Character) v.getTag();
        error.setText("");
        if (key == '<') {
            if (entered.length() > 0) {
                entered.deleteCharAt(entered.length() - 1);
            }
        } else if (entered.length() < LENGTH) {
            entered.append(key);
        }
        digits.setText("\u25CF\u25CF\u25CF\u25CF".substring(0, entered.length()));
        if (entered.length() == LENGTH) {
            String code = entered.toString();
            entered.setLength(0);
            digits.setText("");
            onCodeEntered(code);
        }
    }

    private void onCodeEntered(String code) {
        PasscodeManager manager = PasscodeManager.getInstance();
        if (mode == MODE_UNLOCK) {
            if (manager.unlock(code)) {
                finish();
            } else {
                error.setText(R.string.label_passcode_wrong);
            }
        } else if (mode == MODE_CHANGE) {
            if (manager.isPasscodeMatched(code)) {
                mode = MODE_SET;
                prompt.setText(R.string.label_passcode_new);
            } else {
                error.setText(R.string.label_passcode_wrong);
            }
        } else if (firstEntry == null) {
            firstEntry = code;
            prompt.setText(R.string.label_passcode_confirm);
        } else if (firstEntry.equals(code)) {
            manager.setPasscode(this, code);
            finish();
        } else {
            firstEntry = null;
            prompt.setText(R.string.label_passcode_new);
            error.setText(R.string.label_passcode_mismatch);
        }
    }

    @Override
    public void onBackPressed() {
        if (mode == MODE_UNLOCK && PasscodeManager.getInstance().isLocked()) {
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }
}
