/*
 * First step of an image post. It receives the staging upload result and creates an Open Graph
 * object whose single image is the staged URI, then hands off to ImageStoryCallback. Its fields
 * carry the session, path, message and retry count through every later step of the chain.
 */
package com.zalsabex.d.facebook;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphObjectList;
import com.facebook.model.OpenGraphObject;

final class ImageUploadCallback
    implements Request.Callback
{
    final String message;
    final Session session;
    final String imagePath;
    final int retryCount;
    
    ImageUploadCallback(Session session, String message, int retryCount, String imagePath)
    {
        this.session = session;
        this.message = message;
        this.retryCount = retryCount;
        this.imagePath = imagePath;
    }

	@Override
	public void onCompleted(Response response) {
        GraphObject graphobject = response.getGraphObject();
        // A failed staging upload ends the chain silently. Retries happen only after the final
        // action request.
        if (graphobject != null && graphobject.getProperty("error") == null)
        {
            OpenGraphObject opengraphobject = OpenGraphObject.Factory.createForPost("zalsabex:update");
            // Title and description are set to a blank and an empty string, so only the image
            // describes the object.
            opengraphobject.setTitle(" ");
            opengraphobject.setDescription("");
            GraphObjectList graphobjectlist = GraphObject.Factory.createList(GraphObject.class);
            graphobject = GraphObject.Factory.create();
            graphobject.setProperty("url", response.getGraphObject().getProperty("uri"));
            // Marks the image as user generated, and it is the only entry in the image list.
            graphobject.setProperty("user_generated", "true");
            graphobjectlist.add(graphobject);
            opengraphobject.setImage(graphobjectlist);
            Request.newPostOpenGraphObjectRequest(session, opengraphobject, new ImageStoryCallback(this)).executeAsync();
        }
	}
}
