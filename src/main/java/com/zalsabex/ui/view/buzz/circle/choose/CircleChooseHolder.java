package com.zalsabex.ui.view.buzz.circle.choose;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.veltenex.ui.control.BBNoScrollListView;

/**
 * The views of a circle row, kept as its tag.
 */
final class CircleChooseHolder
{
  TextView nameView;
  CheckBox checkBox;
  BBNoScrollListView membersList;
  View detailView;
}
