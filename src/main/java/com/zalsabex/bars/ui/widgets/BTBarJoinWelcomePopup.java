package com.zalsabex.bars.ui.widgets;

import android.content.Context;

import com.zalsabex.bars.R;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.util.ResourceUtils;

/**
 * Welcomes a user who has just joined a bar; its icon and cover are those of the bar.
 */
public class BTBarJoinWelcomePopup extends ConfirmDialogPopup {

    public BTBarJoinWelcomePopup(Context context, String barName, String avatar, String cover) {
        super(context, ResourceUtils.getFormattedString(R.string.bt_bar_join_welcome, barName), R.string.bt_ok);
    }
}
