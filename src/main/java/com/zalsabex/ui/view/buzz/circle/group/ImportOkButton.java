/*
 * Action-bar badge with the OK drawable that, when tapped, calls access$2500 on the import view it
 * was built with to create the circle.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.control.BadgeItem;

final class ImportOkButton
  extends BadgeItem
{
  final BTBuzzGroupImportView importView;
  
  ImportOkButton(BTBuzzGroupImportView paramBTBuzzGroupImportView)
  {
    importView = paramBTBuzzGroupImportView;
  }
  
  @Override
  public final void doAction(View paramView)
  {
    BTBuzzGroupImportView.access$2500(importView);
  }
  
  @Override
  public final int getDrawable()
  {
    return R.drawable.ok_btn;
  }
}
