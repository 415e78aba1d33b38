package com.zalsabex.ui.view.buzz.circle;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.buzz.circle.choose.CircleChooseItem;

/**
 * A tap on a circle's row chooses it, or leaves it out when it was chosen.
 */
final class CircleItemClickListener
  implements AdapterView.OnItemClickListener
{
  final CircleChooseView chooseView;

  CircleItemClickListener(CircleChooseView paramCircleChooseView)
  {
    chooseView = paramCircleChooseView;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    CircleChooseItem localCircleChooseItem = (CircleChooseItem)chooseView.adapter.getItem(paramInt);
    localCircleChooseItem.showButtons = !localCircleChooseItem.showButtons;
    chooseView.adapter.notifyDataSetChanged();
  }
}
