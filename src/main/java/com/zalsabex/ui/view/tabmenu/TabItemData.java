package com.zalsabex.ui.view.tabmenu;

/**
 * What a home tab shows: its icon, its label and the kind of screen it opens.
 */
final class TabItemData {
    private int iconId;
    private String text;
    private int type;

    final int getIconId() {
        return iconId;
    }

    final void setIconId(int iconId) {
        this.iconId = iconId;
    }

    final String getText() {
        return text;
    }

    final void setText(String text) {
        this.text = text;
    }

    final int getType() {
        return type;
    }

    final void setType(int type) {
        this.type = type;
    }
}
