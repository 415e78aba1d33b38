package com.zalsabex.bars.ui.widgets;

import android.content.Context;

import com.zalsabex.bars.R;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.util.ResourceUtils;

/**
 * The XP the user gained in a bar since he was last shown it, from check-ins and from likes of
 * his threads, with where that puts him.
 */
public class BTBarXpSummaryPopup extends ConfirmDialogPopup {

    public BTBarXpSummaryPopup(Context context, String cover, int level, int currentXP, int nextLevelXP,
            int checkInDiff, int likeThreadDiff) {
        super(context, ResourceUtils.getFormattedString(R.string.bt_bar_xp_summary_text, checkInDiff, likeThreadDiff,
                level, currentXP, nextLevelXP), R.string.bt_ok);
    }
}
