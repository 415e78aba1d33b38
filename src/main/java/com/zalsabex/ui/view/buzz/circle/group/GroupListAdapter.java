package com.zalsabex.ui.view.buzz.circle.group;

import android.content.Context;

import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

/**
 * The rows of the group list, from the presenter's section.
 */
final class GroupListAdapter
  extends SectionAdapter
{
  final GroupListPresenter presenter;

  GroupListAdapter(GroupListPresenter paramGroupListPresenter)
  {
    presenter = paramGroupListPresenter;
  }

  @Override
  protected final Context _getContext()
  {
    return presenter._getAttachedView().getContext();
  }

  @Override
  protected final Section _getSection()
  {
    return presenter.m_section;
  }
}
