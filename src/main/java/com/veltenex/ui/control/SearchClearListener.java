/*
 * A click on non-empty search text empties it and reports an empty query, while a click on empty
 * text cancels the search instead.
 */
package com.veltenex.ui.control;

import android.view.View;

final class SearchClearListener implements android.view.View.OnClickListener {

    public final void onClick(View view) {
        if(searchView.searchInput.getText().length() > 0) {
            searchView.searchInput.setText("");
            // The query listener is optional here and is skipped when null.
            if(searchView.queryListener != null) {
                searchView.queryListener.onQueryTextChange("");
            }
        } else {
            searchView.cancelSearch();
        }
    }

    SearchClearListener(BBSearchView searchview) {
        searchView = searchview;
    }

    final BBSearchView searchView;
}
