/*
 * Creates the flip, geo and look-around listing tables for the fixed version pair 0 and 56.
 */
package com.veltenex.db;

final class CreateFlipTablesScript extends UpgradeScript {

	protected CreateFlipTablesScript(int oldversion, int newversion) {
		super(0, 56);
	}
	
	@Override
	public String getScriptSQL() {
		String sql = "";
		
		// Each table has a user id as its whole primary key, so it holds at most one row per user,
		// and a plain insert of the same id twice fails.
		sql = sql + "CREATE TABLE `bb_user_flip_info` (`reason` INTEGER DEFAULT 0 , `status` INTEGER DEFAULT 0 , `post_status` INTEGER DEFAULT 0, `timestamp` INTEGER DEFAULT 0 , `user_id` INTEGER , PRIMARY KEY (`user_id`) );";
		sql = sql + "CREATE TABLE `bb_user_geo_info` (`latitude` FLOAT DEFAULT 0.0 , `longitude` FLOAT DEFAULT 0.0 , `timestamp` INTEGER DEFAULT 0 , `uid` INTEGER , PRIMARY KEY (`uid`) );";
		sql = sql + "CREATE TABLE `bb_look_around_listing_info` (`timestamp` INTEGER DEFAULT 0 ,`uid` INTEGER , PRIMARY KEY (`uid`) );";
		return sql;
	}
}
