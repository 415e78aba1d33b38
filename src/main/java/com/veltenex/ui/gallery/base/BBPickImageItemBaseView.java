package com.veltenex.ui.gallery.base;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * A grid cell showing one picture of type T.
 */
public abstract class BBPickImageItemBaseView<T> extends RelativeLayout {

    public BBPickImageItemBaseView(Context context) {
        super(context);
    }

    /**
     * The class of the items this cell shows; a row gives it only items of that class.
     */
    public abstract Class<?> getImageInfoClass();

    public abstract void setImageInfo(T imageInfo);

    /**
     * Clears the cell before it shows another picture.
     */
    public abstract void reset();
}
