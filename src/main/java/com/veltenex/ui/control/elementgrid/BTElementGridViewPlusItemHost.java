package com.veltenex.ui.control.elementgrid;

import android.content.Context;
import android.view.View;

/**
 * The grid's plus button cell; a tap runs clickListener.
 */
public class BTElementGridViewPlusItemHost implements GridElement {

    public View.OnClickListener clickListener;

    @Override
    public View getView(Context context) {
        return new BTElementGridViewPlusItemHost$BTElementGridAddItemView(this, context);
    }

    @Override
    public void enterDeleteMode() {
    }

    @Override
    public void leaveDeleteMode() {
    }
}
