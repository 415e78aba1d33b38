/*
 * Parses the photo query response on the background executor. It gathers the src_big URL from each
 * entry of the data array, caps the list at the current user's avatar limit, and starts
 * FacebookAvatarImporter with the runnable first given to fetchProfilePhotos. A response without a
 * data array, or a JSON error, resets state through FacebookSession.runWithoutSession instead.
 */
package com.zalsabex.facebook;

import com.veltenex.session.AvatarManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.util.Logger;
import com.zalsabex.d.facebook.FacebookAvatarImporter;
import com.facebook.Response;
import com.facebook.model.GraphObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ProfilePhotosTask implements Runnable {
	final PhotoRequestCallback parent;
	final Response response;

	ProfilePhotosTask(PhotoRequestCallback parent, Response response) {
		this.parent = parent;
		this.response = response;
	}

	@Override
	public final void run() {
		GraphObject objects = response.getGraphObject();
		if (objects != null && objects.getInnerJSONObject() != null
				&& objects.getInnerJSONObject().has("data")) {
			ArrayList<String> photoURLs = new ArrayList<String>();
			try {
				JSONArray data = objects.getInnerJSONObject().getJSONArray(
						"data");
				JSONObject object;
				for (int idx = 0; idx < data.length(); ++idx) {
					object = data.getJSONObject(idx);
					// Entries without a src_big field are skipped, so the list can hold fewer URLs
					// than data has entries.
					if (object.has("src_big")) {
						photoURLs.add(object.getString("src_big"));
					}
				}
				int userid = MyInfoManager.getInstance().getUserIdValue();
				// import at most as many photos as the user's avatar slots allow
				int max = AvatarManager.getInstance().getMaxAvatarCount(userid);
				// Example: with 7 URLs and a max of 5, the first 5 are imported; with 3 URLs and a
				// max of 5, all 3 are. A max of 0 passes an empty subList.
				if (max <= photoURLs.size()) {
					FacebookAvatarImporter.start(
							photoURLs.subList(0, max),
							parent.parent, null);
				} else {
					FacebookAvatarImporter.start(photoURLs,
							parent.parent, null);
				}
			} catch (JSONException e) {
				Logger.logException(e);
				FacebookSession.runWithoutSession();
			}
		} else {
			FacebookSession.runWithoutSession();
		}
	}
}
