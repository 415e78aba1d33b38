package com.veltenex.ui.control.elementgrid;

import android.content.Context;
import android.view.View;

/**
 * The grid's minus button cell; a tap runs clickListener.
 */
public class BTElementGridViewMinusItemHost implements GridElement {

    public View.OnClickListener clickListener;

    @Override
    public View getView(Context context) {
        return new BTElementGridViewMinusItemHost$BTElementGridMinusItemView(this, context);
    }

    @Override
    public void enterDeleteMode() {
    }

    @Override
    public void leaveDeleteMode() {
    }
}
