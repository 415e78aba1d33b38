/*
 * Close-action list screen for choosing a group. After the base init it sets the title, then
 * creates a GroupListPresenter and attaches it to the list view.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.util.ResourceUtils;

public class BTBuzzGroupListView
  extends BBBaseCloseActionListView
{
  public BTBuzzGroupListView(Context paramContext)
  {
    super(paramContext);
  }
  
  @Override
  public void onViewInit()
  {
    super.onViewInit();
    m_actionBar.setTitle(ResourceUtils.getString(R.string.label_group_select));
    m_host = new GroupListPresenter(this);
    m_host.attach(m_view, this);
  }
}
