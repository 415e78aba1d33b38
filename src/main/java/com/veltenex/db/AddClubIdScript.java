package com.veltenex.db;

/**
 * The actual script to update the Buzz, add the club id field.
 *
 */
final class AddClubIdScript extends UpgradeScript {

    public AddClubIdScript(int oldVersion, int newVersion) {
        super(0, 64);
    }

    @Override
    public String getScriptSQL() {
        // Runs after version 62 recreates bb_dl_item_info, so the column lands on the new table.
        return "ALTER TABLE 'bb_dl_item_info' ADD COLUMN 'club_id' INTEGER DEFAULT 0;";
    }
}
