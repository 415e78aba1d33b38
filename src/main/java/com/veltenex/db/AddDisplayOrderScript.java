package com.veltenex.db;

/**
 * The script used to add the display order.
 *
 */
final class AddDisplayOrderScript extends UpgradeScript {

    public AddDisplayOrderScript(int oldVersion, int newVersion) {
        super(0, 66);
    }

    @Override
    public String getScriptSQL() {
        // Existing discussion messages all get display_order 0 from the column default.
        return "ALTER TABLE 'bb_discussion_chat_msg_info' ADD COLUMN 'display_order' INTEGER DEFAULT 0;";
    }
}
