package com.zalsabex.ui.view.settings;

/**
 * One row of the settings list: its title, icon, the "new" spot and the screen it opens (none for
 * the check-update row).
 */
final class SettingItem {
    private final int titleResId;
    private final int iconResId;
    private boolean spotVisible;
    private final Class<?> activityClass;

    SettingItem(int titleResId, int iconResId, boolean spotVisible, Class<?> activityClass) {
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.spotVisible = spotVisible;
        this.activityClass = activityClass;
    }

    int getTitleResId() {
        return titleResId;
    }

    int getIconResId() {
        return iconResId;
    }

    Class<?> getActivityClass() {
        return activityClass;
    }

    void setSpotVisible(boolean spotVisible) {
        this.spotVisible = spotVisible;
    }
}
