package com.zalsabex.bars.ui.widgets;

import android.content.Context;

import com.zalsabex.bars.R;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.util.ResourceUtils;

/**
 * The user's level in a bar and his XP towards the next one.
 */
public class BTBarLevelDescriptionPopup extends ConfirmDialogPopup {

    public BTBarLevelDescriptionPopup(Context context, String cover, int level, int currentXP, int nextLevelXP) {
        super(context, ResourceUtils.getFormattedString(R.string.bt_bar_level_description, level, currentXP, nextLevelXP),
                R.string.bt_ok);
    }
}
