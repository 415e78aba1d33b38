package com.veltenex.db;

/**
 * Version 48: messages from users who are not buddies get a table of their own.
 */
final class SupportNonBuddyChatScript extends UpgradeScript {

    protected SupportNonBuddyChatScript(int oldVersion, int newVersion) {
        super(0, 48);
    }

    @Override
    public String getScriptSQL() {
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE IF NOT EXISTS `bb_non_buddy_chat_msg_info` (`content` BLOB , `send_content` BLOB , ");
        builder.append("`userid` INTEGER , `metatag` VARCHAR , `submetatag` VARCHAR , `tag` VARCHAR , `msgid` BIGINT , ");
        builder.append("`fromId` INTEGER , `timestamp` INTEGER , `usage` INTEGER DEFAULT 0 , PRIMARY KEY (`msgid`) );");
        builder.append("CREATE INDEX IF NOT EXISTS `bb_non_buddy_chat_msg_info_userid_idx` ON `bb_non_buddy_chat_msg_info` ( `userid` );");
        return builder.toString();
    }
}
