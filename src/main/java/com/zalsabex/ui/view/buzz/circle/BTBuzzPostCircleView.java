package com.zalsabex.ui.view.buzz.circle;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.R;
import com.veltenex.dailylife.ItemSendDispatcher;
import com.veltenex.event.EventBusType;
import com.veltenex.model.RequestId;
import com.veltenex.session.SelectionStore;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceUtils;

/**
 * The user's circles with a check box each; the ones checked when he confirms become the circles
 * of the post he writes. The circles are fetched again as the screen opens, and a circle can be
 * added.
 */
public class BTBuzzPostCircleView
  extends BBBaseCloseActionView
{
  private ListView listView;
  CircleChooseView chooseView;
  private PostCircleUpdateHandler updateHandler;

  /**
   * The checked circles are kept for the post, and the screen closes.
   */
  static void access$2500(BTBuzzPostCircleView paramBTBuzzPostCircleView)
  {
    SelectionStore.getInstance().saveIds(paramBTBuzzPostCircleView.chooseView.getSelectedCircleIds());
    paramBTBuzzPostCircleView.getActivity().setResult(Activity.RESULT_OK);
    paramBTBuzzPostCircleView.finishActivity();
  }

  /**
   * The circles changed: the list is shown again.
   */
  static void access$2600(BTBuzzPostCircleView paramBTBuzzPostCircleView)
  {
    paramBTBuzzPostCircleView.chooseView.refresh();
  }

  public BTBuzzPostCircleView(Context paramContext)
  {
    super(paramContext);
  }

  @Override
  protected int _getContentViewId()
  {
    return 0;
  }

  @Override
  protected View _createContentView(Context paramContext)
  {
    listView = new ListView(paramContext);
    return listView;
  }

  @Override
  public void onViewInit()
  {
    super.onViewInit();
    setCaption(ResourceUtils.getString(R.string.buzz_choose_circles));
    m_actionBar.addItem(new AddCircleButton(this));
    m_actionBar.addItem(new PostCircleOkButton(this));
    chooseView = new CircleChooseView();
    chooseView.attach(listView, this);
    ItemSendDispatcher.getInstance().notifyCompleted(new RequestId());
  }

  @Override
  public void onInstallBBNotification()
  {
    super.onInstallBBNotification();
    updateHandler = new PostCircleUpdateHandler(this);
    register("on_circle_list_updated", updateHandler, EventBusType.NETWORK_BUS);
  }

  @Override
  public void onFreeBBNotification()
  {
    super.onFreeBBNotification();
    unregister("on_circle_list_updated", updateHandler, EventBusType.NETWORK_BUS);
  }

  @Override
  public void onShowView()
  {
    super.onShowView();
    chooseView.refresh();
  }
}
