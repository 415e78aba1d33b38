package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.veltenex.util.Logger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BarCommentDao extends BaseInfoDao<DBBarCommentInfo, Long> {
    public BarCommentDao(DatabaseHelper databaseHelper) {
        super(databaseHelper, DBBarCommentInfo.class);
    }

    public void save(DBBarCommentInfo comment) {
        try {
            getDao().createOrUpdate(comment);
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }

    public void delete(long commentId) {
        try {
            getDao().deleteById(commentId);
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }

    /**
     * The stored comments of a post, oldest first.
     */
    public List<DBBarCommentInfo> getByPost(long postId) {
        try {
            return getDao().queryBuilder().orderBy("comment_id", true).where().eq("post_id", postId).query();
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return new ArrayList<DBBarCommentInfo>();
    }
}
