package com.veltenex.ui.base;

import android.view.View;

/**
 * Holds the subviews of one list row, looked up once from the row's view.
 */
public abstract class BaseViewHolder {

    protected abstract void bindViews(View itemView);
}
