package com.zalsabex.ui.view.buzz.circle.group;

import android.content.Context;
import android.view.View;

import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.ui.base.BBBaseListItem;

/**
 * One group of the list: its avatar and name.
 */
public final class GroupListItem
  extends BBBaseListItem<DiscussionHolder>
{
  @Override
  protected final int _getViewResId()
  {
    return 0;
  }

  @Override
  public final View createUI(Context paramContext)
  {
    return new GroupItemView(paramContext);
  }

  @Override
  public final boolean isRightView(View paramView)
  {
    return paramView instanceof GroupItemView;
  }

  @Override
  public final void onBindData(View paramView)
  {
    ((GroupItemView)paramView).setData(getData());
  }
}
