/*
 * Fills the circle chooser's host list with one item per known circle, and marks as checked each
 * circle whose id is in the saved selection string.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.text.TextUtils;

import com.zalsabex.ui.view.buzz.circle.choose.CircleChooseItem;
import com.veltenex.bean.BBDailyCircleInfo;
import com.veltenex.dailylife.CircleManager;
import com.veltenex.session.SelectionStore;
import com.veltenex.ui.base.ListSection;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;

final class CircleListLoader
  extends ListSection
{
  CircleListLoader() {}
  
  // Rebuilds the items from all circles, checking those saved as "|"-separated ids
  static void access$2500(CircleListLoader paramCircleListLoader)
  {
    paramCircleListLoader.m_hostList.clear();
    String str = SelectionStore.getInstance().getSavedIdString();
    ArrayList localArrayList = new ArrayList();
    // An empty or missing saved string leaves the checked set empty, so every item starts
    // unchecked.
    if (!TextUtils.isEmpty(str))
    {
      String[] arrayOfString = str.split("\\|");
      int j = arrayOfString.length;
      int i = 0;
      while (i < j)
      {
        String localString = arrayOfString[i];
        try
        {
          // Ids that are not numbers are logged and skipped, and ids of circles that CircleManager
          // no longer has are dropped; for "3|x|7" with circle 7 gone, only 3 is kept.
          int k = Integer.valueOf(localString).intValue();
          if (CircleManager.getInstance().getCircle(k) != null) {
            localArrayList.add(Integer.valueOf(k));
          }
        }
        catch (NumberFormatException localNumberFormatException)
        {
          Logger.logException(localNumberFormatException);
        }
        i += 1;
      }
    }
    CircleManager.getInstance().reload();
    Iterator localIterator = CircleManager.getInstance().getAllCircles().iterator();
    while (localIterator.hasNext())
    {
      BBDailyCircleInfo localBBDailyCircleInfo = (BBDailyCircleInfo)localIterator.next();
      CircleChooseItem localCircleChooseItem = new CircleChooseItem();
      localCircleChooseItem.setData(localBBDailyCircleInfo);
      // contains boxes the id to an Integer, so it matches the Integer values stored in the
      // checked list above.
      localCircleChooseItem.showButtons = localArrayList.contains(localBBDailyCircleInfo.getCircleId());
      paramCircleListLoader.m_hostList.add(localCircleChooseItem);
    }
  }
}
