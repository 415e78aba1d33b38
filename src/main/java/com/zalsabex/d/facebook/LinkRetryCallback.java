/*
 * Handles a link post result. It logs the response and, for a CLIENT or THROTTLING error while the
 * count is below 3, calls shareLink again with the same URL and message and the count plus one.
 */
package com.zalsabex.d.facebook;

import com.veltenex.util.Logger;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;

final class LinkRetryCallback
    implements Request.Callback
{
    final int retryCount;
    final String url;
    final String message;

    LinkRetryCallback(int i, String s, String s1)
    {
        retryCount = i;
        url = s;
        message = s1;
    }

    public final void onCompleted(Response response)
    {
        Object obj = new StringBuilder(" Logging on link sharing result : ");
        Logger.debug(((StringBuilder) (obj)).append(response.toString()).toString());
        obj = response.getError();
        // Any other error category and any success end the link post without a further request.
        if (obj != null && (((FacebookRequestError) (obj)).getCategory() == FacebookRequestError.Category.CLIENT || ((FacebookRequestError) (obj)).getCategory() == FacebookRequestError.Category.THROTTLING) && retryCount < 3)
        {
            FacebookPoster.shareLink(url, message, 1 + retryCount);
        }
    }
}
