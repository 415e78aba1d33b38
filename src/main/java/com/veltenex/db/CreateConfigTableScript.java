package com.veltenex.db;

/**
 * Version 45: the table of stored settings (chat configurations).
 */
final class CreateConfigTableScript extends UpgradeScript {

    protected CreateConfigTableScript(int oldVersion, int newVersion) {
        super(0, 45);
    }

    @Override
    public String getScriptSQL() {
        return "CREATE TABLE IF NOT EXISTS `bb_config_info` (`session_id` VARCHAR , `content` VARCHAR , PRIMARY KEY (`session_id`) );";
    }
}
