/*
 * Handles the club sticker JSON download started by StickerManager.loadClubStickers. On success it
 * caches the raw JSON and a timestamp in the manager's prefs, appends the parsed packages to the
 * caller's lists and posts CLUB_LOAD_CHECK_IN_STICKER with TRUE on the UI bus. On failure it posts
 * the same event with FALSE.
 */
package com.veltenex.session;

import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.imagecache.JsonDownloadCallback;
import com.veltenex.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class ClubStickerCallback extends JsonDownloadCallback
{
    final StickerManager owner;
    private final List<String> icons;
    private final List<String> names;
    private final ArrayList<ArrayList<String>> stickers;

    public ClubStickerCallback(StickerManager stickerManager, List icons,
            List names, ArrayList stickers)
    {
        super();
        owner = stickerManager;
        this.icons = icons;
        this.names = names;
        this.stickers = stickers;
    }

    @Override
    public final void onError(final int rc)
    {
        super.onError(rc);
        EventBus2.post("CLUB_LOAD_CHECK_IN_STICKER", new Event2(Boolean.FALSE),
                EventBusType.UI_BUS);
    }

    @Override
    protected final void onJSonObject(JSONObject obj)
    {
        // The cached string and the clubLastUpdateKey time let getCachedClubJson skip the download
        // for the next 24 hours.
        owner._setString("CLUB_STICK_INFO", obj.toString());
        owner._setInt(owner.clubLastUpdateKey, TimeUtil.nowSeconds());

        StickerManager.parseClubPackages(obj, icons, names, stickers);
        EventBus2.post("CLUB_LOAD_CHECK_IN_STICKER", new Event2(Boolean.TRUE),
                EventBusType.UI_BUS);
    }
}
