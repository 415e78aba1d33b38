package com.veltenex.db;

/**
 * Version 51: every stored Buzz post goes back to the default share mode 0.
 */
final class ResetBuzzShareModeScript extends UpgradeScript {

    protected ResetBuzzShareModeScript(int oldVersion, int newVersion) {
        super(0, 51);
    }

    @Override
    public String getScriptSQL() {
        return "UPDATE `bb_dl_item_info` SET `shareMode` = 0;";
    }
}
