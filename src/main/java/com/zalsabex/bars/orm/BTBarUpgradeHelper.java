/*
 * Supplies the schema changes for the bar database as UpgradeScript objects, each returning raw
 * SQL that adds a column or creates a table or index. DatabaseHelper builds this helper with the
 * old and new version numbers and calls runAllUpgrades, which comes from DatabaseUpgrader.
 * loadScripts fills the inherited scripts list that this process works through. The second
 * constructor argument of the scripts runs from 2 to 12, and the last one matches DATABASE_VERSION
 * of 12 in DatabaseHelper.
 */
package com.zalsabex.bars.orm;

import android.database.sqlite.SQLiteDatabase;

import com.veltenex.db.DatabaseUpgrader;
import com.veltenex.db.UpgradeScript;

public class BTBarUpgradeHelper extends DatabaseUpgrader
{
    /**
     * Adds user_id to bb_bar_audit_info, and rows already present get 0 through the DEFAULT
     * clause.
     */
    private UpgradeScript mAddApplicantId =  new UpgradeScript(0, 2)
    {
        @Override
        public String getScriptSQL()
        {
            return "ALTER TABLE 'bb_bar_audit_info' ADD COLUMN 'user_id' INTEGER DEFAULT 0;";
        }
    };
    
    /**
     * Returns four statements in one string: the draft table keyed by draft_id, then one index
     * each on bar_id, thread_id and post_id.
     */
    private UpgradeScript mAddBarDraft = new UpgradeScript(0, 2) {

        @Override
        public String getScriptSQL()
        {
            return "CREATE TABLE `bb_bar_draft` ("
                    + "`draft_id` VARCHAR, "
                    + "`bar_id` INTEGER, "
                    + "`thread_id` BIGINT, "
                    + "`post_id` BIGINT, "
                    + "`content_info` VARCHAR, "
                    + "PRIMARY KEY (`draft_id`) ) ;"
                    
                    + " CREATE INDEX `bb_bar_draft_bar_id_idx` ON `bb_bar_draft` (`bar_id`) ;"
                    + "CREATE INDEX `bb_bar_draft_thread_id_idx` ON `bb_bar_draft` (`thread_id`) ;"
                    + "CREATE INDEX `bb_bar_draft_post_id_idx` ON `bb_bar_draft` (`post_id`) ;";
        }
        
    };

    /**
     * Adds last_read_total_floor_num, with 0 for thread rows that already exist.
     */
    private UpgradeScript mAddThreadReadColumn = new UpgradeScript(0, 3) {
        
        @Override
        public String getScriptSQL()
        {
            return "ALTER TABLE `bb_bar_thread_info` ADD COLUMN `last_read_total_floor_num` INTEGER DEFAULT 0;";
        }
    };

    private UpgradeScript mAddRank = new UpgradeScript(0, 4) {

        @Override
        public String getScriptSQL()
        {
            return "ALTER TABLE 'bb_bar_category' ADD COLUMN 'rank' INTEGER DEFAULT 0;";
        }
        
    };
    
    /**
     * A second read-progress column on bb_bar_thread_info, next to the one added with argument 3.
     */
    private UpgradeScript mAddThreadLastReadFloorColumn = new UpgradeScript(0, 5) {

        @Override
        public String getScriptSQL()
        {
            return "ALTER TABLE `bb_bar_thread_info` ADD COLUMN `last_read_floor_num` INTEGER DEFAULT 0;";
        }
        
    };

    /**
     * Shares the second argument 6 with mAddDailyScoreInfoDB, and the two are added to the list in
     * this order.
     */
    private UpgradeScript mAddCheckInScoreColumnToDBMemberInfo = new UpgradeScript(0, 6) {

        @Override
        public String getScriptSQL()
        {
            return "ALTER TABLE `bb_bar_member_info` ADD COLUMN `check_in_score` INTEGER DEFAULT 0;";
        }
        
    };
    
    /**
     * Holds one row per bar, keyed by bar_id, and both displayed scores start at 0.
     */
    private UpgradeScript mAddDailyScoreInfoDB = new UpgradeScript(0, 6) {

        @Override
        public String getScriptSQL()
        {
            return "CREATE TABLE `bb_bar_score_info` (" +
            		"`bar_id` INTEGER, " +
            		"`last_display_check_in_score` INTEGER DEFAULT 0, " +
            		"`last_display_like_score` INTEGER DEFAULT 0, " +
            		"PRIMARY KEY (`bar_id`) );";
        }
        
    };
    
    /**
     * A BLOB with no default, so existing rows hold NULL in liked_user_id_list.
     */
    private UpgradeScript mAddThreadUserLikeIdListColumn = new UpgradeScript(0, 7) {

        @Override
        public String getScriptSQL()
        {
            return "ALTER TABLE `bb_bar_thread_info` ADD COLUMN `liked_user_id_list` BLOB;";
        }
    };
    
    /**
     * Besides adding view_count, this sets stat_time to 0 on every existing row of
     * bb_bar_thread_info.
     */
    private UpgradeScript mAddViewCountColumnToThread = new UpgradeScript(0, 8)
    {
        @Override
        public String getScriptSQL()
        {
            return "ALTER TABLE `bb_bar_thread_info` ADD COLUMN `view_count` LONG DEFAULT 0;" +
            		"UPDATE `bb_bar_thread_info` SET `stat_time` = 0;";
        }
    };

    /**
     * Two ALTER statements in one string, adding like_count and is_liked, both defaulting to 0.
     */
    private UpgradeScript mAddLikeCountIslikedColumnsToPostInfo = new UpgradeScript(0, 9)
    {
        @Override
        public String getScriptSQL()
        {
            return "ALTER TABLE `bb_bar_post` ADD COLUMN `like_count` INTEGER DEFAULT 0;" +
            "ALTER TABLE `bb_bar_post` ADD COLUMN `is_liked` INTEGER DEFAULT 0";
        }
    }; 
    
    private UpgradeScript mAddRankColumnToRecommendThread = new UpgradeScript(0, 10)
    {
        @Override
        public String getScriptSQL()
        {
            return "ALTER TABLE `bb_recommended_thread` ADD COLUMN `rank` INTEGER DEFAULT 0;";
        }
    };

    private UpgradeScript mAddThreadOrder = new UpgradeScript(0, 11)
    {
        @Override
        public String getScriptSQL()
        {
            return "ALTER TABLE `bb_bar_info` ADD COLUMN `thread_order` INTEGER DEFAULT 0;";
        }
    };

    /**
     * Keyed by daily_id. Unlike the draft table, bar_id, thread_id and post_id get no indexes
     * here.
     */
    private UpgradeScript mAddBarDailyTable = new UpgradeScript(0, 12)
    {
        @Override
        public String getScriptSQL()
        {
            return "CREATE TABLE `bb_bar_daily_info` (" +
                    "`daily_id` INTEGER, " +
                    "`bar_id` INTEGER, " +
                    "`thread_id`  BIGINT, " +
                    "`post_id` BIGINT, " +
                    "PRIMARY KEY (`daily_id`));";
        }
    };



    /**
     * Passes the open database and both version numbers straight to DatabaseUpgrader.
     */
    public BTBarUpgradeHelper(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        super(database, oldVersion, newVersion);
    }

    /**
     * Scripts are added in rising order of their second constructor argument. A new script goes at
     * the end with the next number, and DATABASE_VERSION in DatabaseHelper must rise with it, or
     * onUpgrade skips the upgrade.
     */
    @Override
    protected void loadScripts()
    {
        scripts.add(mAddApplicantId);
        scripts.add(mAddBarDraft);
        scripts.add(mAddThreadReadColumn);
        scripts.add(mAddRank);
        scripts.add(mAddThreadLastReadFloorColumn);
        scripts.add(mAddCheckInScoreColumnToDBMemberInfo);
        scripts.add(mAddDailyScoreInfoDB);
        scripts.add(mAddThreadUserLikeIdListColumn);
        scripts.add(mAddViewCountColumnToThread);
        scripts.add(mAddLikeCountIslikedColumnsToPostInfo);
        scripts.add(mAddRankColumnToRecommendThread);
        scripts.add(mAddThreadOrder);
        scripts.add(mAddBarDailyTable);
    }
}
