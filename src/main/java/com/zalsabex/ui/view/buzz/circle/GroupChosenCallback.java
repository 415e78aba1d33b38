package com.zalsabex.ui.view.buzz.circle;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.EditSuccessCallback;

/**
 * The group picked for a new circle ("group_id"): its members are shown to name the circle; no
 * group picked closes the screen.
 */
final class GroupChosenCallback
  implements EditSuccessCallback
{
  final BTBuzzAddCircleActivity activity;

  GroupChosenCallback(BTBuzzAddCircleActivity paramBTBuzzAddCircleActivity)
  {
    activity = paramBTBuzzAddCircleActivity;
  }

  @Override
  public final void run(int paramInt, Object paramObject)
  {
    if (paramInt == Activity.RESULT_OK && paramObject != null)
    {
      activity.showImport(((Intent)paramObject).getLongExtra("group_id", 0L));
    }
    else
    {
      activity.finish();
    }
  }
}
