/*
 * Click listener for the member grid's plus button. It opens the multi-select buddy picker seeded
 * with the grid's current users, then registers the import view's result listener under request
 * code 1041.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.mselection.BTBuddyMSelectionActivity;

final class PlusButtonClickListener
  implements View.OnClickListener
{
  final BTBuzzGroupImportView importView;
  
  PlusButtonClickListener(BTBuzzGroupImportView paramBTBuzzGroupImportView)
  {
    importView = paramBTBuzzGroupImportView;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    BTBuddyMSelectionActivity.start(importView.getActivity(), R.string.label_choose_circle_members, importView.memberGrid.getUserList(), true);
    importView.registerActivityForResultCallback(1041, importView.activityResultListener);
  }
}
