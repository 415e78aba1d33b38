/*
 * Offers several ways to share a forum thread described by a ForumShareInfo. It can open the post
 * screen or the chat-selection screen found through ActivityRouter, publish the thread directly as
 * a daily-life item, post it through a Facebook feed dialog, or copy its link to the clipboard.
 * The Facebook path opens a session, requests the publish_actions permission and passes a
 * ForumShareRunnable to that request; the runnable builds the feed parameters and shows the
 * dialog. The Facebook and copy-link paths both build the thread link with getThreadUrl.
 */
package com.zalsabex.bars.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalsabex.bars.R;
import com.zalsabex.facebook.FacebookSession;
import com.zalsabex.d.facebook.PendingTaskQueue;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeSender;
import com.veltenex.loop.MainLoop;
import com.veltenex.model.RequestId;
import com.veltenex.model.share.ForumShareInfo;
import com.veltenex.session.ClipboardHelper;
import com.veltenex.session.ContextUtil;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.bridge.ChatBridge;
import com.veltenex.prefs.ActivityRouter;
import com.veltenex.prefs.ToastManager;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.Logger;
import com.veltenex.util.ReportScheduler;
import com.veltenex.util.TimeUtil;
import com.veltenex.ui.control.KeyboardUtil;
import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.widget.WebDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BTBarShareProxy {
    /**
     * shareToBuzz puts this key and value on its intent to mark it as a forum share, and puts the
     * share info's transfer string under the content key.
     */
    public static final String BUNDLE_BUZZ_POST_KEY_TYPE = "post_type";
    public static final int BUZZ_POST_TYPE_FORUM_SHARE = 11;
    public static final String BUNDLE_BUZZ_POST_CONTENT_STRING = "content_string_forum";

    public static void shareToBuzz(Context context, ForumShareInfo shareInfo) {
        Class<?> postActivityClass = ActivityRouter.getInstance().getActivityClass("BT_BUZZ_POST_ACTIVITY");
        Intent intent = new Intent(context, postActivityClass);
        intent.putExtra(BUNDLE_BUZZ_POST_KEY_TYPE, BUZZ_POST_TYPE_FORUM_SHARE);
        intent.putExtra(BUNDLE_BUZZ_POST_CONTENT_STRING, shareInfo.toTransferString());

        context.startActivity(intent);
    }

    public static void shareToChat(Context context, ForumShareInfo shareInfo) {
        // The share info is handed over through ClipboardHelper's pending slot, not through the
        // intent, which carries no extras.
        ClipboardHelper.getInstance().setPending(shareInfo);
        Class<?> sendtoClass = ActivityRouter.getInstance().getActivityClass("BT_CHAT_SELECTION_ACTIVITY");
        Intent intent = new Intent();
        intent.setClass(context, sendtoClass);
        context.startActivity(intent);
    }

    public static void shareThreadToBuzz(ForumShareInfo shareInfo) {
        // A single RequestId value serves as the item's id, its item id and the request passed to
        // DailyLifeSender, so the stored item and its send request share one id.
        RequestId requestId = new RequestId();
        long requestIdVal = requestId.getValue();
        // create an ItemInfo
        final BBDailyLifeItemInfo info = new BBDailyLifeItemInfo(requestIdVal);

        info.setItemId(requestIdVal);
        info.setTimeStamp(TimeUtil.now());
        info.setItemState(1);
        info.setUserId(MyInfoManager.getInstance().getUserIdValue());
        info.setShareMode(3);
        info.setItemType(8);

        // create a MediaInfo
        BBDailyMediaInfo mediaInfo = new BBDailyMediaInfo();

        mediaInfo.setMemo(shareInfo.toTransferString());
        mediaInfo.setMetaTag("forum");

        mediaInfo.setItemInfo(info);
        info.addMediaInfo(mediaInfo);

        // The item is saved once before the location lookup and again after it. The second save
        // stores the coordinates when a last known location exists; without one, the item is saved
        // again unchanged.
        DailyLifeManager.getInstance().saveItem(info);

        Location currentLocation = LocationService.getInstance().getLastLocation();
        if (currentLocation != null) {
            info.setLongitude(currentLocation.getLongitude());
            info.setLatitude(currentLocation.getLatitude());
        }

        DailyLifeManager.getInstance().saveItem(info);

        // The bridge is notified through a task posted to MainLoop rather than by a direct call,
        // and the item is then queued for sending.
        MainLoop.getInstance().post(new Runnable() {

            @Override
            public void run() {
                ChatBridge.getInstance().getDailyLifeBridge().onItemShared(info.getItemId());
            }
        });
        DailyLifeSender.getInstance().enqueue(requestId, info);

    }

    public static void shareToFacebook(final Activity activity, ForumShareInfo shareInfo) {
        String url = getThreadUrl(shareInfo.getThreadId());
        // The session task reads the activity through a weak reference and skips the permission
        // request if the activity is gone by the time it runs.
        final WeakReference<Activity> reference = new WeakReference<Activity>(activity);

        final ForumShareRunnable runnable = new ForumShareRunnable(activity, shareInfo, url);

        CancelableRunnable openSessionTask = new CancelableRunnable() {

            @Override
            protected final void start() {
                List<String> permissionSet = new ArrayList<String>();
                permissionSet.add("publish_actions");

                Activity activity = reference.get();
                if (activity != null) {
                    FacebookSession.getInstance().requestPermissions(activity, runnable, permissionSet, true);
                }
            }
        };

        // Pending Facebook tasks are cleared before this share's session task is handed over.
        PendingTaskQueue.clearTasks();
        FacebookSession.getInstance().openSessionAndRun(activity, true, openSessionTask);
    }

    /**
     * Passed as the task argument to requestPermissions. Its start method builds the feed dialog
     * from the share info, and it keeps the context for building the dialog, reporting and hiding
     * the keyboard on completion.
     */
    static class ForumShareRunnable extends CancelableRunnable {

        ForumShareInfo bbForumShareInfo;
        private String mUrl;
        Context context;

        public ForumShareRunnable(Context context, ForumShareInfo bbForumShareInfo, String url) {
            this.bbForumShareInfo = bbForumShareInfo;
            this.mUrl = url;
            this.context = context;
        }

        @Override
        protected void start() {
            // A null share info makes start do nothing.
            if (bbForumShareInfo != null) {
                Bundle params = new Bundle();
                params.putString("name", bbForumShareInfo.getTitle());
                params.putString("description", bbForumShareInfo.getContent());
                params.putString("link", mUrl);

                String imageUrl = null;
                // The image type selects the picture. URL uses the thumbnail URL, FILE_STORE joins
                // the file-store host and filename, and DEFAULT uses a fixed image. Any other
                // value leaves imageUrl null.
                switch (bbForumShareInfo.getImageType()) {
                    case URL: {
                        imageUrl = bbForumShareInfo.getThumbUrl();
                        break;
                    }
                    case FILE_STORE: {
                        // A stored file is linked as http, host, slash, path.
                        imageUrl = "http://" + AppConfig.fileStoreHost + "/" + bbForumShareInfo.getFilename();
                        break;
                    }
                    case DEFAULT: {
                        imageUrl = "http://cdn.example/client/app/images/forum_thread_img_facebook_default.png";
                        break;
                    }
                    default:
                        break;
                }
                // The picture parameter is added only when a non-empty URL was found. For example,
                // a URL-type share whose thumbnail URL is empty gets no picture.
                if (!TextUtils.isEmpty(imageUrl)) {
                    params.putString("picture", imageUrl);
                }

                WebDialog feedDialog = (new WebDialog.FeedDialogBuilder(context,
                        Session.getActiveSession(),
                        params)).setOnCompleteListener(new WebDialog.OnCompleteListener() {

                            @Override
                            public void onComplete(Bundle values,
                                    FacebookException error) {
                                // The success toast and report happen only when there is no error
                                // and the returned values carry a non-empty post_id.
                                if (error == null && values != null) {
                                    final String postId = values.getString("post_id");
                                    if (!TextUtils.isEmpty(postId)) {
                                        ToastManager.showToastResource(R.string.label_share_successfully);
                                        ReportScheduler.scheduleReport(context, String.valueOf(bbForumShareInfo.getThreadId()), "forum_sharing_thread_fb");
                                    }
                                }
                                if (error != null) {
                                    Logger.logError(error);
                                }

                                // The keyboard is hidden after every completion, whether it
                                // succeeded or not.
                                KeyboardUtil.hideKeyboardFromActivity(context);
                            }

                        }).build();
                // Gives the dialog window a translucent dark background.
                feedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#88000000")));
                // The dialog is shown only while ContextUtil judges its context valid; otherwise
                // it is built but never shown.
                if (ContextUtil.isContextValid(feedDialog.getContext()))
                    feedDialog.show();
            }
        }
    }

    public static void copyLink(ForumShareInfo shareInfo) {
        String url = getThreadUrl(shareInfo.getThreadId());
        ClipboardHelper.getInstance().copyText(url);
    }

    private static String getThreadUrl(long threadId) {
        String sb = "http://forum.example/go/" + threadId;

        return sb;
    }
}
