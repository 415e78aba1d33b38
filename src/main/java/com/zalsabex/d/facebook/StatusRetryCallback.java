/*
 * Handles a status update result. It logs the response and, for a CLIENT or THROTTLING error while
 * the count is below 3, posts the same text again with the count plus one.
 */
package com.zalsabex.d.facebook;

import com.veltenex.util.Logger;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;

final class StatusRetryCallback
    implements Request.Callback
{
    final int retryCount;
    final String text;

    StatusRetryCallback(int i, String s)
    {
        retryCount = i;
        text = s;
    }

    public final void onCompleted(Response response)
    {
        Object obj = new StringBuilder(" Logging on text sharing result : ");
        Logger.debug(((StringBuilder) (obj)).append(response.toString()).toString());
        obj = response.getError();
        // Other errors, and any error once the count reaches 3, end the update silently.
        if (obj != null && (((FacebookRequestError) (obj)).getCategory() == FacebookRequestError.Category.CLIENT || ((FacebookRequestError) (obj)).getCategory() == FacebookRequestError.Category.THROTTLING) && retryCount < 3)
        {
            FacebookPoster.postStatusUpdate(text, 1 + retryCount);
        }
    }
}
