package com.zalsabex.ui.view.buzz.comment.cell;

import android.view.View;

/**
 * The cells of a like grid: how many and each one's view.
 */
interface CellProvider
{
    int getCount();

    View getView(int index);
}
