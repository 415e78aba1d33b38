package com.veltenex.ui.base;

import android.content.Context;
import android.view.View;

/**
 * One row of a Section: it builds, reuses and binds its own view.
 */
public interface SectionItem {

    View createUI(Context context);

    boolean isRightView(View view);

    void onReuse(View view);

    void onBindData(View view);

    int getItemViewType();
}
