package com.veltenex.db;

/**
 * Version 52: the like flag of the users.
 */
final class AddLikeFieldScript extends UpgradeScript {

    protected AddLikeFieldScript(int oldVersion, int newVersion) {
        super(0, 52);
    }

    @Override
    public String getScriptSQL() {
        return "ALTER TABLE `bb_user_info` ADD COLUMN `like` INTEGER DEFAULT 0;";
    }
}
