package com.zalsabex.ui.view.buzz.circle.choose;

import android.widget.CompoundButton;

/**
 * Checking a circle's box chooses it.
 */
final class CircleCheckedListener
  implements CompoundButton.OnCheckedChangeListener
{
  final CircleChooseItem item;

  CircleCheckedListener(CircleChooseItem paramCircleChooseItem)
  {
    item = paramCircleChooseItem;
  }

  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    item.showButtons = paramBoolean;
  }
}
