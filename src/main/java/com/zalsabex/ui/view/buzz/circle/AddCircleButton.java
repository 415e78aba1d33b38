/*
 * Action-bar badge that, when tapped, asks the post-circle view it was built with to open the
 * add-circle activity, and shows the add-circle drawable as its icon.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

final class AddCircleButton
  extends BadgeItem
{
  final BTBuzzPostCircleView postView;
  
  AddCircleButton(BTBuzzPostCircleView paramBTBuzzPostCircleView)
  {
    postView = paramBTBuzzPostCircleView;
  }
  
  @Override
  public final void doAction(View paramView)
  {
    postView.startActivity(BTBuzzAddCircleActivity.class);
  }
  
  @Override
  public final int getDrawable()
  {
    return R.drawable.add_circle_btn;
  }
}
