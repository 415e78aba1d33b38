package com.veltenex.ui.base;

/**
 * The rows a list shows.
 */
public interface Section<T> {

    int getCount();

    T getItem(int position);
}
