/*
 * Adds an extras text column to the item table; the constructor passes the fixed pair 0 and 60.
 */
package com.veltenex.db;

final class AddBuzzExtrasScript extends UpgradeScript {

	protected AddBuzzExtrasScript(int oldVersion, int newVersion) {
		super(0, 60);
	}

	@Override
	public String getScriptSQL() {
		String sql = "";
		sql = sql + "ALTER TABLE `bb_dl_item_info` ADD COLUMN extras VARCHAR DEFAULT `{}`;";
		return sql;
	}

}
