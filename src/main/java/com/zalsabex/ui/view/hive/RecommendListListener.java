package com.zalsabex.ui.view.hive;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.loop.BackgroundExecutor;

/**
 * The recommended threads came from the server: the Hive loads its threads again.
 */
final class RecommendListListener extends MainThreadListener {
    final BTHiveView hiveView;

    RecommendListListener(BTHiveView view) {
        hiveView = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        BackgroundExecutor.getInstance().post(new RecommendLoader(hiveView));
    }
}
