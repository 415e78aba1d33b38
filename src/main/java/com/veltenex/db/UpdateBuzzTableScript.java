package com.veltenex.db;

/**
 *
 * The update script for the buzz table: drops the photo and item tables
 * and re-creates the item table.
 *
 */
final class UpdateBuzzTableScript extends UpgradeScript {

    protected UpdateBuzzTableScript(int oldVersion, int newVersion) {
        super(0, 62);
    }

    @Override
    public String getScriptSQL() {
        StringBuilder sb = new StringBuilder();

        sb.append("");

        // Drop the photo info.
        sb.append("DROP TABLE `bb_dl_photo_info`;");
        // Drop the item info
        sb.append("DROP TABLE `bb_dl_item_info`;");
        // Re-create the item info table.
        sb.append("CREATE TABLE `bb_dl_item_info` (`circleIds` VARCHAR , `share_user_ids` VARCHAR , `mediaBytesInfo` BLOB , `item_id` BIGINT , ");
        sb.append("`itemType` INTEGER DEFAULT 0 , `item_state` INTEGER , `lastRequestComment` INTEGER DEFAULT 0 , `flags` INTEGER , `commentVersion` INTEGER DEFAULT 0 ,");
        sb.append(" `timeStamp` INTEGER DEFAULT 0 , `user_id` INTEGER , `voice_length` INTEGER , PRIMARY KEY (`item_id`) );");
        sb.append("CREATE INDEX `bb_dl_item_info_user_id_idx` ON `bb_dl_item_info` ( `user_id` );");

        return sb.toString();
    }
}
