package com.zalsabex.bars.ui.widgets;

import android.app.Activity;

import com.zalsabex.bars.R;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.util.ResourceUtils;

/**
 * Tells the user that what he is looking at was removed: the bar (16), the thread (17) or the post
 * (18); closing it closes the screen when asked to.
 */
public class BTBarDeletedWarningBox extends ConfirmDialogPopup implements ConfirmBoxCallback {

    private final Activity mActivity;
    private final boolean mFinishActivity;

    public BTBarDeletedWarningBox(Activity activity, int type, boolean finishActivity) {
        super(activity, ResourceUtils.getString(type == 16 ? R.string.bt_bar_bar_removed
                : type == 17 ? R.string.bt_bar_thread_removed : R.string.bt_bar_post_removed), R.string.bt_ok);
        mActivity = activity;
        mFinishActivity = finishActivity;
        setCallback(this);
    }

    public void show() {
        showAtCenter(mActivity.getWindow().getDecorView());
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean shouldRemove) {
        if (mFinishActivity) {
            mActivity.finish();
        }
    }
}
