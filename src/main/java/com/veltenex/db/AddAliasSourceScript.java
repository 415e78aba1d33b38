/*
 * Adds an integer source column to the buddy alias table; the constructor ignores its arguments
 * and always passes 0 and 44.
 */
package com.veltenex.db;

final class AddAliasSourceScript extends UpgradeScript {
	
	protected AddAliasSourceScript(int oldVersion, int newVersion) {
		super(0, 44);
	}

	@Override
	public String getScriptSQL() {

		StringBuilder sb = new StringBuilder();

		sb.append("ALTER TABLE `bb_buddy_alias_info` ADD COLUMN source INT DEFAULT `0`;");

		return sb.toString();
	}
}
