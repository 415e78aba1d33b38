/*
 * Plain data for one menu row, filled by PopupMenu's add methods; iconRes -999 means no icon.
 */
package com.veltenex.ui.control;

public final class PopupMenuItem {

    public int iconRes;
    public String title;
    public Object tag;
    public int itemId = -1;
    public boolean showNewBadge = false;
        
    protected PopupMenuItem(){}
}
