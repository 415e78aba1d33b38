package com.zalsabex.ui.view.buzz.circle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.mselection.BTBuddyMSelectionActivity;
import com.veltenex.bean.BBDailyCircleInfo;
import com.veltenex.dailylife.CircleManager;
import com.veltenex.dailylife.ItemSendDispatcher;
import com.veltenex.event.EventBusType;
import com.veltenex.loop.MainLoop;
import com.veltenex.model.RequestId;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBUserGridView;
import com.veltenex.util.ResourceUtils;

import java.util.ArrayList;

/**
 * A circle's name and members, which the user may change; confirming sends the change and closes
 * the screen once the server accepted it (a network error after 15 seconds without answer).
 */
public class BTBuzzCircleInfoView
  extends BBBaseCloseActionView
{
  private final int circleId;
  private EditText nameEdit;
  BBUserGridView memberGrid;
  CircleInfoUpdateHandler updateHandler;
  Runnable timeoutTask;

  static void access$2600(BTBuzzCircleInfoView paramBTBuzzCircleInfoView, Runnable paramRunnable)
  {
    paramBTBuzzCircleInfoView.timeoutTask = paramRunnable;
    paramBTBuzzCircleInfoView._hideOp();
  }

  public BTBuzzCircleInfoView(Context paramContext, int paramInt)
  {
    super(paramContext);
    circleId = paramInt;
  }

  @Override
  protected int _getContentViewId()
  {
    return 0;
  }

  @Override
  protected View _createContentView(Context paramContext)
  {
    LinearLayout content = new LinearLayout(paramContext);
    content.setOrientation(LinearLayout.VERTICAL);
    nameEdit = new EditText(paramContext);
    nameEdit.setId(R.id.dl_circle_name);
    content.addView(nameEdit);
    memberGrid = new BBUserGridView(paramContext);
    memberGrid.setId(R.id.dl_circle_members);
    content.addView(memberGrid);
    return content;
  }

  @Override
  public void onViewInit()
  {
    super.onViewInit();
    setCaption(ResourceUtils.getString(R.string.label_circle_info));
    m_actionBar.addItem(new CircleInfoOkButton(this));
    BBDailyCircleInfo circle = CircleManager.getInstance().getCircle(circleId);
    nameEdit.setText(circle == null ? "" : circle.getCircleName());
    memberGrid.setUserList(new ArrayList<Integer>(CircleManager.getInstance().getMemberIds(circleId)));
    memberGrid.setPlusBtnOnClick(new CircleMembersAddListener(this));
  }

  @Override
  public void onInstallBBNotification()
  {
    super.onInstallBBNotification();
    updateHandler = new CircleInfoUpdateHandler(this);
    register("on_operation_success", updateHandler, EventBusType.NETWORK_BUS);
    register("on_operation_error", updateHandler, EventBusType.NETWORK_BUS);
  }

  @Override
  public void onFreeBBNotification()
  {
    super.onFreeBBNotification();
    unregister("on_operation_success", updateHandler, EventBusType.NETWORK_BUS);
    unregister("on_operation_error", updateHandler, EventBusType.NETWORK_BUS);
  }

  /**
   * Sends the circle's new name and members; a circle left without members is refused.
   */
  final void save()
  {
    String name = nameEdit.getText().toString().trim();
    if (TextUtils.isEmpty(name))
    {
      name = ResourceUtils.getString(R.string.text_new_circle);
    }
    ArrayList<Integer> members = memberGrid.getUserList();
    if (members.isEmpty())
    {
      ToastManager.showToast(ResourceUtils.getString(R.string.circle_zero_members_error_msg));
      return;
    }
    RequestId requestId = new RequestId();
    updateHandler.pendingCircles.add(requestId);
    ItemSendDispatcher.getInstance().sendUpdate(requestId, circleId, name, members);
    _displayOp(ResourceUtils.getString(R.string.label_please_wait), false);
    timeoutTask = new CircleInfoTimeoutTask(this);
    MainLoop.getInstance().postDelayed(timeoutTask, 15000);
  }

  /**
   * Opens the buddy picker to add members; the picked ones join the grid.
   */
  final void pickMembers()
  {
    BTBuddyMSelectionActivity.start(getActivity(), R.string.label_choose_circle_members, memberGrid.getUserList(), true);
    registerActivityForResultCallback(1041, new CircleMembersResultListener(this));
  }
}
