package com.zalsabex.ui.view.buzz.circle;

import android.view.View;

/**
 * The grid's plus button opens the buddy picker.
 */
final class CircleMembersAddListener
  implements View.OnClickListener
{
  final BTBuzzCircleInfoView infoView;

  CircleMembersAddListener(BTBuzzCircleInfoView paramBTBuzzCircleInfoView)
  {
    infoView = paramBTBuzzCircleInfoView;
  }

  @Override
  public final void onClick(View paramView)
  {
    infoView.pickMembers();
  }
}
