package com.zalsabex.d.facebook;

import com.veltenex.util.Logger;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;

/**
 * Last step of an image post. It logs the action result and, on a retryable CLIENT or THROTTLING
 * error with a count below 3, restarts the whole chain from the staging upload, reading path,
 * message and count from the first callback.
 */
final class ImageRetryCallback
    implements Request.Callback
{
    final ImageStoryCallback parent;

    ImageRetryCallback(ImageStoryCallback imagestorycallback)
    {
        parent = imagestorycallback;
    }

    public final void onCompleted(Response response)
    {
        Object obj = new StringBuilder(" Logging on image sharing result : ");
        Logger.debug(((StringBuilder) (obj)).append(response.toString()).toString());
        obj = response.getError();
        if (obj != null && (((FacebookRequestError) (obj)).getCategory() == FacebookRequestError.Category.CLIENT || ((FacebookRequestError) (obj)).getCategory() == FacebookRequestError.Category.THROTTLING) && parent.parent.retryCount < 3)
        {
            // parent.parent is the ImageUploadCallback, which holds the original request values
            // for the whole chain.
            FacebookPoster.uploadImagePost(parent.parent.imagePath, parent.parent.message, 1 + parent.parent.retryCount);
        }
    }
}
