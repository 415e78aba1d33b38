/*
 * Action-bar badge with the OK drawable that, when tapped, calls the post-circle view's
 * access$2500 with the view it was built with.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

final class PostCircleOkButton
  extends BadgeItem
{
  final BTBuzzPostCircleView postView;
  
  PostCircleOkButton(BTBuzzPostCircleView paramBTBuzzPostCircleView)
  {
    postView = paramBTBuzzPostCircleView;
  }
  
  @Override
  public final void doAction(View paramView)
  {
    BTBuzzPostCircleView.access$2500(postView);
  }
  
  @Override
  public final int getDrawable()
  {
    return R.drawable.ok_btn;
  }
}
