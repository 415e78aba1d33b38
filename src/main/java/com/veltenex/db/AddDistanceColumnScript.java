/*
 * Adds a float distance column to the extra buddy info table; the constructor passes the fixed
 * pair 0 and 55.
 */
package com.veltenex.db;

final class AddDistanceColumnScript extends UpgradeScript {
	
	protected AddDistanceColumnScript(int old, int nweVersion)
	{
		super(0, 55);
	}
	
	@Override
	public String getScriptSQL() {
		StringBuilder sb = new StringBuilder();
		sb.append("ALTER TABLE `bb_extra_buddy_info` ADD COLUMN distance FLOAT DEFAULT `-1`;");
		return sb.toString();
	}
}
