package com.veltenex.ui.control.elementgrid;

import android.content.Context;
import android.view.View;

/**
 * One cell of an element grid; in deletion mode its cell may offer to remove it.
 */
public interface GridElement {

    View getView(Context context);

    void enterDeleteMode();

    void leaveDeleteMode();
}
