/*
 * List controller for the group picker; its section supplies the groups and its adapter renders
 * them. Clicking a row gathers every member id of that group, saves them to SelectionStore,
 * returns them with the group id as the activity result and closes the screen.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.session.SelectionStore;
import com.veltenex.ui.base.ListViewController;

import java.util.ArrayList;
import java.util.Iterator;
import android.app.Activity;

final class GroupListPresenter
  extends ListViewController
{
  final BTBuzzGroupListView listView;
  
  public GroupListPresenter(BTBuzzGroupListView paramBTBuzzGroupListView)
  {
    listView = paramBTBuzzGroupListView;
    m_section = new GroupListSection(paramBTBuzzGroupListView);
    m_adapter = new GroupListAdapter(this);
  }
  
  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The clicked position is looked up in the section, so adapter positions must line up with the
    // section's item order.
    long l = ((GroupListItem)m_section.getItem(paramInt)).getData().getIdValue();
    ArrayList<Integer> localArrayList = new ArrayList();
    Iterator localIterator = DiscussionCache.getInstance().getOrCreateHolder(l).getMembers().iterator();
    while (localIterator.hasNext()) {
      localArrayList.add(Integer.valueOf(((BBDiscussionMemberInfo)localIterator.next()).getMemberid()));
    }
    // Member ids go into SelectionStore as well as into the result intent. All members are
    // included here, unfiltered.
    SelectionStore.getInstance().saveSelected(localArrayList);
    Intent localIntent = new Intent();
    localIntent.putIntegerArrayListExtra("member_list", localArrayList);
    localIntent.putExtra("group_id", l);
    // RESULT_OK is returned with the member ids and the group id.
    listView.getActivity().setResult(Activity.RESULT_OK, localIntent);
    listView.finishActivity();
  }
}
