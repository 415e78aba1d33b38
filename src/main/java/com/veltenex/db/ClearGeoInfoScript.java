package com.veltenex.db;

/**
 * The {@link UpgradeScript} used to clear the Geo info.
 *
 */
final class ClearGeoInfoScript extends UpgradeScript {

    public ClearGeoInfoScript(int oldVersion, int newVersion) {
        super(0, 65);
    }

    @Override
    public String getScriptSQL() {
        // Rows are deleted but the tables stay, so later reads find the schema intact but empty.
        StringBuilder builder = new StringBuilder();

        builder.append("");
        // Clear the look around table.
        builder.append("DELETE FROM bb_look_around_listing_info;");
        // clear the flip table.
        builder.append("DELETE FROM bb_user_flip_info;");
        // clear the geo info table.
        builder.append("DELETE FROM bb_user_geo_info;");

        return builder.toString();
    }
}
