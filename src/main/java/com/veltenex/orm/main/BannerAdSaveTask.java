/*
 * Batch body that wipes the banner table and then writes the given items, so after a successful
 * run the table holds only those items.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBBannerAdInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Callable;

final class BannerAdSaveTask implements Callable{
    final BannerAdManager owner;
    final Dao dao;
    final Collection items;

    BannerAdSaveTask(BannerAdManager owner,Dao dao,Collection items){
        this.owner = owner;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Object call() throws SQLException{
        dao.delete(dao.queryForAll());
        BBBannerAdInfo bbBannerAdInfo;
        // The update clause saves the item the body just fetched: for [a, b] it reads a, saves a,
        // reads b, saves b, then stops.
        for (Iterator<BBBannerAdInfo> iterator = items.iterator(); iterator.hasNext(); dao.createOrUpdate(bbBannerAdInfo))
            bbBannerAdInfo = iterator.next();

        return null;
    }
}
