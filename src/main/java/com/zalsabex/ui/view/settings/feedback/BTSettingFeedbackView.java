package com.zalsabex.ui.view.settings.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

/**
 * Feedback: the text the user writes goes out through the device's mail app.
 */
public class BTSettingFeedbackView extends BBBaseCloseActionView {
    public BTSettingFeedbackView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_setting_feedback;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceUtils.getString(R.string.label_feedback));
        ViewUtils.setOnClick(this, R.id.feedback_send_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = ((EditText) findViewById(R.id.feedback_text)).getText().toString();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_SUBJECT, ResourceUtils.getString(R.string.label_feedback));
                intent.putExtra(Intent.EXTRA_TEXT, text);
                getActivity().startActivity(Intent.createChooser(intent, ResourceUtils.getString(R.string.label_feedback)));
                finishActivity();
            }
        });
    }
}
