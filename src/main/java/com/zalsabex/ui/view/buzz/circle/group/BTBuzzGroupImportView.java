/*
 * Screen that turns a group discussion into a new circle. The name field is prefilled with the
 * group's title, and the member grid with those group members who are buddies and not the current
 * user. The OK badge calls access$2500, which sends a create request and waits on a
 * CreateCircleEventHandler; on success that handler calls access$2800. The grid is saved to
 * SelectionStore when the view hides, and merged back with the same filter when it shows again.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.zalsabex.R;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.event.EventBusType;
import com.veltenex.dailylife.ItemSendDispatcher;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.model.RequestId;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.SelectionStore;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.prefs.ActivityRouter;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.EditSuccessCallback;
import com.veltenex.ui.control.BBUserGridView;
import com.veltenex.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class BTBuzzGroupImportView
  extends BBBaseCloseActionView
{
  private long groupId;
  BBUserGridView memberGrid;
  EditText nameEdit;
  CreateCircleEventHandler createHandler;
  /**
   * Callback that PlusButtonClickListener registers for the buddy picker's result.
   */
  EditSuccessCallback activityResultListener = new MemberSelectionResultListener(this);
  
  // Creates a circle from the entered name and the selected members
  static void access$2500(BTBuzzGroupImportView paramBTBuzzGroupImportView)
  {
    String str = paramBTBuzzGroupImportView.nameEdit.getText().toString().trim();
    // A blank or spaces-only name falls back to the default new-circle text, which is also written
    // back into the field.
    if (TextUtils.isEmpty(str))
    {
      str = ResourceUtils.getString(R.string.text_new_circle);
      paramBTBuzzGroupImportView.nameEdit.setText(str);
    }
    ArrayList<Integer> localArrayList = paramBTBuzzGroupImportView.memberGrid.getUserList();
    // A circle needs at least one member; with none, only an error toast is shown and nothing is
    // sent.
    if (localArrayList.size() == 0)
    {
      ToastManager.showToast(ResourceUtils.getString(R.string.circle_zero_members_error_msg));
    }
    else
    {
      RequestId localRequestId = new RequestId();
      // The handler is created and registered for both error and success events once, on the first
      // send, and is reused for later sends.
      if (paramBTBuzzGroupImportView.createHandler == null)
      {
        paramBTBuzzGroupImportView.createHandler = new CreateCircleEventHandler(paramBTBuzzGroupImportView);
        paramBTBuzzGroupImportView.register("on_operation_error", paramBTBuzzGroupImportView.createHandler, EventBusType.NETWORK_BUS);
        paramBTBuzzGroupImportView.register("on_operation_success", paramBTBuzzGroupImportView.createHandler, EventBusType.NETWORK_BUS);
      }
      // The new request id is stored before sending, so a result for an earlier request no longer
      // matches and is ignored.
      paramBTBuzzGroupImportView.createHandler.pendingCreate = localRequestId;
      ItemSendDispatcher.getInstance().sendCreate(localRequestId, str, localArrayList);
      paramBTBuzzGroupImportView._displayOp(ResourceUtils.getString(R.string.text_creating_circle), false);
    }
  }
  
  /**
   * Runs after a successful create: it shows a success toast, notifies the dispatcher of
   * completion with a fresh request id, reopens the post-circle screen and finishes this one.
   */
  static void access$2800(BTBuzzGroupImportView paramBTBuzzGroupImportView)
  {
    ToastManager.showToastResource(R.string.hud_buzz_create_circle_success);
    ItemSendDispatcher.getInstance().notifyCompleted(new RequestId());
    Intent localIntent = new Intent();
    // A running post-circle screen is brought back
    // and the ones above it are closed.
    localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    ActivityRouter.getInstance().open("BTBuzzPostCircleActivity", localIntent, 0, paramBTBuzzGroupImportView.getActivity());
    paramBTBuzzGroupImportView.finishActivity();
  }
  
  public BTBuzzGroupImportView(Context paramContext, long paramLong)
  {
    super(paramContext);
    groupId = paramLong;
  }
  
  @Override
  protected int _getContentViewId()
  {
    return R.layout.bt_buzz_circle_import_group;
  }
  
  @Override
  public void onHideView()
  {
    super.onHideView();
    // The stored selection is cleared first, so afterwards it holds exactly the grid's current
    // members.
    SelectionStore.getInstance().clearSelected();
    SelectionStore.getInstance().saveSelected(memberGrid.getUserList());
  }
  
  @Override
  public void onShowView()
  {
    super.onShowView();
    ArrayList localArrayList = SelectionStore.getInstance().getSelectedIds();
    if ((localArrayList != null) && (localArrayList.size() != 0))
    {
      Iterator localIterator = localArrayList.iterator();
      while (localIterator.hasNext())
      {
        int i = ((Integer)localIterator.next()).intValue();
        // Stored ids that are not buddies, or that are the current user, are removed before they
        // are added; this is the same filter onViewInit applies.
        if ((!BuddyCache.getInstance().isBuddy(i)) || (MyInfoManager.getInstance().isCurrentUser(i))) {
          localIterator.remove();
        }
      }
      memberGrid.addUsers(localArrayList);
    }
  }
  
  @Override
  public void onViewInit()
  {
    super.onViewInit();
    m_actionBar.setTitle(ResourceUtils.getString(R.string.label_circle_info));
    m_actionBar.addItem(new ImportOkButton(this));
    // The holder is fetched or created for groupId; its members and its display title seed the
    // grid and the name field.
    DiscussionHolder localDiscussionHolder = DiscussionCache.getInstance().getOrCreateHolder(groupId);
    memberGrid = ((BBUserGridView)findViewById(R.id.dl_circle_members));
    memberGrid.setPlusBtnOnClick(new PlusButtonClickListener(this));
    ArrayList<Integer> localArrayList = new ArrayList();
    Iterator localIterator = localDiscussionHolder.getMembers().iterator();
    while (localIterator.hasNext())
    {
      int i = ((BBDiscussionMemberInfo)localIterator.next()).getMemberid();
      if ((BuddyCache.getInstance().isBuddy(i)) && (!MyInfoManager.getInstance().isCurrentUser(i))) {
        localArrayList.add(Integer.valueOf(i));
      }
    }
    memberGrid.setUserList(localArrayList);
    nameEdit = ((EditText)findViewById(R.id.dl_circle_name));
    nameEdit.setText(localDiscussionHolder.getDisplayTitle());
  }
}
