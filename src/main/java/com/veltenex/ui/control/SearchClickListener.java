/*
 * Click handler that starts search on the search view, whichever view was clicked.
 */
package com.veltenex.ui.control;

import android.view.View;

final class SearchClickListener implements View.OnClickListener{
    SearchClickListener(BBSearchView searchview) {
        searchView = searchview;
    }

    final BBSearchView searchView;

    public final void onClick(View view) {
        searchView.startSearch();
    }
}
