package com.zalsabex.ui.view.buzz.detail;

import android.view.View;
import com.zalsabex.ui.view.buzz.timeline.BTBuzzTimeLineActivity;

/**
 * The poster's avatar opens his Buzz timeline.
 */
final class AvatarClickListener implements View.OnClickListener {
    final BTBuzzDetailView view;

    AvatarClickListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        BTBuzzTimeLineActivity.start(view.getContext(), view.itemInfo.getUserId());
    }
}
