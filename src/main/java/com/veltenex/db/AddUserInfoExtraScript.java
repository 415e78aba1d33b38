/*
 * Adds an integer extras column to the user info table, using the fixed version pair 0 and 54.
 */
package com.veltenex.db;

final class AddUserInfoExtraScript extends UpgradeScript {
	
	protected AddUserInfoExtraScript(int old, int nweVersion)
	{
		super(0, 54);
	}
	
	@Override
	public String getScriptSQL() {
		StringBuilder sb = new StringBuilder();
		sb.append("ALTER TABLE 'bb_user_info' ADD COLUMN extras int DEFAULT '0';");
		return sb.toString();
	}
	
}
