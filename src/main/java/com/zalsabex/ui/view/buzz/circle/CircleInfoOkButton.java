package com.zalsabex.ui.view.buzz.circle;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

/**
 * Action bar OK button of the circle info screen; a tap sends the change.
 */
final class CircleInfoOkButton
  extends BadgeItem
{
  final BTBuzzCircleInfoView infoView;

  CircleInfoOkButton(BTBuzzCircleInfoView paramBTBuzzCircleInfoView)
  {
    infoView = paramBTBuzzCircleInfoView;
  }

  @Override
  public final void doAction(View paramView)
  {
    infoView.save();
  }

  @Override
  public final int getDrawable()
  {
    return R.drawable.ok_btn;
  }
}
