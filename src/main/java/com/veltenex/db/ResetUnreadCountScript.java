/*
 * Deletes unread counts whose session id starts with "buddy." for the fixed version pair 0 and 53;
 * only % acts as a wildcard in this pattern.
 */
package com.veltenex.db;

final class ResetUnreadCountScript extends UpgradeScript {
	
	protected ResetUnreadCountScript(int oldVersion, int newVersion) {
		super(0, 53);
	}
	
	@Override
	public String getScriptSQL() {
		StringBuilder sb = new StringBuilder();
		sb.append("DELETE FROM bb_unread_count_info WHERE sessionId LIKE 'buddy.%';");		
		return sb.toString();
	}
}
