package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarDraft;
import com.veltenex.util.Logger;

import java.sql.SQLException;

/**
 * Drafts by bar, thread and post; a new thread's draft has thread and post id 0.
 */
public class BarDraftDao extends BaseInfoDao<DBBarDraft, String> {
    public BarDraftDao(DatabaseHelper databaseHelper) {
        super(databaseHelper, DBBarDraft.class);
    }

    public DBBarDraft getNewThreadDraft(int barId) {
        try {
            return getDao().queryForId(new DBBarDraft(barId, 0, 0, null).getDraftId());
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return null;
    }

    public void saveNewThreadDraft(int barId, String content) {
        try {
            getDao().createOrUpdate(new DBBarDraft(barId, 0, 0, content));
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }

    public void deleteNewThreadDraft(int barId) {
        try {
            getDao().deleteById(new DBBarDraft(barId, 0, 0, null).getDraftId());
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }
}
