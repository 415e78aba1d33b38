/*
 * Rewrites every sticker package's state from the old numbering to the new one with a single
 * UPDATE, letting BBStickerPackageInfo.convertNewStatusFromOld supply each target value.
 */
package com.veltenex.db;

import com.veltenex.bean.BBStickerPackageInfo;

final class UpgradeStickerStatusScript extends UpgradeScript {

	protected UpgradeStickerStatusScript(int oldVersion, int newVersion) {
		super(0, 59);
	}

	@Override
	public String getScriptSQL() {

		// The old codes -1 to 4 each get their own WHEN branch.
		String when_installed = "package_state = -1";
		String when_installed_uptodate = "package_state = 0";
		String when_pending = "package_state = 1";
		String when_not_installed = "package_state = 2";
		String when_installing = "package_state = 3";
		String when_installed_pending_update = "package_state = 4";

		String then_installed = " WHEN " + when_installed + " THEN " + BBStickerPackageInfo.convertNewStatusFromOld(-1);
		String then_installed_uptodate = " WHEN " + when_installed_uptodate + " THEN " + BBStickerPackageInfo.convertNewStatusFromOld(0);
		String then_pending = " WHEN " + when_pending + " THEN " + BBStickerPackageInfo.convertNewStatusFromOld(1);
		String then_not_installed = " WHEN " + when_not_installed + " THEN " + BBStickerPackageInfo.convertNewStatusFromOld(2);
		String then_installing = " WHEN " + when_installing + " THEN " + BBStickerPackageInfo.convertNewStatusFromOld(3);
		String then_installed_pending_update = " WHEN " + when_installed_pending_update + " THEN " + BBStickerPackageInfo.convertNewStatusFromOld(4);
		// Any other stored value, including NULL since no WHEN matches it, takes the value
		// converted from 10.
		String els = " ELSE " + BBStickerPackageInfo.convertNewStatusFromOld(10);

		StringBuilder builder = new StringBuilder();
		// One UPDATE with no WHERE touches every row, and CASE reads each row's old value once, so
		// a row mapped to a code another WHEN tests is not remapped, as chained UPDATE statements
		// could do; old 2 becomes convertNewStatusFromOld(2) and stays.
		builder.append("UPDATE 'bb_sticker_pkg_info' SET  ");
		builder.append("package_state = ");
		builder.append(" CASE ");
		builder.append(then_installed);
		builder.append(then_installed_uptodate);
		builder.append(then_pending);
		builder.append(then_not_installed);
		builder.append(then_installing);
		builder.append(then_installed_pending_update);
		builder.append(els);
		builder.append(" END;");

		return builder.toString();
	}
}
