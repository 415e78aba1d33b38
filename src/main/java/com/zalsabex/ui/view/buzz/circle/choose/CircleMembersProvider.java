/*
 * Feeds the member strip of one circle row. The count is the size of the item's memberIds, and
 * each position gets a new mini avatar for that member id, sized with the item's shared avatar
 * params.
 */
package com.zalsabex.ui.view.buzz.circle.choose;

import android.view.View;

import com.veltenex.ui.control.BBUserAvatarMiniControl;
import com.veltenex.ui.control.ViewProvider;

final class CircleMembersProvider
  implements ViewProvider
{
  final CircleChooseItem item;
  
  CircleMembersProvider(CircleChooseItem paramCircleChooseItem)
  {
    item = paramCircleChooseItem;
  }
  
  @Override
  public final int getCount()
  {
    return item.memberIds.size();
  }
  
  @Override
  public final View getView(int paramInt)
  {
    BBUserAvatarMiniControl localBBUserAvatarMiniControl = new BBUserAvatarMiniControl(item.context);
    localBBUserAvatarMiniControl.setUserId(item.memberIds.get(paramInt).intValue());
    localBBUserAvatarMiniControl.setLayoutParams(item.avatarParams);
    return localBBUserAvatarMiniControl;
  }
}
