/*
 * List item for one circle in the chooser. It inflates its row layout, keeps the row's child views
 * in a holder stored as the view tag, and binds the circle's name, member count, checked state and
 * member avatars. The row's member strip is fed by a CircleMembersProvider that reads memberIds
 * and context from this item, so createUI and onBindData must set them before the strip is
 * refreshed.
 */
package com.zalsabex.ui.view.buzz.circle.choose;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.bean.BBDailyCircleInfo;
import com.veltenex.dailylife.CircleManager;
import com.veltenex.ui.base.BBBaseListItem;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.ViewProvider;
import com.veltenex.util.ConfigLimits;

import java.util.List;

public final class CircleChooseItem
  extends BBBaseListItem<BBDailyCircleInfo>
{
  Context context;
  /**
   * Square size of each member avatar: three times limit10 on each side.
   */
  LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(ConfigLimits.limit10 * 3, ConfigLimits.limit10 * 3);
  List<Integer> memberIds;
  private ViewProvider membersProvider = new CircleMembersProvider(this);
  /**
   * Whether the circle is checked. The loader sets it from the saved selection, and the chooser
   * view reads it to collect the selected ids.
   */
  public boolean showButtons = false;
  
  @Override
  protected final int _getViewResId()
  {
    return R.layout.bt_buzz_choose_circle_item_view;
  }
  
  @Override
  public final View createUI(Context paramContext)
  {
    View localView = super.createUI(paramContext);
    context = paramContext;
    CircleChooseHolder localCircleChooseHolder = new CircleChooseHolder();
    localCircleChooseHolder.nameView = (TextView)localView.findViewById(R.id.circle_name);
    localCircleChooseHolder.checkBox = (CheckBox)localView.findViewById(R.id.checkbox);
    localCircleChooseHolder.membersList = (BBNoScrollListView)localView.findViewById(R.id.circle_members);
    localCircleChooseHolder.membersList.setAdapter(membersProvider);
    localCircleChooseHolder.detailView = localView.findViewById(R.id.circle_detail);
    localView.setTag(localCircleChooseHolder);
    return localView;
  }
  
  @Override
  public final void onBindData(View paramView)
  {
    BBDailyCircleInfo localBBDailyCircleInfo = getData();
    CircleChooseHolder localCircleChooseHolder = (CircleChooseHolder)paramView.getTag();
    localCircleChooseHolder.nameView.setText(localBBDailyCircleInfo.getCircleName() + " (" + CircleManager.getInstance().getMemberCount(localBBDailyCircleInfo.getCircleId()) + ")");
    // The listener is removed before setChecked, so restoring the stored state does not fire the
    // previous listener. A new listener bound to this item is then attached.
    localCircleChooseHolder.checkBox.setOnCheckedChangeListener(null);
    localCircleChooseHolder.checkBox.setChecked(showButtons);
    localCircleChooseHolder.checkBox.setOnCheckedChangeListener(new CircleCheckedListener(this));
    localCircleChooseHolder.detailView.setOnClickListener(new CircleClickListener(this));
    memberIds = CircleManager.getInstance().getMemberIds(localBBDailyCircleInfo.getCircleId());
    localCircleChooseHolder.membersList.refreshViews();
    // A circle with no members hides the member strip.
    if (memberIds.size() > 0) {
      localCircleChooseHolder.membersList.setVisibility(View.VISIBLE);
    } else {
      localCircleChooseHolder.membersList.setVisibility(View.GONE);
    }
  }
}
