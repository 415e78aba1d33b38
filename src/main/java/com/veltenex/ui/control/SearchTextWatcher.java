/*
 * After each edit, passes the trimmed search text to the query listener, lowercased when
 * lowerCaseQuery is set, unless textChangeEnabled is off.
 */
package com.veltenex.ui.control;

import android.text.Editable;

final class SearchTextWatcher extends TextWatcherAdapter {

    SearchTextWatcher(BBSearchView searchview) {
        searchView = searchview;
    }

    final BBSearchView searchView;

    public final void afterTextChanged(Editable editable) {
        if(editable != null && searchView.textChangeEnabled) {
            String s = editable.toString().trim();
            searchView.queryListener.onQueryTextChange(((searchView.lowerCaseQuery) ? s.toLowerCase() : s));
        }
    }
}
