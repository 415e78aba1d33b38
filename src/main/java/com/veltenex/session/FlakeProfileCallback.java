/*
 * JSON callback given to ImageLoader by downloadFlakeDefinition. It hands the parsed object to the
 * manager's parseFlakeDefinitions.
 */
package com.veltenex.session;

import com.veltenex.imagecache.JsonDownloadCallback;

import org.json.JSONObject;

final class FlakeProfileCallback extends JsonDownloadCallback {
    final FlakeManager manager;

    FlakeProfileCallback(FlakeManager flakeManager) {
        manager = flakeManager;
    }

    @Override
    protected final void onJSonObject(JSONObject jsonObject) {
        this.manager.parseFlakeDefinitions(jsonObject);
    }
}
