/*
 * Moves whisper state from both chat message tables into a new table keyed by chat id, then
 * rebuilds each message table without its whisper columns. The rebuild copies rows to a temporary
 * backup, drops the table, re-creates it with only the kept columns, copies the rows back and
 * drops the backup. The whisper rows must be copied before the drops, since the source columns are
 * gone afterwards.
 */
package com.veltenex.db;

/**
 * This script moves the whisper state into its own table and rebuilds
 * the chat message tables without the whisper columns.
 */
final class WhisperInfoScript extends UpgradeScript {

    public WhisperInfoScript(int oldVersion, int newVersion) {
        super(0, 42);
    }

    @Override
    public String getScriptSQL() {
        // Only type 1 rows are copied, and the suffix keeps ids from the two tables apart in the
        // primary key: msgid 1234 becomes 1234_chat or 1234_discussion, and start_time takes its
        // default of 0. SELECT * from the backup relies on its column order matching the new
        // table, and userid selects into userId because SQLite column names ignore case.
        return "" +
                "CREATE TABLE IF NOT EXISTS `bb_whisper_info` (`chat_id` VARCHAR , `start_time` INTEGER DEFAULT 0 , `status` INTEGER , `timer` INTEGER DEFAULT 10, PRIMARY KEY (`chat_id`) );\n" +
                "INSERT INTO `bb_whisper_info`(`chat_id`,`status`,`timer`) SELECT (`msgid`||'_chat'),`whisper`,`whispertimer` from bb_chat_msg_info WHERE type=1;\n" +
                "INSERT INTO `bb_whisper_info`(`chat_id`,`status`,`timer`) SELECT (`msgid`||'_discussion'),`whisper`,`whispertimer` from bb_discussion_chat_msg_info WHERE type=1;\n" +
                "CREATE TEMPORARY TABLE `bb_chat_msg_info_backup` (`content` BLOB , `userid` INTEGER , `metatag` VARCHAR , `submetatag` VARCHAR , `createtime` BIGINT , `msgid` BIGINT , `fromId` INTEGER , `timestamp` INTEGER , `type` INTEGER , `state` INTEGER DEFAULT -1 , PRIMARY KEY (`msgid`) );\n" +
                "INSERT INTO `bb_chat_msg_info_backup` SELECT `content`,`userid`,`metatag`,`submetatag`,`createtime`,`msgid`,`fromId`,`timestamp`,`type`,`state` FROM `bb_chat_msg_info`;\n" +
                "DROP TABLE `bb_chat_msg_info`;\n" +
                "CREATE TABLE `bb_chat_msg_info`(`content` BLOB , `userid` INTEGER , `metatag` VARCHAR , `submetatag` VARCHAR , `createtime` BIGINT , `msgid` BIGINT , `fromId` INTEGER , `timestamp` INTEGER , `type` INTEGER , `state` INTEGER DEFAULT -1 , PRIMARY KEY (`msgid`) );\n" +
                "INSERT INTO `bb_chat_msg_info` SELECT * FROM `bb_chat_msg_info_backup`;\n" +
                "DROP TABLE `bb_chat_msg_info_backup`;\n" +
                "CREATE TEMPORARY TABLE IF NOT EXISTS `bb_discussion_chat_msg_info_backup` (`content` BLOB , `submetatag` VARCHAR , `metatag` VARCHAR , `msgid` BIGINT , `discussionid` BIGINT , `createtime` BIGINT , `timestamp` INTEGER , `type` INTEGER , `userId` INTEGER , `state` INTEGER DEFAULT -1 , PRIMARY KEY (`msgid`) );\n" +
                "INSERT INTO `bb_discussion_chat_msg_info_backup` SELECT `content`,`submetatag`, `metatag`, `msgid`,`discussionid`,`createtime`,`timestamp`,`type`,`userid`,`state` FROM `bb_discussion_chat_msg_info`;\n" +
                "DROP TABLE `bb_discussion_chat_msg_info`;\n" +
                "CREATE TABLE `bb_discussion_chat_msg_info`(`content` BLOB , `submetatag` VARCHAR , `metatag` VARCHAR , `msgid` BIGINT , `discussionid` BIGINT , `createtime` BIGINT , `timestamp` INTEGER , `type` INTEGER , `userId` INTEGER , `state` INTEGER DEFAULT -1 , PRIMARY KEY (`msgid`) );\n" +
                "INSERT INTO `bb_discussion_chat_msg_info` SELECT * FROM `bb_discussion_chat_msg_info_backup`;\n" +
                "DROP TABLE `bb_discussion_chat_msg_info_backup`;";
    }
}
