/*
 * Adds an integer profile_images column to the flip table, using the fixed version pair 0 and 57.
 */
package com.veltenex.db;

final class AddFlipImageScript extends UpgradeScript {

	
	protected AddFlipImageScript(int oldversion, int newversion) {
		super(0, 57);
	}
	
	@Override
	public String getScriptSQL() {
		String sql = "";
		sql = sql + "ALTER TABLE `bb_user_flip_info` ADD COLUMN profile_images INT DEFAULT `0`;";
		return sql;
	}

}
