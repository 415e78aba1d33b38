/*
 * Applies one package's downloaded sticker list while holding the StickerManager lock, which
 * AllPackagesCallback also takes, so the two appliers never interleave.
 */
package com.veltenex.session;

import com.veltenex.imagecache.JsonDownloadCallback;

import org.json.JSONObject;

final class PackageStickerCallback extends JsonDownloadCallback
{
    final StickerManager owner;
    private String directory;
    private int packageId;

    PackageStickerCallback(StickerManager stickerManager,
            String directory2, int packageId2)
    {
        super();
        owner = stickerManager;
        // Passed on as the package name that applyStickerJson looks up.
        directory = directory2;
        packageId = packageId2;
    }

    @Override
    protected final void onJSonObject(JSONObject obj)
    {
        synchronized (owner)
        {
            StickerManager.applyStickerJson(directory, packageId, obj);
        }
    }
}
