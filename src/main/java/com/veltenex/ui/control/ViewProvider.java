/*
 * Supplies a view count and the view for each position.
 */
package com.veltenex.ui.control;

import android.view.View;

public interface ViewProvider {
    int getCount();

    View getView(int position);
}
