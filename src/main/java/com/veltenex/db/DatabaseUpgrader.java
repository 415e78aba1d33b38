/*
 * Collects schema upgrade scripts in a fixed order and, for a given old and new version, runs
 * those whose shouldRunScript accepts the pair against one SQLite database. Each script's SQL is
 * split on semicolons, and each piece runs through execSQL in list order, so scripts that touch
 * the same table depend on that order. A SQLException stops the run and is rethrown.
 */
package com.veltenex.db;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A Client {@link DatabaseUpgrader} used to upgrade the database version.
 * <p>
 * To use the upgrader, put all the upgrader scripts to the {@link #loadScripts()}
 * method, and the {@link #runAllUpgrades()} will run those that apply to the
 * version change.
 *
 */
public class DatabaseUpgrader {

	private UpgradeScript checkUpgradeScript = new WhisperInfoScript(0, 42);

	private UpgradeScript addColumnForAliasSource = new AddAliasSourceScript(0, 44);

	private UpgradeScript createFlakeScript = new CreateFlakeScript(0, 43);

	private UpgradeScript createConfigTableScript = new CreateConfigTableScript(0, 45);

	private UpgradeScript supportNonBuddyChat = new SupportNonBuddyChatScript(0, 48);

	private UpgradeScript supportExtendedInfo = new SupportExtendedInfoScript(0, 49);
	
	private UpgradeScript supportLookAroundInfo = new SupportLookAroundInfoScript(0, 50);
	
	private UpgradeScript resetBuzzShareMode = new ResetBuzzShareModeScript(0, 51);
	
	private UpgradeScript addLikeField = new AddLikeFieldScript(0, 52);
	
	private UpgradeScript resetUnreadCount = new ResetUnreadCountScript(0, 53);
	
	private UpgradeScript addUserInfoExtraField = new AddUserInfoExtraScript(0, 54);
	
	private UpgradeScript addUserInfoExtraDistanceField = new AddDistanceColumnScript(0, 55);
	
	private UpgradeScript addFlipTable = new CreateFlipTablesScript(0, 56);
	
	/**
	 * The only script whose range starts at 48 rather than 0; it shares 56 with addFlipTable.
	 */
	private UpgradeScript dropLookAroundTable = new DropLookAroundScript(48,56);
	
	private UpgradeScript addFlipImageInfo = new AddFlipImageScript(0, 57);

	private UpgradeScript addBannerInfo = new CreateBannerTableScript(0, 58);

	protected SQLiteDatabase databaseDao;

	protected int oldVersion, newVersion;

	protected ArrayList<UpgradeScript> scripts;

	private UpgradeScript upgradeNewStickerStatus = new UpgradeStickerStatusScript(0, 59);

	private UpgradeScript updateBuzzTableSupportAppSharing = new AddBuzzExtrasScript(0, 60);

	private UpgradeScript addBuzzTableSupportNearby = new AddBuzzLocationScript(0, 61);

	private UpgradeScript updateBuzzTableForOptimization = new UpdateBuzzTableScript(0, 62);

	private UpgradeScript supportPendingTask = new CreatePendingTaskScript(0, 63);

	private UpgradeScript supportPublicClubBuzz = new AddClubIdScript(0, 64);

	private UpgradeScript encryptGeoInfo = new ClearGeoInfoScript(0, 65);

	private UpgradeScript addDisplayOrder = new AddDisplayOrderScript(0, 66);

	/**
	 * The script list starts empty; runAllUpgrades fills it.
	 */
	public DatabaseUpgrader(SQLiteDatabase dboperator, int oldVersion,
			int newVersion) {
		this.oldVersion = oldVersion;
		this.newVersion = newVersion;
		this.databaseDao = dboperator;
		this.scripts = new ArrayList<UpgradeScript>();
	}

	/**
	 * Order here is run order, not version order: the 61 script comes before the 60 one, and the
	 * 64 script must follow 62, which drops and re-creates bb_dl_item_info.
	 */
	protected void loadScripts() {
		this.scripts.add(checkUpgradeScript);
		this.scripts.add(createFlakeScript);
		this.scripts.add(addColumnForAliasSource);
		this.scripts.add(createConfigTableScript);
		this.scripts.add(supportNonBuddyChat);
		this.scripts.add(supportExtendedInfo);
		this.scripts.add(supportLookAroundInfo);
		this.scripts.add(resetBuzzShareMode);
		this.scripts.add(addLikeField);
		this.scripts.add(resetUnreadCount);
		this.scripts.add(addUserInfoExtraField);
		this.scripts.add(addUserInfoExtraDistanceField);
		this.scripts.add(addFlipTable);
		this.scripts.add(dropLookAroundTable);
		this.scripts.add(addFlipImageInfo);
		this.scripts.add(addBannerInfo);
		this.scripts.add(upgradeNewStickerStatus);
		this.scripts.add(addBuzzTableSupportNearby);
		this.scripts.add(updateBuzzTableSupportAppSharing);
		this.scripts.add(updateBuzzTableForOptimization);
		this.scripts.add(supportPendingTask);
		this.scripts.add(supportPublicClubBuzz);
		this.scripts.add(encryptGeoInfo);
		this.scripts.add(addDisplayOrder);
	}

	public void runAllUpgrades() {
		// Each call appends every script again, so a second call on one instance visits each
		// script twice.
		this.loadScripts();
		try {
			for (UpgradeScript script : scripts) {
				if (script.shouldRunScript(this.oldVersion, this.newVersion)) {
					// Java drops trailing empty pieces, so "A;B;" yields two statements; pieces
					// may keep a leading newline, as in WhisperInfoScript.
					String[] statements = script.getScriptSQL().split(";");
					for (String sql : statements) {
						// Skips empty pieces, such as the one between two adjacent semicolons.
						if (TextUtils.isEmpty(sql)) {
							continue;
						}
						// execSQL takes one statement at a time, which is why the script text is
						// split first.
						this.databaseDao.execSQL(sql);
					}
				}
			}
		} catch (SQLException e) {
			if (e.getMessage() != null) {
				StringBuilder sb = new StringBuilder();
				sb.append("Upgrade SQL fails");
				sb.append(e.getMessage());
			}
			// Rethrown, so no later statement or script runs after a failure.
			throw e;
		}
	}
}
