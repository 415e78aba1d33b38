/*
 * Drops the old look-around table for the fixed version pair 48 and 56; a single statement needs
 * no trailing semicolon.
 */
package com.veltenex.db;

final class DropLookAroundScript extends UpgradeScript {
	
	protected DropLookAroundScript(int oldversion, int newversion) {
		super(48, 56);
	}

	@Override
	public String getScriptSQL() {
		StringBuilder sb = new StringBuilder();
		sb.append("DROP TABLE bb_look_around_info");
		return sb.toString();
	}

}
