/*
 * Second step of an image post. After the Open Graph object is created, it posts an explicitly
 * shared action that refers to the new object's id and carries the optional message.
 * ImageRetryCallback handles that action's result.
 */
package com.zalsabex.d.facebook;

import android.text.TextUtils;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphObject;
import com.facebook.model.OpenGraphAction;

/**
 * Chain step that builds the sharing action from the created object's id.
 */
final class ImageStoryCallback
    implements Request.Callback
{
    final ImageUploadCallback parent;

    ImageStoryCallback(ImageUploadCallback imageuploadcallback)
    {
        parent = imageuploadcallback;
    }

    public final void onCompleted(Response response)
    {
        GraphObject graphobject = response.getGraphObject();
        // If the response has no graph object or has an error property, the chain ends here with
        // no retry.
        if (graphobject != null && graphobject.getProperty("error") == null)
        {
            String id = (String)response.getGraphObject().getProperty("id");
            graphobject = GraphObject.Factory.create(OpenGraphAction.class);
            graphobject.setProperty("update", id);
            graphobject.setProperty("fb:explicitly_shared", "true");
            if (!TextUtils.isEmpty(parent.message))
            {
                graphobject.setProperty("message", parent.message);
            }
            Request.newPostRequest(parent.session, "/me/zalsabex:post", graphobject, new ImageRetryCallback(this)).executeAsync();
        }
    }
}
