package com.veltenex.orm.main;

import com.veltenex.bean.BBStickerInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.Collection;
import java.util.List;

/**
 * Wraps the sticker DAO: the stickers of each package, by package name. Failures are logged; reads
 * then give null.
 */
public final class LookAroundManager {
    final UserDatabaseManager manager;

    public LookAroundManager(final UserDatabaseManager manager) {
        this.manager = manager;
    }

    public final List<BBStickerInfo> getStickers(final String packageName) {
        List<BBStickerInfo> results = null;
        try {
            results = this.manager.database.getStickerInfoDao().queryForEq("package_name", packageName);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return results;
    }

    /**
     * The stickers kept under the panel's "recent" package.
     */
    public final List<BBStickerInfo> getRecentStickers() {
        return getStickers("recent");
    }

    /**
     * Returns 0 when the sticker was added, 1 when its file or version changed, 2 when it was
     * stored as it is, -1 on failure.
     */
    public final int saveSticker(final int internalId, final String packageName, final String fileName,
                                 final int version) {
        int result = -1;
        try {
            final Dao<BBStickerInfo, Integer> dao = this.manager.database.getStickerInfoDao();
            BBStickerInfo info = dao.queryBuilder().where().eq("package_name", packageName).and()
                    .eq("internal_id", internalId).queryForFirst();
            if (info == null) {
                info = new BBStickerInfo();
                info.setInternalId(internalId);
                info.setPackageName(packageName);
                result = 0;
            }
            else if (info.getVersion() != version || !fileName.equals(info.getFileName())) {
                result = 1;
            }
            else {
                return 2;
            }
            info.setFileName(fileName);
            info.setVersion(version);
            dao.createOrUpdate(info);
        }
        catch (Exception e) {
            Logger.logException(e);
            result = -1;
        }
        return result;
    }

    public final void deleteByPackage(final String packageName) {
        try {
            final DeleteBuilder<BBStickerInfo, Integer> builder = this.manager.database.getStickerInfoDao()
                    .deleteBuilder();
            builder.where().eq("package_name", packageName);
            builder.delete();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void deleteStickers(final Collection<BBStickerInfo> stickers) {
        try {
            this.manager.database.getStickerInfoDao().delete(stickers);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }
}
