/*
 * Creates the flake table, keyed by flake id, for the fixed version pair 0 and 43.
 */
package com.veltenex.db;

final class CreateFlakeScript extends UpgradeScript {

	protected CreateFlakeScript(int oldversion, int newversion) {
		super(0, 43);
	}
	
	@Override
	public String getScriptSQL() {
		// IF NOT EXISTS makes the statement a no-op when the table is already there.
		String sql = "CREATE TABLE IF NOT EXISTS `bb_flake_info` (`flake_id` INTEGER, `version` INTEGER DEFAULT 0, `type` INTEGER DEFAULT 0, `image` VARCHAR DEFAULT ``, `pattern` VARCHAR DEFAULT ``, `valid_start` VARCHAR DEFAULT ``, `valid_days` INTEGER DEFAULT 0, `repeat` INTEGER DEFAULT 1, PRIMARY KEY (`flake_id`) );";
		return sql;
	}

}
