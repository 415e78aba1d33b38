/*
 * Creates the banner ad table for the fixed version pair 0 and 58.
 */
package com.veltenex.db;

final class CreateBannerTableScript extends UpgradeScript {

	protected CreateBannerTableScript(int oldVersion, int newVersion) {
		super(0, 58);

	}

	@Override
	public String getScriptSQL() {
		StringBuilder builder = new StringBuilder();
		builder.append("CREATE TABLE `bb_banner_ad_info` ");
		builder.append("(`title` VARCHAR , ");
		builder.append("`caption` VARCHAR , ");
		builder.append("`countries` VARCHAR , ");
		builder.append("`indicator` VARCHAR , ");
		builder.append("`icon_url` VARCHAR , ");
		builder.append("`game_id` INTEGER , ");
		// SQLite assigns banner_id when an insert omits it, and AUTOINCREMENT keeps ids of deleted
		// rows from being reused.
		builder.append("`banner_id` INTEGER PRIMARY KEY AUTOINCREMENT , ");
		builder.append("`weightage` INTEGER );");

		return builder.toString();
	}

}
