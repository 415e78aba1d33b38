/*
 * Creates the pending task table, with SQLite assigning task ids, and an index on task type.
 */
package com.veltenex.db;

/**
 * The script used to create the pending task table,
 * on version 63.
 *
 */
final class CreatePendingTaskScript extends UpgradeScript {

    public CreatePendingTaskScript(int oldVersion, int newVersion) {
        super(0, 63);
    }

    @Override
    public String getScriptSQL() {
        StringBuilder builder = new StringBuilder();
        
        builder.append("");
        
        builder.append("CREATE TABLE `bb_pending_task_info` (`extra_info` BLOB , `task_id` INTEGER PRIMARY KEY AUTOINCREMENT , `task_type` INTEGER );");
        // The index serves lookups filtered by task_type without scanning the whole table.
        builder.append("CREATE INDEX `bb_pending_task_info_task_type_idx` ON `bb_pending_task_info` ( `task_type` );");

        return builder.toString();
    }
}
