/*
 * Screen-width-based sizes for the gallery grids, kept in mutable statics that are computed once
 * at class load. By default columns are half the screen wide and rows a third of it, capped at
 * maxRowDimension. updateLayout switches to more, narrower cells once half or a third of the width
 * exceeds its cap.
 */
package com.veltenex.ui.gallery.base;

import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;

public final class GalleryGridConfig {

    //Here we determine if increasing the number of columns is necessary

    private static final int maxColumnDimension = ConfigLimits.limit10 * 18;
    private static final int halfScreenWidth = ResourceUtils.getScreenWidth() / 2;
    public static int columnSize = halfScreenWidth;
    public static int columnCount = ResourceUtils.getScreenWidth() / columnSize;

    private static final int maxRowDimension = ConfigLimits.limit10 * 18;
    private static final int thirdScreenWidth = ResourceUtils.getScreenWidth() / 3;
    public static int rowSize = thirdScreenWidth > maxRowDimension ? maxRowDimension : thirdScreenWidth;
    public static int rowCount = ResourceUtils.getScreenWidth() / rowSize;

    public static void updateLayout() {
        boolean columnsChanged = halfScreenWidth > maxColumnDimension;
        if (columnsChanged) {
            //Increase number of columns
            columnCount = ResourceUtils.getScreenWidth() / maxColumnDimension + 1;
            columnSize = ResourceUtils.getScreenWidth() / columnCount;
        }

        boolean rowsChanged = thirdScreenWidth > maxRowDimension;
        if (rowsChanged) {
            //Increase number of columns
            rowCount = ResourceUtils.getScreenWidth() / maxRowDimension + 1;
            rowSize = ResourceUtils.getScreenWidth() / rowCount;

        }
    }
}
