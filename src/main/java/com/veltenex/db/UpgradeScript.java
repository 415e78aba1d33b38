package com.veltenex.db;

/**
 * One step of the upgrade chain run by {@link DatabaseUpgrader}: the SQL that brings a database
 * to toVersion, run once when the upgrade crosses that version and starts at fromVersion or later.
 */
public abstract class UpgradeScript {

    private final int fromVersion;

    private final int toVersion;

    public UpgradeScript(int fromVersion, int toVersion) {
        this.fromVersion = fromVersion;
        this.toVersion = toVersion;
    }

    /**
     * Statements separated by ';'.
     */
    public abstract String getScriptSQL();

    public boolean shouldRunScript(int oldVersion, int newVersion) {
        return oldVersion >= fromVersion && oldVersion < toVersion && newVersion >= toVersion;
    }
}
