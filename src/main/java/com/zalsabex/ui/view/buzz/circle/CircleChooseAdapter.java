package com.zalsabex.ui.view.buzz.circle;

import android.content.Context;

import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

/**
 * The rows of the circle list, one per circle, from the view's loader.
 */
final class CircleChooseAdapter
  extends SectionAdapter
{
  final CircleChooseView chooseView;

  CircleChooseAdapter(CircleChooseView paramCircleChooseView)
  {
    chooseView = paramCircleChooseView;
  }

  @Override
  protected final Context _getContext()
  {
    return chooseView._getAttachedView().getContext();
  }

  @Override
  protected final Section _getSection()
  {
    return chooseView.loader;
  }
}
