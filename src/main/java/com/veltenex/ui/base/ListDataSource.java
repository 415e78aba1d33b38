package com.veltenex.ui.base;

/**
 * The rows a BaseListAdapter shows: how many, each row's item and its stable id.
 */
public interface ListDataSource {
    int getCount();

    SectionItem getItemAt(int position);

    long getItemIdAt(int position);
}
