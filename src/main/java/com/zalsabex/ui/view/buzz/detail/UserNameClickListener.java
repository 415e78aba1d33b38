package com.zalsabex.ui.view.buzz.detail;

import android.view.View;
import com.zalsabex.ui.view.buzz.timeline.BTBuzzTimeLineActivity;

/**
 * The poster's name opens his Buzz timeline.
 */
final class UserNameClickListener implements View.OnClickListener {
    final BTBuzzDetailView view;

    UserNameClickListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        BTBuzzTimeLineActivity.start(view.getContext(), view.itemInfo.getUserId());
    }
}
