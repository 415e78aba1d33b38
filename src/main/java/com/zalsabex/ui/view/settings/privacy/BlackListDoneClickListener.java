/*
 * Returns the grid's current user ids to the calling activity under "black_listed" with RESULT_OK,
 * then closes the screen. BlackListResultCallback reads the same key.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.content.Intent;
import android.view.View;
import android.app.Activity;

final class BlackListDoneClickListener implements View.OnClickListener {
    BlackListDoneClickListener(BTBlackListUserView view) {
        this.view = view;
    }

    public final void onClick(View view1) {
        Intent intent = new Intent();
        intent.putIntegerArrayListExtra("black_listed", view.blackListGrid.getUserList());
        view.getActivity().setResult(Activity.RESULT_OK, intent);
        view.finishActivity();
    }

    private final BTBlackListUserView view;
}
