/*
 * Adds flags, longitude and latitude columns to the item table for the fixed version pair 0 and
 * 61.
 */
package com.veltenex.db;

final class AddBuzzLocationScript extends UpgradeScript {

	protected AddBuzzLocationScript(int oldVersion, int newVersion) {
		super(0, 61);
	}

	@Override
	public String getScriptSQL() {
		String sql = "";
		// Three statements share one string; DatabaseUpgrader splits them on semicolons.
		sql = sql + "ALTER TABLE `bb_dl_item_info` ADD COLUMN flags INTEGER DEFAULT '0';";
		sql = sql + "ALTER TABLE `bb_dl_item_info` ADD COLUMN longitude DOUBLE PRECISION;";
		sql = sql + "ALTER TABLE `bb_dl_item_info` ADD COLUMN latitude DOUBLE PRECISION;";
		return sql;
	}

}
