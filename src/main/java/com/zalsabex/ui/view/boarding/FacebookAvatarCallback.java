/*
 * Handles the Facebook Graph response for the user's picture. On success it reads the URL under
 * "data", downloads and caches the image off the UI thread, and then sets the avatar id on the UI
 * thread. A response with an error is ignored.
 */
package com.zalsabex.ui.view.boarding;

import com.facebook.Request;
import com.facebook.Response;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import com.veltenex.util.Logger;

final class FacebookAvatarCallback implements Request.Callback{
    final BTRegistrationThirdStepView view;
    
    FacebookAvatarCallback(BTRegistrationThirdStepView view) {
        this.view = view;
    }


    public final void onCompleted(Response response) {
        if (response.getError() == null) {
            try {
                // The "data" property must be a JSON object with a "url" string. A missing key
                // throws JSONException, and a bad address throws MalformedURLException; both are
                // only logged.
                JSONObject data = (JSONObject) response.getGraphObject().getProperty("data");
                URL url = new URL(data.getString("url"));
                // Downloads the picture in the background, then sets it on the avatar control.
                bolts.Task.callInBackground(new AvatarDownloadTask(this, url)).continueWith(new AvatarSetterThen(this), bolts.Task.UI_THREAD_EXECUTOR);
            } catch (MalformedURLException | JSONException e) {
                Logger.logException(e);
            }
        }
    }
}
