package com.veltenex.ui.base;

/**
 * One entry of an option list screen: its title, its icon and what a tap on it runs.
 */
public class OptionMenuItem {
    private final String title;
    private final int iconResId;
    private final Runnable action;

    public OptionMenuItem(String title, int iconResId, Runnable action) {
        this.title = title;
        this.iconResId = iconResId;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }

    final void run() {
        if (action != null) {
            action.run();
        }
    }
}
