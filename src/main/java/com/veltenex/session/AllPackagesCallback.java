/*
 * Receives the downloaded full package list and applies it to the sticker manager, holding the
 * manager's lock and passing install as false.
 */
package com.veltenex.session;

import com.veltenex.imagecache.JsonDownloadCallback;

import org.json.JSONObject;

final class AllPackagesCallback extends JsonDownloadCallback
{
    final StickerManager owner;

    AllPackagesCallback(StickerManager stickerManager)
    {
        super();
        owner = stickerManager;
    }

    @Override
    public final void onJSonObject(JSONObject json)
    {
        synchronized (owner)
        {
            owner.applyPackageJson(json, false);
        }
    }
}
