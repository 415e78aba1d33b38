package com.veltenex.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseActivity;

/**
 * Host of an outside content plugin (the "plugin" extra names it, e.g. "youtube"): the plugin's
 * own page can't be had here, so the user gives the link to share, which comes back under
 * EXTRA_URL.
 */
public class BTPluginActivity extends BBBaseActivity implements View.OnClickListener {
    public static final int REQUEST_CODE = 1203;
    public static final Integer requestCode = Integer.valueOf(REQUEST_CODE);
    public static final String EXTRA_URL = "plugin_url";

    private EditText urlEdit;

    public static void startForResult(Activity activity, String plugin, int requestCode) {
        activity.startActivityForResult(new Intent(activity, BTPluginActivity.class).putExtra("plugin", plugin), requestCode);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        urlEdit = new EditText(this);
        urlEdit.setHint(R.string.bt_link);
        root.addView(urlEdit);
        Button ok = new Button(this);
        ok.setText(R.string.bt_ok);
        ok.setOnClickListener(this);
        root.addView(ok);
        setContentView(root);
    }

    @Override
    public void onClick(View view) {
        String url = urlEdit.getText().toString().trim();
        if (url.isEmpty()) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_URL, url));
        }
        finish();
    }
}
