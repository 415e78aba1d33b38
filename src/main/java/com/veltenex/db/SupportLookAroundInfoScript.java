package com.veltenex.db;

/**
 * Version 50: the table of users listed by Look Around. Version 56 replaces it by
 * bb_look_around_listing_info.
 */
final class SupportLookAroundInfoScript extends UpgradeScript {

    protected SupportLookAroundInfoScript(int oldVersion, int newVersion) {
        super(0, 50);
    }

    @Override
    public String getScriptSQL() {
        return "CREATE TABLE IF NOT EXISTS `bb_look_around_info` (`timestamp` INTEGER DEFAULT 0 , `uid` INTEGER , PRIMARY KEY (`uid`) );";
    }
}
