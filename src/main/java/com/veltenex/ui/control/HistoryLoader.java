package com.veltenex.ui.control;

/**
 * Loads older rows into a BBRefreshableChatListView when it is pulled at its top.
 */
public interface HistoryLoader
{
    /**
     * Adds the next page of older rows; true when a full page could be read.
     */
    boolean loadMore();

    void setReachedEnd(boolean reachedEnd);
}
