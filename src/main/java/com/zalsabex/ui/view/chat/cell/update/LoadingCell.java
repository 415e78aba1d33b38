/*
 * Loading spinner row that also flushes pending message ids. Callers queue ids with addMessageId
 * and choose the target with setUseOfflineQueue. On the next bind, the ids are sent in batches to
 * DiscussionManager or to BBClubChatProxyManager, and the list is then cleared. The view is an
 * ImageView that turns the loading icon through a stepped animation.
 */
package com.zalsabex.ui.view.chat.cell.update;

import RalriZo.IdInfo;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zalsabex.R;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.ui.view.chat.cell.item.ChatCell;
import com.veltenex.discussion2.DiscussionManager;

import java.util.ArrayList;
import java.util.List;

public class LoadingCell extends ChatCell {

    private boolean useOfflineQueue;
    /**
     * Filled by addMessageId and emptied on every bind that finds it non-empty.
     */
    private List<IdInfo> messageIds = new ArrayList<IdInfo>();

    @Override
    public void onBindData(View targetView) {
        if (messageIds.isEmpty() == false) {
            // push at most two batches of ten pending ids, then drop the rest
            int batchCount = (int) Math.ceil(messageIds.size() / 10.0f);
            batchCount = Math.min(batchCount, 2);
            for (int index = 0; index < batchCount; index++) {
                List<IdInfo> ids = messageIds.subList(index * 10,
                        Math.min((index + 1) * 10, messageIds.size()));
                if (useOfflineQueue) {
                    // Copies the subList because it is a view backed by messageIds, which is
                    // cleared just below; the receiver would otherwise hold a list tied to the
                    // cleared one.
                    DiscussionManager.getInstance().requestMessageIds(new ArrayList<IdInfo>(ids));
                } else {
                    BBClubChatProxyManager.getInstance().pushMessageIds(new ArrayList<IdInfo>(ids));
                }
            }

            messageIds.clear();
        }
    }

    @Override
    public View createUI(Context context) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.progress_anim);
        // Overrides the duration from the resource; with the six-step interpolator, each frame
        // lasts about 67 ms.
        anim.setDuration(400);
        anim.setInterpolator(new LoadingInterpolator(this));
        ImageView view = new ImageView(context);
        view.setImageResource(R.drawable.loading_icon);
        view.startAnimation(anim);
        return view;
    }

    public final void addMessageId(IdInfo info) {
        this.messageIds.add(info);
    }

    public final void setUseOfflineQueue(boolean flag) {
        this.useOfflineQueue = flag;
    }

    @Override
    public boolean isRightView(View targetView) {
        // Accepts any ImageView as a reusable view for this cell.
        return (targetView instanceof ImageView);
    }

    @Override
    public int getItemViewType() {
        return 38;
    }
}
