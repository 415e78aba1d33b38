/*
 * Receives query text as it changes, plus a notice when the query is cancelled.
 */
package com.veltenex.ui.control;

public interface SearchQueryListener {

    public abstract void onQueryCancelled();

    public abstract void onQueryTextChange(String s);
}
