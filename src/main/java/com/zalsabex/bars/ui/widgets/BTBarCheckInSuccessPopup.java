package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.veltenex.util.ResourceUtils;

/**
 * Shows next to the check-in button the XP a check-in gained.
 */
public class BTBarCheckInSuccessPopup {

    private final TextView mView;
    private PopupWindow mPopup;

    public BTBarCheckInSuccessPopup(Context context, Integer score) {
        mView = new TextView(context);
        mView.setBackgroundResource(R.drawable.bt_bar_check_in_button_shape);
        mView.setText(ResourceUtils.getFormattedString(R.string.bt_bar_check_in_xp, score != null ? score : 0));
    }

    /**
     * Offsets are from the centre of the anchor's window.
     */
    public void show(View anchor, int xOffset, int yOffset) {
        mPopup = new PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setOutsideTouchable(true);
        mPopup.showAtLocation(anchor, Gravity.CENTER, xOffset, yOffset);
    }

    public void dismiss() {
        if (mPopup != null) {
            mPopup.dismiss();
        }
    }
}
