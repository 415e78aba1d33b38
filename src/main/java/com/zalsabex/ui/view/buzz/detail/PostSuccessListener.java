package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import android.view.View;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.buzz.ItemIdChange;
import com.veltenex.dailylife.DailyLifeManager;

/**
 * The server accepted a post: if it is this one, the screen shows it posted, under the server's id.
 */
final class PostSuccessListener extends MainThreadListener {
    final BTBuzzDetailView view;

    PostSuccessListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(Event2 event) {
        if (event != null && event.data instanceof ItemIdChange && ((ItemIdChange) event.data).oldId == view.itemInfo.getItemId()) {
            BBDailyLifeItemInfo item = DailyLifeManager.getInstance().getItemInfo(((ItemIdChange) event.data).newId);
            if (item != null) {
                view.itemInfo = item;
                view.failedView.setVisibility(View.GONE);
                view.buttonBlock.setVisibility(View.VISIBLE);
                view.deleteButton.setVisibility(View.VISIBLE);
                view.deleteButton.setOnClickListener(new DeleteClickListener(view));
                view.reloadComments();
            }
        }
    }
}
