package com.zalsabex.bars.beetalkapi;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.logic.processor.BTBarTCPDispatcher;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.renvemex.network.dispatch.NetworkDispatcher;
import com.renvemex.network.dispatch.ReceiveListener;
import com.renvemex.network.dispatch.SubCommand;
import com.veltenex.prefs.ToastManager;

/**
 * What the host app calls of the forum: set it up once the user is logged in (where bars are
 * enabled), and open a thread from a link, a shared post or a buzz cell.
 */
public final class BarAPI {

    private static boolean sStarted = false;

    /**
     * The forum's channel and its like button are set up on the first login; later logins keep
     * them.
     */
    public static synchronized void onAuthSuccess() {
        if (sStarted) {
            return;
        }
        sStarted = true;
        BTBarTCPDispatcher dispatcher = new BTBarTCPDispatcher();
        NetworkDispatcher.getInstance().register((SubCommand) dispatcher);
        NetworkDispatcher.getInstance().register((ReceiveListener) dispatcher);
        BTBarManager.init();
    }

    /**
     * Debug builds have the forum whatever the account's region.
     */
    public static boolean isBarEnabledForDebug() {
        return true;
    }

    /**
     * Opens the thread, at the given post when there is one (postId above 0); where the forum is
     * not enabled the user is told so instead.
     */
    public static void navigatePostView(View view, int barId, long threadId, boolean barEnabled, long postId) {
        if (!barEnabled) {
            ToastManager.showToastResource(R.string.label_bar_notification_bar_not_found);
            return;
        }
        BTBarPostsActivity.navigate(view.getContext(), barId, threadId, postId);
    }

    /**
     * A thread opened from a shared link (zalsabex://applink/forum/...).
     */
    public static void navigatePostViewFromFacebook(Context context, int barId, long threadId) {
        BTBarPostsActivity.navigate(context, barId, threadId, 0);
    }
}
