/*
 * Shows a ListView of circles, checked as the saved selection says, and reports which ones are
 * checked. Host init builds the adapter and loader, attaches the adapter, fills the list through
 * refresh, and only then adds the click listener.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.widget.ListView;

import com.zalsabex.ui.view.buzz.circle.choose.CircleChooseItem;
import com.veltenex.ui.base.ViewController;

import java.util.ArrayList;

public final class CircleChooseView
  extends ViewController<ListView>
{
  CircleChooseAdapter adapter;
  CircleListLoader loader;
  
  /**
   * Returns the circle ids of items whose showButtons flag is set, in adapter order; an empty
   * adapter gives an empty list.
   */
  public final ArrayList<Integer> getSelectedCircleIds()
  {
    int j = adapter.getCount();
    ArrayList localArrayList = new ArrayList();
    int i = 0;
    while (i < j)
    {
      CircleChooseItem localCircleChooseItem = (CircleChooseItem)adapter.getItem(i);
      if (localCircleChooseItem.showButtons) {
        localArrayList.add(Integer.valueOf(localCircleChooseItem.getData().getCircleId()));
      }
      i += 1;
    }
    return localArrayList;
  }
  
  @Override
  public final void onHostInit()
  {
    adapter = new CircleChooseAdapter(this);
    loader = new CircleListLoader();
    _getAttachedView().setAdapter(adapter);
    refresh();
    _getAttachedView().setOnItemClickListener(new CircleItemClickListener(this));
  }
  
  public final void refresh()
  {
    CircleListLoader.access$2500(loader);
    adapter.notifyDataSetChanged();
  }
}
