/*
 * Publishes text, images and links to the feed of the active session. Each call carries a retry
 * count that its callback raises by one when it re-sends after a CLIENT or THROTTLING error while
 * the count is below 3, so a call started at 0 is sent at most four times. Every method does
 * nothing unless an open active session exists. Image posts run a three-request chain: staging
 * upload, then Open Graph object, then action.
 */
package com.zalsabex.d.facebook;

import android.os.Bundle;
import android.text.TextUtils;

import com.veltenex.util.Logger;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;

import java.io.File;
import java.io.FileNotFoundException;

public final class FacebookPoster {
    public static synchronized void postStatusUpdate(String s, int i)
    {
        Session session = Session.getActiveSession();
        if (session != null && session.isOpened())
        {
            Request.newStatusUpdateRequest(session, s, new StatusRetryCallback(i, s)).executeAsync();
        }
    }

    /**
     * s is the local image path and s1 is the message. A retry from the end of the chain restarts
     * here with the staging upload.
     */
    public static synchronized void uploadImagePost(String s, String s1, int i)
    {
        Session session = Session.getActiveSession();
        if (session != null && session.isOpened())
        {
            try
            {
                Request.newUploadStagingResourceWithImageRequest(session, new File(s), new ImageUploadCallback(session, s1, i, s)).executeAsync();
            }
            catch (FileNotFoundException filenotfoundexception)
            {
                // A missing file is only logged. No callback runs, so nothing retries.
                Logger.exception(filenotfoundexception);
            }
        }
    }

    public static synchronized void shareLink(String s, String s1, int i)
    {
        Session session = Session.getActiveSession();
        if (session != null && session.isOpened())
        {
            Bundle bundle = new Bundle();
            bundle.putString("link", s);
            if (!TextUtils.isEmpty(s1))
            {
                bundle.putString("message", s1);
            }
            // Doubling each % matches the java.util.Formatter escape for a literal percent sign in
            // the URL.
            Logger.debug((new StringBuilder(" Logging on link sharing url : ")).append(s.replace("%", "%%")).toString());
            (new Request(session, "me/feed", bundle, HttpMethod.POST, new LinkRetryCallback(i, s, s1))).executeAsync();
        }
    }
}
