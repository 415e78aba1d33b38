package com.veltenex.db;

/**
 * Version 49: the table of the users' extended profile (icon list and extra info).
 */
final class SupportExtendedInfoScript extends UpgradeScript {

    protected SupportExtendedInfoScript(int oldVersion, int newVersion) {
        super(0, 49);
    }

    @Override
    public String getScriptSQL() {
        return "CREATE TABLE IF NOT EXISTS `bb_user_info_extensive` (`userid` INTEGER , `version` BIGINT DEFAULT 0 , `icon_list` BLOB , `extra_info` BLOB , PRIMARY KEY (`userid`) );";
    }
}
