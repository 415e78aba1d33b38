package com.veltenex.orm.main;

import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.util.Logger;

import java.util.List;

/**
 * Wraps the sticker package DAO, keyed by package id. Failures are logged; reads then give null.
 */
public final class StickerPackageStore {
    final UserDatabaseManager manager;

    public StickerPackageStore(final UserDatabaseManager manager) {
        this.manager = manager;
    }

    public final List<BBStickerPackageInfo> getAll() {
        List<BBStickerPackageInfo> results = null;
        try {
            results = this.manager.database.getStickerPackageInfoDao().queryForAll();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return results;
    }

    public final BBStickerPackageInfo getById(final int packageId) {
        BBStickerPackageInfo result = null;
        try {
            result = this.manager.database.getStickerPackageInfoDao().queryForId(packageId);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }

    public final BBStickerPackageInfo getByName(final String packageName) {
        BBStickerPackageInfo result = null;
        try {
            result = this.manager.database.getStickerPackageInfoDao().queryBuilder().where()
                    .eq("package_name", packageName).queryForFirst();
        }
        catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }

    public final void save(final BBStickerPackageInfo info) {
        try {
            this.manager.database.getStickerPackageInfoDao().createOrUpdate(info);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void delete(final BBStickerPackageInfo info) {
        try {
            this.manager.database.getStickerPackageInfoDao().delete(info);
        }
        catch (Exception e) {
            Logger.logException(e);
        }
    }
}
