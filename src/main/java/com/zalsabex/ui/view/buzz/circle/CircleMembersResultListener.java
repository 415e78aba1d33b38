package com.zalsabex.ui.view.buzz.circle;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.EditSuccessCallback;

/**
 * The buddies picked ("member_list") join the circle's grid.
 */
final class CircleMembersResultListener
  implements EditSuccessCallback
{
  final BTBuzzCircleInfoView infoView;

  CircleMembersResultListener(BTBuzzCircleInfoView paramBTBuzzCircleInfoView)
  {
    infoView = paramBTBuzzCircleInfoView;
  }

  @Override
  public final void run(int paramInt, Object paramObject)
  {
    if (paramInt == Activity.RESULT_OK && paramObject != null)
    {
      infoView.memberGrid.addUsers(((Intent)paramObject).getIntegerArrayListExtra("member_list"));
    }
  }
}
