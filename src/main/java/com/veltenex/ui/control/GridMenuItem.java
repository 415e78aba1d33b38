package com.veltenex.ui.control;

/**
 * An entry of a grid menu: its title, its icon and the tag a tap on it reports.
 */
final class GridMenuItem
{
    String title;
    int iconId;
    Object tag;
}
