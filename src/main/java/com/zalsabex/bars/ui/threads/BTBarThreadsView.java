/*
 * Shows one bar's threads under a header with cover, avatar, title, member count and a check-in or
 * join panel, and lets the user switch between three filters: recent, editor's choice and popular.
 * Each filter keeps its own threads, cursor, scroll position and loading status in a Filter, and
 * mCurrent points at the one on screen. Loading takes two requests: loadMore sends a list request,
 * the matching LoadFreeSubscriber stores the returned ids and cursor and sends a
 * GetThreadInfoRequest registered on onGetThreadsInfo, and onGetThreadsInfo matches the reply id
 * to sticky, popular or editor and treats any other id as recent. Bus listeners are registered in
 * onInstallBBNotification and dropped in onFreeBBNotification. While registered, they keep the
 * header, the check-in panel and the lists up to date after joins, kicks, deletions, new threads
 * and post edits.
 */
package com.zalsabex.bars.ui.threads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.BarThreadsEvent;
import com.zalsabex.bars.logic.event.CheckInEvent;
import com.zalsabex.bars.logic.event.CursorEvent;
import com.zalsabex.bars.logic.event.IDEvent;
import com.zalsabex.bars.logic.event.KickOrBanEvent;
import com.zalsabex.bars.logic.event.LongIdsEvent;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.logic.event.ThreadEvent;
import com.zalsabex.bars.logic.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.logic.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.bar.CheckInRequest;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.network.bar.GetBarThreadListRequest;
import com.zalsabex.bars.network.bar.GetEditorChoiceThreadsRequest;
import com.zalsabex.bars.network.bar.GetMemberInfoRequest;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.network.bar.GetThreadsByPointRequest;
import com.zalsabex.bars.network.bar.JoinBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarCheckIn;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.bean.DBBarScoreInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo2;
import com.zalsabex.bars.ui.actiondelegate.BTBarToastActionDelegate;
import com.zalsabex.bars.ui.home.BTBarHomeActivity;
import com.zalsabex.bars.ui.newpost.BTBarComposeActivity;
import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshLoadMoreListView;
import com.zalsabex.bars.ui.profile.BTBarProfileActivity;
import com.zalsabex.bars.ui.widgets.BTBarAvatarView;
import com.zalsabex.bars.ui.widgets.BTBarCheckInSuccessPopup;
import com.zalsabex.bars.ui.widgets.BTBarCoverControl;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.zalsabex.bars.ui.widgets.BTBarJoinWelcomePopup;
import com.zalsabex.bars.ui.widgets.BTBarLevelDescriptionPopup;
import com.zalsabex.bars.ui.widgets.BTBarXpSummaryPopup;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.event.AnyThreadListener;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventListener;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.loop.MainLoop;
import com.veltenex.model.RequestId;
import com.veltenex.session.AvatarManager;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmDialogPopup;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import android.view.Gravity;
import android.util.TypedValue;

/**
 * Takes its pull-to-refresh list, footer, action bar and host binding (m_view, m_host,
 * m_actionBar, mLoadingStatus, mShowView) from BTBarPRPullRefreshLoadMoreListView.
 */
public class BTBarThreadsView
  extends BTBarPRPullRefreshLoadMoreListView
{
  /**
   * Set from the constructor; when true, a successful member-info reply shows the join welcome
   * popup instead of the XP summary.
   */
  boolean mFromJoin;
  int mBarId;
  private BTBarToastActionDelegate mToastActionDelegate;
  /**
   * Always one of mRecent, mEditor or mPopular: the constructor picks it from the saved thread
   * order and updateFilter changes it.
   */
  Filter mCurrent;
  Filter mPopular;
  Filter mEditor;
  Filter mRecent;
  /**
   * Filled in reverse by reloadStickyThread and also fed by addStickyId; reply handlers and
   * removeThreadId replace or change it in place.
   */
  List<BTBarThreadInfo> mStickyThreads;
  /**
   * Null unless the bar's sticky info names a fully sticky thread.
   */
  BTBarThreadInfo mFullStickyThread;
  DBBarInfo mDBBarInfo;
  private final int OPTION_START_NEW_THREAD = 0;
  private final int OPTION_RECOVERY_DRAFT = 1;
  /**
   * Read from the launching intent; the value 1 makes the next onShowView send a forced bar-info
   * request, after which it is reset to 0 so this runs once.
   */
  private int mForceCheck = 0;
  /**
   * Lets onShowView start the pull-to-refresh only on the first show.
   */
  private boolean mFirstTimeShowView = true;
  private BTBarCoverControl mCoverControl;
  private BTBarAvatarView mBarAvatar;
  private TextView mTitleText;
  private TextView mMemberCountText;
  RelativeLayout mCheckinLayout;
  private ProgressBar mProgressBar;
  private TextView mCheckInLevel;
  private TextView mCheckInDay;
  RelativeLayout mNewPostView;
  Button mCheckInButton;
  /**
   * Id of the newest author-info batch from checkUser; mUserInfoListSubscriber rebinds only for
   * this id, so replies to older batches are ignored.
   */
  RequestId requestId;
  /**
   * Checked first in onGetThreadsInfo so sticky-thread replies are not taken for a filter page.
   */
  RequestId getStickyThreadReqId;
  /**
   * Only a join reply carrying this id makes mJoinBarsReceived react.
   */
  RequestId mJoinBarId;
  BTBarCheckInSuccessPopup mCheckInSuccessPopup;
  /**
   * Handles the editor's-choice list reply and chains the thread-details request for the ids it
   * returns.
   */
  private LoadFreeSubscriber onEditorChoice = new LoadFreeSubscriber(this)
  {
    public void onNetworkEvent(AckEvent ev)
    {
      if ((ev instanceof CursorEvent)) {
        if (ev.isSuccess())
        {
          CursorEvent cursor = (CursorEvent)ev;
          BTBarPRPullRefreshLoadMoreListView.LoadingStatus status;
          // A non-negative start is kept as the cursor for the next page. A negative one marks the
          // filter END and leaves the stored cursor unchanged.
          if (cursor.start >= 0)
          {
            this.threadsView.mEditor.mCursorStart = cursor.start;
            status = BTBarPRPullRefreshLoadMoreListView.LoadingStatus.NORMAL;
          }
          else
          {
            status = BTBarPRPullRefreshLoadMoreListView.LoadingStatus.END;
          }
          this.threadsView.mEditor.mStatus = status;
          // Only the filter on screen drives the shared mLoadingStatus; a hidden filter keeps its
          // status in its own Filter until updateFilter copies it back.
          if (this.threadsView.mCurrent == this.threadsView.mEditor) {
            this.threadsView.mLoadingStatus = status;
          }
          this.threadsView.mEditor.responseThreadIds = cursor.validIds;
          // Unlike the recent list, every returned id is requested, with no check against the
          // local thread cache.
          GetThreadInfoRequest req = new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(this.threadsView.mEditor.responseThreadIds));
          this.threadsView.mEditor.threadReqId = req.getId();
          // Registering the id lets onGetThreadsInfo route the reply back to mEditor. The reload
          // flag copied here is only read on onGetThreadsInfo's error path.
          BTBarThreadsView.this.onGetThreadsInfo.addRequestId(this.threadsView.mEditor.threadReqId);
          BTBarThreadsView.this.onGetThreadsInfo.setReload(this.reload);
          req.start();
          return;
        }
      }
      // A failed reply or a non-cursor event reports the error with the reload flag from the call
      // that started the load.
      BTBarThreadsView.this.onError(this.reload);
    }
  };
  /**
   * Same flow as onEditorChoice, but for the popular list, writing into mPopular.
   */
  private LoadFreeSubscriber onGetThreadsByPoint = new LoadFreeSubscriber(this)
  {
    public void onNetworkEvent(AckEvent ev)
    {
      BTBarPRPullRefreshLoadMoreListView.LoadingStatus status;
      if ((ev instanceof CursorEvent))
      {
        CursorEvent cursor = (CursorEvent)ev;
        if (ev.isSuccess())
        {
          if (cursor.start >= 0)
          {
            this.threadsView.mPopular.mCursorStart = cursor.start;
            status = BTBarPRPullRefreshLoadMoreListView.LoadingStatus.NORMAL;
          }
          else
          {
            status = BTBarPRPullRefreshLoadMoreListView.LoadingStatus.END;
          }
          this.threadsView.mPopular.mStatus = status;
          if (this.threadsView.mCurrent == this.threadsView.mPopular) {
            this.threadsView.mLoadingStatus = status;
          }
          this.threadsView.mPopular.responseThreadIds = cursor.validIds;
          GetThreadInfoRequest req = new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(this.threadsView.mPopular.responseThreadIds));
          this.threadsView.mPopular.threadReqId = req.getId();
          BTBarThreadsView.this.onGetThreadsInfo.addRequestId(this.threadsView.mPopular.threadReqId);
          BTBarThreadsView.this.onGetThreadsInfo.setReload(this.reload);
          req.start();
          return;
        }
      }
      BTBarThreadsView.this.onError(this.reload);
    }
  };
  /**
   * Handles the recent-list reply; unlike the other two filters, it only asks the server for
   * threads the local database lacks or marks as stale.
   */
  private LoadFreeSubscriber onGetBarThreads = new LoadFreeSubscriber(this)
  {
    public void onNetworkEvent(AckEvent ev)
    {
      if ((ev instanceof BarThreadsEvent))
      {
        BarThreadsEvent event = (BarThreadsEvent)ev;
        if (ev.isSuccess())
        {
          BTBarPRPullRefreshLoadMoreListView.LoadingStatus status;
          int startIndex = event.start;
          if (startIndex >= 0)
          {
            this.threadsView.mRecent.mCursorStart = startIndex;
            status = BTBarPRPullRefreshLoadMoreListView.LoadingStatus.NORMAL;
          }
          else
          {
            status = BTBarPRPullRefreshLoadMoreListView.LoadingStatus.END;
          }
          this.threadsView.mRecent.mStatus = status;
          if (this.threadsView.mCurrent == this.threadsView.mRecent) {
            this.threadsView.mLoadingStatus = status;
          }
          // A fresh list each time, so responseThreadIds holds only the latest page, in server
          // order.
          this.threadsView.mRecent.responseThreadIds = new ArrayList();
          for (Pair<Long, Integer> pair : event.threadIdAndTime) {
            this.threadsView.mRecent.responseThreadIds.add(pair.first);
          }
          List<GetThreadInfoRequest.RequestObject> requestList = new ArrayList();
          // One batched lookup of cached threads; a null result is treated as empty, so every id
          // on the page is then requested in full.
          HashMap<Long, DBBarThreadInfo> dbThreads = DatabaseManager.getInstance().getBarThreadDao().getThreadsHash(this.threadsView.mRecent.responseThreadIds);
          if (dbThreads == null) {
            dbThreads = new HashMap();
          }
          for (Pair<Long, Integer> pair : event.threadIdAndTime)
          {
            long threadId = pair.first.longValue();
            DBBarThreadInfo localThreadInfo = dbThreads.get(Long.valueOf(threadId));
            // Not cached at all: update time and stat time 0 request the whole thread.
            if (localThreadInfo == null)
            {
              GetThreadInfoRequest.RequestObject item = new GetThreadInfoRequest.RequestObject(0, 0, threadId);
              requestList.add(item);
            }
            else if (localThreadInfo.isNeedRequestFromServer())
            {
              // Cached threads that do not need a server refresh are left out of the request but
              // stay in responseThreadIds, so they still appear on the page.
              int updateTime = 0;
              // -1 tells the server the thread content is unchanged since the cached update time
              if (pair.second.intValue() != localThreadInfo.getUpdateTime()) {
                // Example: the page reports update time 1200 and the cache holds 1100, so 1100 is
                // sent with the cached stat time; if both were 1200 the value would be -1.
                updateTime = localThreadInfo.getUpdateTime();
              } else {
                updateTime = -1;
              }
              GetThreadInfoRequest.RequestObject item = new GetThreadInfoRequest.RequestObject(updateTime, localThreadInfo.getStatTime(), threadId);
              requestList.add(item);
            }
          }
          // The request is sent even when requestList is empty (every thread cached and fresh),
          // because the page is only appended once onGetThreadsInfo gets a reply for this id.
          GetThreadInfoRequest req = new GetThreadInfoRequest(requestList);
          this.threadsView.mRecent.threadReqId = req.getId();
          BTBarThreadsView.this.onGetThreadsInfo.addRequestId(this.threadsView.mRecent.threadReqId);
          BTBarThreadsView.this.onGetThreadsInfo.setReload(this.reload);
          req.start();
          return;
        }
      }
      BTBarThreadsView.this.onError(this.reload);
    }
  };
  /**
   * Receives every thread-details reply and decides by request id which list it belongs to. The
   * work that changes lists and views is posted to the main loop.
   */
  LoadFreeSubscriber onGetThreadsInfo = new LoadFreeSubscriber(this)
  {
    public void onNetworkEvent(AckEvent ev)
    {
      if (((ev instanceof LongIdsEvent)) && (ev.isSuccess())) {
        // Sticky reply: each sticky thread is forced to reload its cached info, and the host
        // rebinds only if there is at least one sticky thread.
        if (((LongIdsEvent)ev).getRequestId().equals(BTBarThreadsView.this.getStickyThreadReqId))
        {
          MainLoop.getInstance().post(new Runnable()
          {
            public void run()
            {
              for (BTBarThreadInfo info : BTBarThreadsView.this.mStickyThreads) {
                info.forceReload();
              }
              if ((BTBarThreadsView.this.m_host != null) && (!BTBarThreadsView.this.mStickyThreads.isEmpty())) {
                BTBarThreadsView.this.m_host.bindData();
              }
            }
          });
        }
        else if (((LongIdsEvent)ev).getRequestId().equals(BTBarThreadsView.this.mPopular.threadReqId))
        {
          // Popular page: entries are built from the ids in server order, not from the reply body.
          final List<BTBarThreadInfo> list = new ArrayList();
          if (BTBarThreadsView.this.mPopular.responseThreadIds != null) {
            for (Long threadId : BTBarThreadsView.this.mPopular.responseThreadIds) {
              list.add(new BTBarThreadInfo(threadId.longValue()));
            }
          }
          // Runs before the post, on the event's thread, so author info requests start while the
          // list update waits for the main loop.
          BTBarThreadsView.this.checkUser(list);
          MainLoop.getInstance().post(new Runnable()
          {
            public void run()
            {
              // On reload the page replaces the filter's list and the sticky threads are rebuilt
              // from the database; otherwise the page is appended.
              if (reloadFlag())
              {
                BTBarThreadsView.this.mPopular.mThreads = new ArrayList();
                BTBarThreadsView.this.reloadStickyThread();
              }
              BTBarThreadsView.this.mPopular.mThreads.addAll(list);
              // A filter that is not on screen still gets its data; updateFilter binds it later
              // when the user switches to it.
              if ((BTBarThreadsView.this.mCurrent == BTBarThreadsView.this.mPopular) && (BTBarThreadsView.this.m_view != null))
              {
                BTBarThreadsView.this.onFinishLoading(BTBarThreadsView.this.mLoadingStatus);
                
                // Only a reload scrolls back to the top; a load-more keeps the current position.
                if (reloadFlag()) {
                	BTBarThreadsView.this.m_view.smoothScrollToPosition(0);
                }
              }
            }
            
            // Reads the popular list subscriber's reload field when the runnable runs, not when the
            // event was received.
            private boolean reloadFlag()
            {
              return BTBarThreadsView.this.onGetThreadsByPoint.reload;
            }
          });
        }
        else if (((LongIdsEvent)ev).getRequestId().equals(BTBarThreadsView.this.mEditor.threadReqId))
        {
          // Editor's-choice page; handled like the popular branch, but with the reload flag from
          // onEditorChoice.
          final List<BTBarThreadInfo> list = new ArrayList();
          if (BTBarThreadsView.this.mEditor.responseThreadIds != null) {
            for (Long threadId : BTBarThreadsView.this.mEditor.responseThreadIds) {
              list.add(new BTBarThreadInfo(threadId.longValue()));
            }
          }
          BTBarThreadsView.this.checkUser(list);
          MainLoop.getInstance().post(new Runnable()
          {
            public void run()
            {
              if (reloadFlag())
              {
                BTBarThreadsView.this.mEditor.mThreads = new ArrayList();
                BTBarThreadsView.this.reloadStickyThread();
              }
              BTBarThreadsView.this.mEditor.mThreads.addAll(list);
              if ((BTBarThreadsView.this.mCurrent == BTBarThreadsView.this.mEditor) && (BTBarThreadsView.this.m_view != null))
              {
                BTBarThreadsView.this.onFinishLoading(BTBarThreadsView.this.mLoadingStatus);

                if (reloadFlag()) {
                	BTBarThreadsView.this.m_view.smoothScrollToPosition(0);
                }
              }
            }
            
            private boolean reloadFlag()
            {
              return BTBarThreadsView.this.onEditorChoice.reload;
            }
          });
        }
        else
        {
          // Any id that matches none of the above is treated as the recent list.
          final List<BTBarThreadInfo> list = new ArrayList();
          if (BTBarThreadsView.this.mRecent.responseThreadIds != null) {
            for (Long threadId : BTBarThreadsView.this.mRecent.responseThreadIds) {
              list.add(new BTBarThreadInfo(threadId.longValue()));
            }
          }
          BTBarThreadsView.this.checkUser(list);
          MainLoop.getInstance().post(new Runnable()
          {
            public void run()
            {
              if (reloadFlag())
              {
                BTBarThreadsView.this.mRecent.mThreads = new ArrayList();
                BTBarThreadsView.this.reloadStickyThread();
              }
              // addThread is used instead of addAll: threads flagged sticky also go into
              // mStickyThreads, and ids already in mRecent are skipped.
              for (BTBarThreadInfo info : list) {
                BTBarThreadsView.this.addThread(info);
              }
              if ((BTBarThreadsView.this.mCurrent == BTBarThreadsView.this.mRecent) && (BTBarThreadsView.this.m_view != null))
              {
                BTBarThreadsView.this.onFinishLoading(BTBarThreadsView.this.mLoadingStatus);

                if (reloadFlag()) {
                	BTBarThreadsView.this.m_view.smoothScrollToPosition(0);
                }

              }
            }
            
            private boolean reloadFlag()
            {
              return BTBarThreadsView.this.onGetBarThreads.reload;
            }
          });
        }
      }
      else
      {
        // The error path uses this subscriber's own reload flag, which each list subscriber sets
        // just before sending its details request.
        BTBarThreadsView.this.onError(this.reload);
      }
    }
  };
  /**
   * Also registered for member-count updates. It rereads the bar record and shows the deleted
   * warning if the bar is gone, otherwise it refreshes the header.
   */
  BTBarEventUISubscriber mUpdateBarInfoReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID)
  {
    public void onNetworkEvent(AckEvent ev)
    {
      if (ev.isSuccess())
      {
        DBBarInfo item = DatabaseManager.getInstance().getBarInfoDao().get(BTBarThreadsView.this.mBarId);
        if (item == null) {
          return;
        }
        if (item.isDeleted())
        {
          // needFinishActivity(16) returns true, so the warning box is told to finish the
          // activity.
          new BTBarDeletedWarningBox(BTBarThreadsView.this.getActivity(), 16, BTBarThreadsView.this.needFinishActivity(16)).show();
        }
        else
        {
          BTBarThreadsView.this.updateUI();
        }
      }
    }
  };
  /**
   * When the welcome popup reports shouldRemove as false, a tap on the check-in panel is
   * simulated, which runs whatever listener updateCheckInUI last put there.
   */
  private ConfirmBoxCallback mGuideDialogCallback = new ConfirmBoxCallback()
  {
    public void onBBPopupConfirmBoxButtonClicked(boolean shouldRemove)
    {
      if (!shouldRemove) {
        BTBarThreadsView.this.mCheckinLayout.performClick();
      }
    }
  };
  
  /**
   * Item 0 deletes the stored new-thread draft before opening the composer; item 1 keeps the draft
   * in the database.
   */
  MenuItemSelectionListener menuCallback = new MenuItemSelectionListener()
  {
    public void onMenuItemClick(Object aItem)
    {
      switch (((Integer)aItem).intValue())
      {
      case 0: 
        DatabaseManager.getInstance().getBarDraftDao().deleteNewThreadDraft(BTBarThreadsView.this.mBarId);
        checkBanAndNavigateNewThread();
        break;
      case 1: 
        checkBanAndNavigateNewThread();
      }
    }
  };
  /**
   * Reacts only to a successful reply for the join request this view sent.
   */
  private MainThreadListener mJoinBarsReceived = new MainThreadListener()
  {
    public void onEvent(Event2 ev)
    {
      if ((ev == null) || (!(ev instanceof NetworkEvent))) {
        return;
      }
      NetworkEvent nwEvent = (NetworkEvent)ev;
      RequestId rid = nwEvent.mRequestId;
      if ((rid == null) || (!rid.equals(BTBarThreadsView.this.mJoinBarId)) || (!nwEvent.isSuccess())) {
        return;
      }
      BTBarThreadsView.this.updateCheckInUI();
      // showGuideDialog shows the welcome popup only when the user's score in this bar is 0.
      BTBarThreadsView.this.showGuideDialog(BTBarThreadsView.this.mDBBarInfo.getName());
    }
  };
  /**
   * Any kick or ban in this bar refreshes both the check-in panel and the header.
   */
  private MainThreadListener mKickOrBan = new MainThreadListener()
  {
    public void onEvent(Event2 ev)
    {
      if ((ev == null) || (!(ev instanceof KickOrBanEvent))) {
        return;
      }
      KickOrBanEvent result = (KickOrBanEvent)ev;
      if (result.barId != BTBarThreadsView.this.mBarId) {
        return;
      }
      BTBarThreadsView.this.updateCheckInUI();
      BTBarThreadsView.this.updateUI();
    }
  };
  /**
   * If the view is showing, the warning box is shown with the finish flag true; if it is hidden,
   * the activity is finished at once.
   */
  private MainThreadListener mBarIsRemovedDetected = new MainThreadListener()
  {
    public void onEvent(Event2 ev)
    {
      if (!(ev instanceof IDEvent)) {
        return;
      }
      if (((IDEvent)ev).mBarId != BTBarThreadsView.this.mBarId) {
        return;
      }
      if (BTBarThreadsView.this.mShowView) {
        new BTBarDeletedWarningBox(BTBarThreadsView.this.getActivity(), 16, true).show();
      } else {
        BTBarThreadsView.this.finishActivity();
      }
    }
  };
  /**
   * Runs on whichever thread fires the event: the thread is removed right away, and only the
   * rebind is posted to the main loop.
   */
  private EventListener mThreadRemovedDetected = new AnyThreadListener()
  {
    public void onEvent(Event2 ev)
    {
      if (!(ev instanceof IDEvent)) {
        return;
      }
      IDEvent event = (IDEvent)ev;
      if (event.mBarId != BTBarThreadsView.this.mBarId) {
        return;
      }
      BTBarThreadsView.this.removeThreadId(event.mThreadId);
      MainLoop.getInstance().post(new Runnable()
      {
        public void run()
        {
          BTBarThreadsView.this.m_host.bindData();
        }
      });
    }
  };
  /**
   * Refreshes the panel after any successful leave event; it does not check the bar id or request
   * id.
   */
  private MainThreadListener mLeaveBarReceived = new MainThreadListener()
  {
    public void onEvent(Event2 ev)
    {
      if ((ev instanceof NetworkEvent)) {
        if (((NetworkEvent)ev).isSuccess()) {
          BTBarThreadsView.this.updateCheckInUI();
        }
      }
    }
  };
  private MainThreadListener mThreadDeleteReceived = new MainThreadListener()
  {
    public void onEvent(Event2 ev)
    {
      if ((ev == null) || (!(ev instanceof ThreadEvent))) {
        return;
      }
      ThreadEvent event = (ThreadEvent)ev;
      if (event.barId.intValue() != BTBarThreadsView.this.mBarId) {
        return;
      }
      BTBarThreadsView.this.removeThreadId(event.threadId.longValue());
      if (BTBarThreadsView.this.m_host != null) {
        BTBarThreadsView.this.m_host.bindData();
      }
    }
  };
  /**
   * Only the recent list gets the new thread, at the top, and only once it has loaded; the editor
   * and popular lists are left as they are.
   */
  private BTBarEventUISubscriber mThreadNewCreateReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID)
  {
    public void onNetworkEvent(AckEvent ev)
    {
      if ((!ev.isSuccess()) || (!(ev instanceof ThreadEvent))) {
        return;
      }
      ThreadEvent event = (ThreadEvent)ev;
      if ((event.barId == null) || (event.barId.intValue() != BTBarThreadsView.this.mBarId)) {
        return;
      }
      if (BTBarThreadsView.this.mRecent.mThreads != null)
      {
        BTBarThreadsView.this.mRecent.mThreads.add(0, new BTBarThreadInfo(event.threadId.longValue()));
        BTBarThreadsView.this.m_host.bindData();
      }
    }
  };
  /**
   * Only an edit to a thread's first-floor post matters. It forces that thread to reload in the
   * sticky list and in all three filters.
   */
  private MainThreadListener mUpdatePostInfoReceived = new MainThreadListener()
  {
    public void onEvent(Event2 ev)
    {
      if ((ev == null) || (ev.data == null) || (!(ev.data instanceof ObjectId))) {
        return;
      }
      ObjectId thread = (ObjectId)ev.data;
      if (thread.getBarId() != BTBarThreadsView.this.mBarId) {
        return;
      }
      BTBarPostInfo atom = new BTBarPostInfo(thread.getPostId());
      if (!atom.isFirstFloor()) {
        return;
      }
      long threadId = thread.getThreadId();
      for (BTBarThreadInfo info : BTBarThreadsView.this.mStickyThreads) {
        if (info.getThreadId() == threadId)
        {
          info.forceReload();
          break;
        }
      }
      BTBarThreadsView.this.mRecent.reloadThread(threadId);
      BTBarThreadsView.this.mEditor.reloadThread(threadId);
      BTBarThreadsView.this.mPopular.reloadThread(threadId);
      if (BTBarThreadsView.this.m_host != null) {
        BTBarThreadsView.this.m_host.bindData();
      }
    }
  };
  /**
   * A flag change may change which threads are sticky, so the sticky list is rebuilt from the
   * database before the rebind.
   */
  private BTBarEventUISubscriber mThreadFlagSuccessReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ALL_REQUEST_ID)
  {
    public void onNetworkEvent(AckEvent ev)
    {
      if ((!ev.isSuccess()) || (!(ev.data instanceof ObjectId))) {
        return;
      }
      ObjectId info = (ObjectId)ev.data;
      if (info.getBarId() != BTBarThreadsView.this.mBarId) {
        return;
      }
      BTBarThreadsView.this.reloadStickyThread();
      BTBarThreadsView.this.m_host.bindData();
    }
  };
  /**
   * After each authed event the bar info is fetched again.
   */
  private MainThreadListener onAuthedEvent = new MainThreadListener()
  {
    public void onEvent(Event2 ev)
    {
      GetBarInfoRequest request = new GetBarInfoRequest(BTBarThreadsView.this.mDBBarInfo.getBarId());
      request.start();
    }
  };
  /**
   * Rebinds once the author-info batch from the latest checkUser call arrives, so the list redraws
   * with that info.
   */
  private MainThreadListener mUserInfoListSubscriber = new MainThreadListener()
  {
    public void onEvent(Event2 ev)
    {
      if (((ev instanceof AckEvent)) && (BTBarThreadsView.this.m_host != null) && (BTBarThreadsView.this.requestId != null) && (BTBarThreadsView.this.requestId.equals(((AckEvent)ev).mRequestId))) {
        BTBarThreadsView.this.m_host.bindData();
      }
    }
  };
  /**
   * On the reply to the member-info request from onShowViewFirstTime, shows either the join
   * welcome or the score gained since the last display, then refreshes the panel.
   */
  private BTBarEventUISubscriber mMemberInfoReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID)
  {
    public void onNetworkEvent(AckEvent ev)
    {
      if (ev.isSuccess()) {
        if (BTBarThreadsView.this.mFromJoin)
        {
          BTBarThreadsView.this.showGuideDialog(BTBarThreadsView.this.mDBBarInfo.getName());
        }
        else
        {
          DBBarScoreInfo scoreInfo = DatabaseManager.getInstance().getBarDailyScoreInfoDao().get(BTBarThreadsView.this.mBarId);
          DBBarMemberInfo memberInfo = DatabaseManager.getInstance().getBarMemberDao().get(BTBarThreadsView.this.mBarId, AppConfig.counter);
          if (memberInfo != null) {
            if (scoreInfo != null)
            {
              // Each gain is the current score minus the baseline stored in DBBarScoreInfo the
              // last time it was shown.
              int checkInDiff = memberInfo.getCheckInScore() - scoreInfo.getLastDisplayCheckInScore();
              int likeThreadDiff = memberInfo.getLikeThreadScore() - scoreInfo.getLastDisplayLikeScore();
              int totalScore = memberInfo.getScore();
              // Example: check-in score 30 against baseline 20, like score 15 against 10, and
              // total 100 give diffs 10 and 5; since 15 ≤ 100 the summary shows 10 and 5 and the
              // baseline becomes 30/15.
              boolean scoreValid = (checkInDiff >= 0) && (likeThreadDiff >= 0) && (totalScore >= checkInDiff + likeThreadDiff);
              if (scoreValid)
              {
                // With no like gain, nothing is shown and the baseline is not saved, so a check-in
                // gain keeps adding up until a like gain appears.
                if (likeThreadDiff > 0)
                {
                  BTBarThreadsView.this.showXpSummaryDialog(checkInDiff, likeThreadDiff);
                  scoreInfo.updateNewScore(memberInfo.getCheckInScore(), memberInfo.getLikeThreadScore());
                  DatabaseManager.getInstance().getBarDailyScoreInfoDao().save(scoreInfo);
                }
              }
              else
              {
                // Negative or oversized diffs just reset the baseline to the current scores, with
                // no popup.
                scoreInfo.updateNewScore(memberInfo.getCheckInScore(), memberInfo.getLikeThreadScore());
                DatabaseManager.getInstance().getBarDailyScoreInfoDao().save(scoreInfo);
              }
            }
            else
            {
              // First time for this bar: the baseline is recorded, and there is no popup.
              scoreInfo = new DBBarScoreInfo(BTBarThreadsView.this.mBarId);
              scoreInfo.updateNewScore(memberInfo.getCheckInScore(), memberInfo.getLikeThreadScore());
              DatabaseManager.getInstance().getBarDailyScoreInfoDao().save(scoreInfo);
            }
          }
        }
        // Runs on every successful reply, including the join path.
        BTBarThreadsView.this.updateCheckInUI();
      }
    }
  };
  /**
   * Handles the reply to the check-in request sent from the panel.
   */
  BTBarEventUISubscriber onCheckInReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID)
  {
    public void onNetworkEvent(AckEvent ev)
    {
      if ((ev.isSuccess()) && ((ev instanceof CheckInEvent))) {
        CheckInEvent event = (CheckInEvent)ev;
        if (BTBarThreadsView.this.mShowView)
        {
          // The popup is placed from the button's screen position, and only while the view is
          // showing.
          int[] anchorPoint = new int[2];
          BTBarThreadsView.this.mCheckInButton.getLocationOnScreen(anchorPoint);
          int x = anchorPoint[0];
          int y = anchorPoint[1];
          // Example: a button at x 300 and 200 wide on a 1080-wide screen gives 300 − 540 + 100 =
          // −140; yOffset is the button's top minus its height.
          int xOffset = x - ResourceUtils.getScreenWidth() / 2 + BTBarThreadsView.this.mCheckInButton.getWidth() / 2;
          int yOffset = y - BTBarThreadsView.this.mCheckInButton.getHeight();
          BTBarThreadsView.this.mCheckInSuccessPopup = new BTBarCheckInSuccessPopup(BTBarThreadsView.this.getContext(), event.score);
          BTBarThreadsView.this.mCheckInSuccessPopup.show(BTBarThreadsView.this.mCheckInButton, xOffset, yOffset);
        }
        BTBarThreadsView.this.updateCheckInUI();
      }
      else
      {
        int errorCode = ev.mResultCode;
        // Result code 2 gets the already-checked-in toast; any other failure gets the generic
        // failure toast. Both paths redraw the panel, which resets its "checking" state.
        if (errorCode == 2)
        {
          ToastManager.showToast(ResourceUtils.getString(R.string.bt_bar_already_checked_in));
          BTBarThreadsView.this.updateCheckInUI();
        }
        else
        {
          ToastManager.showToastResource(R.string.bt_bar_error_check_in_failure);
          BTBarThreadsView.this.updateCheckInUI();
        }
      }
    }
  };
  
  /**
   * fromJoin controls which popup the member-info reply shows. The launching intent may also ask
   * for a forced bar check on the first show.
   */
  public BTBarThreadsView(final Context context, final int barId, boolean fromJoin)
  {
    super(context);
    this.mFromJoin = fromJoin;
    this.mBarId = barId;
    this.mToastActionDelegate = new BTBarToastActionDelegate();
    this.mStickyThreads = new ArrayList();
    this.mRecent = new Filter();
    this.mEditor = new Filter();
    this.mPopular = new Filter();
    
    // getOrCreate always returns a record, so the thread order can be read even for a bar never
    // seen before.
    this.mDBBarInfo = DatabaseManager.getInstance().getBarInfoDao().getOrCreate(barId);
    // Order 1 is editor's choice, 2 is popular, and 0 or any unknown value is recent.
    switch (this.mDBBarInfo.getThreadOrder())
    {
    case 1: 
      this.mCurrent = this.mEditor;
      break;
    case 2: 
      this.mCurrent = this.mPopular;
      break;
    case 0: 
      this.mCurrent = this.mRecent;
      break;
    default: 
      this.mCurrent = this.mRecent;
    }
    // Also writes the matched order back into the in-memory record, so an unknown value becomes 0.
    // Only updateFilter saves it to the database.
    updateActionBarTitle();
    
    View header = inflate(getContext(), R.layout.bt_bar_thread_list_header, null);
    
    this.mCoverControl = ((BTBarCoverControl)header.findViewById(R.id.bars_thread_list_header_image));
    this.mCoverControl.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        BTBarProfileActivity.navigate(context, barId);
      }
    });
    this.mBarAvatar = ((BTBarAvatarView)header.findViewById(R.id.bar_thread_header_avatar));
    this.mBarAvatar.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        BTBarProfileActivity.navigate(context, barId);
      }
    });
    this.mTitleText = ((TextView)header.findViewById(R.id.bar_thread_bar_title));
    this.mMemberCountText = ((TextView)header.findViewById(R.id.bar_thread_bar_member_count));
    this.mProgressBar = ((ProgressBar)header.findViewById(R.id.bars_checkin_progress_bar));
    this.mCheckInLevel = ((TextView)header.findViewById(R.id.bars_checkin_level));
    this.mCheckInDay = ((TextView)header.findViewById(R.id.bars_checkin_days));
    this.mCheckInButton = ((Button)header.findViewById(R.id.bar_checkin_button));
    this.mCheckinLayout = ((RelativeLayout)header.findViewById(R.id.bar_checkin_layout));
    // The header goes onto the list before the host is attached to it.
    this.m_view.addHeaderView(header);
    // updateUI and updateCheckInUI return early while m_host is null, so they are only called
    // after this point.
    this.m_host = new BTBarThreadsListHost(this);
    this.m_host.attach(this.m_view, this);
    this.m_view.setDividerHeight(0);
    // The force-check flag is read only when the context is an Activity with an intent.
    if ((context instanceof Activity))
    {
      Intent intent = ((Activity)context).getIntent();
      if (intent != null) {
        this.mForceCheck = intent.getIntExtra(BTBarThreadsActivity.INTENT_KEY_FORCE_CHECK, 0);
      }
    }
    updateUI();
    updateCheckInUI();
    // Bar info is refreshed at creation only if the cache says it is out of date.
    if (BTBarCache.getInstance().isBarLastUpdateTimeOutDated(this.mDBBarInfo.getBarId()))
    {
      GetBarInfoRequest request = new GetBarInfoRequest(this.mDBBarInfo.getBarId());
      request.start();
    }
    TitleClickListener listener = new TitleClickListener(this, context);
    this.m_actionBar.setTitleClickListener(listener);
    this.m_actionBar.setTitleIcon(R.drawable.nav_dropdown_icon, 0);
    // A "new" badge sits beside the title until the filter menu has been opened once;
    // TitleClickListener removes it and saves the flag.
    if (!LocalStorage.getInstance().isFilterClicked())
    {
      ImageView iv = new ImageView(context);
      iv.setImageResource(R.drawable.icon_new_small);
      this.m_actionBar.addTitleView(iv);
    }
    this.m_actionBar.setHomeAction(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        // When this activity is the task root, the home activity is started before this one
        // finishes; otherwise home just finishes.
        if (BTBarThreadsView.this.getActivity().isTaskRoot())
        {
          Intent intent = new Intent(BTBarThreadsView.this.getContext(), BTBarHomeActivity.class);
          BTBarThreadsView.this.getActivity().startActivity(intent);
        }
        BTBarThreadsView.this.finishActivity();
      }
    });
  }
  
  /**
   * Sends a member-info request only for the ids among AppConfig.counter that BTBarCache reports
   * as needing one; the request id is added before start.
   */
  protected void onShowViewFirstTime()
  {
    super.onShowViewFirstTime();
    List<Integer> userIds = Arrays.asList(new Integer[] { AppConfig.counter });
    Collection requestUserIds = BTBarCache.getInstance().batchCheckMemberInfo(this.mBarId, userIds);
    if (requestUserIds.size() > 0)
    {
      GetMemberInfoRequest request = new GetMemberInfoRequest(this.mBarId, requestUserIds);
      this.mMemberInfoReceived.addRequestId(request.getId());
      request.start();
    }
  }
  
  /**
   * Sets the title from mCurrent and syncs the record's thread order to match; anything that is
   * neither recent nor editor counts as popular.
   */
  private void updateActionBarTitle()
  {
    int title = R.string.bt_bar_recent;
    if (this.mCurrent == this.mRecent)
    {
      title = R.string.bt_bar_recent;
      this.mDBBarInfo.setThreadOrder(0);
    }
    else if (this.mCurrent == this.mEditor)
    {
      title = R.string.bt_bar_editor_choice_in_menu;
      this.mDBBarInfo.setThreadOrder(1);
    }
    else
    {
      title = R.string.bt_bar_popular;
      this.mDBBarInfo.setThreadOrder(2);
    }
    this.m_actionBar.setTitle(ResourceUtils.getString(title));
  }
  
  /**
   * Switching to the filter already shown does nothing. Otherwise it saves the new order,
   * remembers the old filter's scroll position and shows the new filter.
   */
  final void updateFilter(Filter filter)
  {
    if (this.mCurrent == filter) {
      return;
    }
    if (filter == this.mRecent) {
      this.mDBBarInfo.setThreadOrder(0);
    } else if (filter == this.mEditor) {
      this.mDBBarInfo.setThreadOrder(1);
    } else {
      this.mDBBarInfo.setThreadOrder(2);
    }
    DatabaseManager.getInstance().getBarInfoDao().createOrUpdateBarInfos(Arrays.asList(new DBBarInfo[] { this.mDBBarInfo }));
    
    // Must run before mCurrent changes, so the position is stored on the filter being left.
    this.mCurrent.mPosition = this.m_view.getFirstVisiblePosition();
    this.mCurrent = filter;
    updateActionBarTitle();
    // The shared status is restored from the filter, so a list that reached END does not try to
    // load more.
    this.mLoadingStatus = this.mCurrent.mStatus;
    // A filter never loaded has null mThreads and gets a full reload; a loaded one is rebound and
    // scrolled back to where it was left.
    if (this.mCurrent.mThreads == null)
    {
      loadMore(true);
    }
    else
    {
      this.m_host.bindData();
      this.m_view.setSelection(this.mCurrent.mPosition);
    }
  }
  
  /**
   * Ids of 0 or below are ignored; a positive id sends a bar-info request with the second argument
   * true.
   */
  private void forceCheckBar(int id)
  {
    if (id > 0)
    {
      GetBarInfoRequest request = new GetBarInfoRequest(id, true);
      request.start();
    }
  }
  
  /**
   * Only warning type 16 asks to finish the activity.
   */
  final boolean needFinishActivity(int aWarningType)
  {
    switch (aWarningType)
    {
    case 16: 
      return true;
    }
    return false;
  }
  
  /**
   * The member record is fetched with getOrCreate, so a missing record has the default score; the
   * welcome popup and its callback appear only when the score is 0.
   */
  final void showGuideDialog(String barName)
  {
    int score = DatabaseManager.getInstance().getBarMemberDao().getOrCreate(this.mBarId, AppConfig.counter.intValue()).getScore();
    if (score == 0)
    {
      String avatar = BTBarManager.getIcon(this.mBarId);String cover = BTBarManager.getCover(this.mBarId);
      BTBarJoinWelcomePopup popUp = new BTBarJoinWelcomePopup(getContext(), barName, avatar, cover);
      popUp.setCallback(this.mGuideDialogCallback);
      popUp.showAtCenter(this);
    }
  }
  
  final void showXpSummaryDialog(int checkInDiff, int likeThreadDiff)
  {
  	DBBarMemberInfo memberInfoDao = DatabaseManager.getInstance().getBarMemberDao().get(this.mBarId, AppConfig.counter);
   
    if (memberInfoDao != null)
    {
      int currentLevel = memberInfoDao.getLevel();
      int currentXP = memberInfoDao.getScore();
      int nextXP = memberInfoDao.getNextLevelScore();
      
      String cover = BTBarManager.getCover(this.mBarId);
      BTBarXpSummaryPopup xpSummaryPopup = new BTBarXpSummaryPopup(getContext(), cover, currentLevel, currentXP, nextXP, checkInDiff, likeThreadDiff);
      xpSummaryPopup.showAtCenter(this);
    }
  }
  
  /**
   * With no member record, the popup shows level 1, 0 XP and 0 as the next-level score.
   */
  final void showLevelDescriptionDialog()
  {
    int currentXP = 0;
    int level = 1;
    int nextLevelXep = 0;
    DBBarMemberInfo stat = DatabaseManager.getInstance().getBarMemberDao().get(this.mBarId, AppConfig.counter);
    if (stat != null)
    {
      level = stat.getLevel();
      currentXP = stat.getScore();
      nextLevelXep = stat.getNextLevelScore();
    }
    String cover = BTBarManager.getCover(this.mBarId);
    BTBarLevelDescriptionPopup popup = new BTBarLevelDescriptionPopup(getContext(), cover, level, currentXP, nextLevelXep);
    popup.showAtCenter(this);
  }
  
  /**
   * Rebuilds both sticky fields from the bar record in the database. If the record has no sticky
   * info, the list ends up empty and the fully sticky thread null.
   */
  final void reloadStickyThread()
  {
    DBBarInfo info = DatabaseManager.getInstance().getBarInfoDao().getOrCreate(this.mBarId);
    this.mStickyThreads = new ArrayList();
    this.mFullStickyThread = null;
    BarExtraInfo2 stickyInfo = info.getStickyInfo();
    if (stickyInfo != null)
    {
      List<GetThreadInfoRequest.RequestObject> list = new ArrayList();
      
      if (stickyInfo.stickythreads != null) {
        // The loop runs backwards, so ids [7, 8, 9] become sticky threads 9, 8, 7.
        for (int i = stickyInfo.stickythreads.size() - 1; i >= 0; i--)
        {
          BTBarThreadInfo threadInfo = new BTBarThreadInfo(stickyInfo.stickythreads.get(i).longValue());
          this.mStickyThreads.add(threadInfo);
          // Only threads whose cached copy needs a refresh are requested, all in one combined
          // request.
          if (threadInfo.isNeedRequestFromServer())
          {
            GetThreadInfoRequest.RequestObject item = new GetThreadInfoRequest.RequestObject(threadInfo.getUpdateTime(), threadInfo.getStatTime(), threadInfo.getThreadId());
            list.add(item);
          }
        }
      }
      if (stickyInfo.fullystickythread != null)
      {
        this.mFullStickyThread = new BTBarThreadInfo(stickyInfo.fullystickythread.longValue());
        if (this.mFullStickyThread.isNeedRequestFromServer())
        {
          GetThreadInfoRequest.RequestObject item = new GetThreadInfoRequest.RequestObject(this.mFullStickyThread.getUpdateTime(), this.mFullStickyThread.getStatTime(), this.mFullStickyThread.getThreadId());
          list.add(item);
        }
      }
      if (list.size() > 0)
      {
        GetThreadInfoRequest req = new GetThreadInfoRequest(list);
        // The id is stored before start so onGetThreadsInfo recognizes the sticky reply.
        this.getStickyThreadReqId = req.getId();
        this.onGetThreadsInfo.addRequestId(this.getStickyThreadReqId);
        req.start();
      }
    }
  }
  
  /**
   * The bottom bar opens the composer at once when no draft exists; otherwise it offers a menu to
   * start a new thread or recover the draft.
   */
  protected View _createContentView(final Context context)
  {
    View parent = super._createContentView(context);
    this.mBottomLayout.setBackgroundColor(ResourceUtils.getColor(R.color.zalsabex_black));
    this.mBottomLayout.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        if (DatabaseManager.getInstance().getBarDraftDao().getNewThreadDraft(BTBarThreadsView.this.mBarId) == null)
        {
          checkBanAndNavigateNewThread();
        }
        else
        {
          PopupMenu menu = new PopupMenu(context, ResourceUtils.getString(R.string.bt_bar_actions));
          menu.setCallback(menuCallback);
          menu.addItem(R.string.bt_bar_create_new_thread, Integer.valueOf(0));
          menu.addItem(R.string.label_recovery_previous_draft, Integer.valueOf(1));
          menu.buildFullscreenLayout();
          menu.showAt(v);
        }
      }
    });
    return parent;
  }
  
  /**
   * The composer opens only when BTBarManager.showBanDialog returns false.
   */
  final void checkBanAndNavigateNewThread()
  {
    if (!BTBarManager.showBanDialog(this.mBarId, getRootView())) {
      BTBarComposeActivity.navigateToNewThread(getContext(), this.mBarId);
    }
  }
  
  /**
   * Each register here has a matching unregister in onFreeBBNotification; mUpdateBarInfoReceived
   * listens on two topics.
   */
  public void onInstallBBNotification()
  {
    super.onInstallBBNotification();
    register("get_bar_info_received", this.mUpdateBarInfoReceived, EventBusType.NETWORK_BUS);
    register("member_count_updated", this.mUpdateBarInfoReceived, EventBusType.NETWORK_BUS);
    register("join_bar_received", this.mJoinBarsReceived, EventBusType.NETWORK_BUS);
    register("leave_bar_received", this.mLeaveBarReceived, EventBusType.NETWORK_BUS);
    register("delete_thread_received", this.mThreadDeleteReceived, EventBusType.NETWORK_BUS);
    register("create_thread_received", this.mThreadNewCreateReceived, EventBusType.NETWORK_BUS);
    register("update_post_info_received", this.mUpdatePostInfoReceived, EventBusType.NETWORK_BUS);
    register("update_thread_flag_received", this.mThreadFlagSuccessReceived, EventBusType.NETWORK_BUS);
    register("kick_or_ban", this.mKickOrBan, EventBusType.NETWORK_BUS);
    register("bar_removed_detected", this.mBarIsRemovedDetected, EventBusType.DEFAULT);
    register("thread_removed_detected", this.mThreadRemovedDetected, EventBusType.DEFAULT);
    register("user_info_list", this.mUserInfoListSubscriber, EventBusType.NETWORK_BUS);
    register("get_editor_choice_thread_received", this.onEditorChoice, EventBusType.NETWORK_BUS);
    register("get_threads_by_point_received", this.onGetThreadsByPoint, EventBusType.NETWORK_BUS);
    register("get_bar_threads_received", this.onGetBarThreads, EventBusType.NETWORK_BUS);
    
    register("authed_event", this.onAuthedEvent, EventBusType.DEFAULT);
    register("get_member_info_received", this.mMemberInfoReceived, EventBusType.NETWORK_BUS);
    register("check_in_received", this.onCheckInReceived, EventBusType.NETWORK_BUS);
    register("get_threads_info_received", this.onGetThreadsInfo, EventBusType.NETWORK_BUS);
  }
  
  public void onFreeBBNotification()
  {
    super.onFreeBBNotification();
    unregister("get_bar_info_received", this.mUpdateBarInfoReceived, EventBusType.NETWORK_BUS);
    unregister("member_count_updated", this.mUpdateBarInfoReceived, EventBusType.NETWORK_BUS);
    unregister("join_bar_received", this.mJoinBarsReceived, EventBusType.NETWORK_BUS);
    unregister("leave_bar_received", this.mLeaveBarReceived, EventBusType.NETWORK_BUS);
    unregister("delete_thread_received", this.mThreadDeleteReceived, EventBusType.NETWORK_BUS);
    unregister("create_thread_received", this.mThreadNewCreateReceived, EventBusType.NETWORK_BUS);
    unregister("update_post_info_received", this.mUpdatePostInfoReceived, EventBusType.NETWORK_BUS);
    unregister("update_thread_flag_received", this.mThreadFlagSuccessReceived, EventBusType.NETWORK_BUS);
    unregister("kick_or_ban", this.mKickOrBan, EventBusType.NETWORK_BUS);
    unregister("bar_removed_detected", this.mBarIsRemovedDetected, EventBusType.DEFAULT);
    unregister("thread_removed_detected", this.mThreadRemovedDetected, EventBusType.DEFAULT);
    unregister("user_info_list", this.mUserInfoListSubscriber, EventBusType.NETWORK_BUS);
    unregister("get_editor_choice_thread_received", this.onEditorChoice, EventBusType.NETWORK_BUS);
    unregister("get_threads_by_point_received", this.onGetThreadsByPoint, EventBusType.NETWORK_BUS);
    unregister("get_bar_threads_received", this.onGetBarThreads, EventBusType.NETWORK_BUS);
    unregister("authed_event", this.onAuthedEvent, EventBusType.DEFAULT);
    unregister("get_member_info_received", this.mMemberInfoReceived, EventBusType.NETWORK_BUS);
    unregister("check_in_received", this.onCheckInReceived, EventBusType.NETWORK_BUS);
    unregister("get_threads_info_received", this.onGetThreadsInfo, EventBusType.NETWORK_BUS);
  }
  
  /**
   * Removes the first matching sticky thread, then the thread from every filter's list.
   */
  final void removeThreadId(long threadId)
  {
    for (int i = 0; i < this.mStickyThreads.size(); i++) {
      if (this.mStickyThreads.get(i).getThreadId() == threadId)
      {
        this.mStickyThreads.remove(i);
        break;
      }
    }
    this.mRecent.removeThread(threadId);
    this.mEditor.removeThread(threadId);
    this.mPopular.removeThread(threadId);
  }
  
  /**
   * Logs and ignores null. A sticky thread is added to both the sticky list and the recent list.
   */
  final void addThread(BTBarThreadInfo btBarThreadInfo)
  {
    if (btBarThreadInfo == null)
    {
      Logger.log("btBarThreadInfo is null!!", new Object[0]);
      return;
    }
    if (btBarThreadInfo.isSticky()) {
      addStickyId(btBarThreadInfo);
    }
    addNormal(btBarThreadInfo);
  }
  
  /**
   * A duplicate id is not added again; the existing entry is forced to reload.
   */
  private void addStickyId(BTBarThreadInfo info)
  {
    if (info == null) {
      return;
    }
    for (BTBarThreadInfo item : this.mStickyThreads) {
      if (item.getThreadId() == info.getThreadId())
      {
        item.forceReload();
        return;
      }
    }
    this.mStickyThreads.add(info);
  }
  
  /**
   * Dedups by a linear scan of mRecent; mRecent.mThreads must already be non-null, which the
   * reload branch of the recent reply makes sure of.
   */
  private void addNormal(BTBarThreadInfo info)
  {
    if (info == null) {
      return;
    }
    for (BTBarThreadInfo item : this.mRecent.mThreads) {
      if (item.getThreadId() == info.getThreadId()) {
        return;
      }
    }
    this.mRecent.mThreads.add(info);
  }
  
  /**
   * Counts the rows of the BTBarThreadsListHost, which is the only host this view creates.
   */
  protected int getHostCount()
  {
    return ((BTBarThreadsListHost)this.m_host).getCount();
  }
  
  /**
   * Does nothing before the host exists. Otherwise marks both the shared status and the current
   * filter as REQUESTING and sends the current filter's list request.
   */
  protected void loadMore(boolean isReload)
  {
    if (this.m_host == null) {
      return;
    }
    this.mLoadingStatus = BTBarPRPullRefreshLoadMoreListView.LoadingStatus.REQUESTING;
    this.mCurrent.mStatus = BTBarPRPullRefreshLoadMoreListView.LoadingStatus.REQUESTING;
    if (!isReload) {
      // The footer spinner is shown only for load-more, not for a reload.
      this.mLoadMoreView.showLoading();
    }
    if (this.mCurrent == this.mEditor) {
      loadEditor(isReload);
    } else if (this.mCurrent == this.mRecent) {
      loadRecent(isReload);
    } else {
      loadPopular(isReload);
    }
    // Each load also refreshes the bar info if the cache says it is out of date.
    if (BTBarCache.getInstance().isBarLastUpdateTimeOutDated(this.mBarId))
    {
      GetBarInfoRequest request = new GetBarInfoRequest(this.mBarId);
      request.start();
    }
  }
  
  /**
   * Collects the authors whose cached user info is missing or not a valid version and requests
   * them under a fresh RequestId. The request is sent even when the set is empty.
   */
  final void checkUser(List<BTBarThreadInfo> infoList)
  {
    BTBarThreadInfo info = null;
    BBUserInfo bbInfo = null;
    Set<Integer> ids = new HashSet();
    for (Iterator iterator = infoList.iterator(); iterator.hasNext();)
    {
      info = (BTBarThreadInfo)iterator.next();
      
      bbInfo = AvatarManager.getInstance().getUserInfo(info.getAuthorId());
      if ((bbInfo == null) || (!bbInfo.isValidVersion())) {
        ids.add(info.getAuthorId());
      }
    }
    this.requestId = new RequestId();
    AvatarManager.getInstance().requestUserInfo(this.requestId, ids);
  }
  
  /**
   * A reload sends cursor −1; a load-more sends the start stored from the last reply.
   */
  private void loadEditor(boolean reload)
  {
    this.onEditorChoice.setReload(reload);
    GetEditorChoiceThreadsRequest req = new GetEditorChoiceThreadsRequest(this.mBarId, reload ? -1 : this.mEditor.mCursorStart);
    req.start();
    this.onEditorChoice.addRequestId(req.getId());
  }
  
  /**
   * Same cursor rule as loadEditor: −1 on reload, else the stored popular cursor.
   */
  private void loadPopular(boolean reload)
  {
    GetThreadsByPointRequest req = new GetThreadsByPointRequest(this.mBarId, reload ? -1 : this.mPopular.mCursorStart);
    this.onGetThreadsByPoint.setReload(reload);
    this.onGetThreadsByPoint.addRequestId(req.getId());
    req.start();
  }
  
  /**
   * Unlike the other two filters, a recent reload sends 0 as the start instead of −1.
   */
  private void loadRecent(boolean reload)
  {
    GetBarThreadListRequest request = new GetBarThreadListRequest(this.mBarId, reload ? 0 : this.mRecent.mCursorStart);
    this.onGetBarThreads.setReload(reload);
    this.onGetBarThreads.addRequestId(request.getId());
    request.start();
  }
  
  /**
   * Reload and load-more failures get different messages.
   */
  protected String getErrorMsg(boolean isReload)
  {
    String msg = "";
    if (isReload) {
      msg = ResourceUtils.getString(R.string.bt_bar_error_msg_reload_thread_error);
    } else {
      msg = ResourceUtils.getString(R.string.bt_bar_error_msg_load_more_thread_error);
    }
    return msg;
  }
  
  /**
   * Builds the "create new thread" label for the bottom bar: centered, ConfigLimits.limit10
   * margins and icon padding, 14sp text and the write icon on the left.
   */
  protected View getBottomView(Context context, ViewGroup parent)
  {
    int SUITABLE_PADDING = ConfigLimits.limit10;
    BTextView post = new BTextView(context);
    post.setText(ResourceUtils.getString(R.string.bt_bar_create_new_thread));
    
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    params.setMargins(SUITABLE_PADDING, SUITABLE_PADDING, SUITABLE_PADDING, SUITABLE_PADDING);
    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    post.setLayoutParams(params);
    post.setGravity(Gravity.CENTER);
    post.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
    post.setTextColor(ResourceUtils.getColor(R.color.font_yellow));
    post.setCompoundDrawablePadding(SUITABLE_PADDING);
    post.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.drawable.tab_bar_write_icon), null, null, null);
    return post;
  }
  
  /**
   * Clears the header view references before the base teardown.
   */
  public void onDestroy()
  {
    this.mNewPostView = null;
    this.mProgressBar = null;
    this.mCheckInLevel = null;
    this.mCheckInDay = null;
    this.mCheckInButton = null;
    super.onDestroy();
  }
  
  /**
   * Rereads the bar record on each call and returns early if it is missing or invalid. Only the
   * first icon id and the first cover id are used.
   */
  final void updateUI()
  {
    if (this.m_host == null) {
      return;
    }
    this.mDBBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(this.mBarId);
    if ((this.mDBBarInfo == null) || (!this.mDBBarInfo.isValid())) {
      return;
    }
    this.mTitleText.setText(this.mDBBarInfo.getName());
    BarExtraInfo info = this.mDBBarInfo.getExtraInfo();
    if (info != null)
    {
      if ((info.iconIds != null) && (info.iconIds.size() > 0)) {
        this.mBarAvatar.setAvatarId(info.iconIds.get(0));
      }
      if ((info.coverIconIds != null) && (info.coverIconIds.size() > 0)) {
        this.mCoverControl.setCoverId(info.coverIconIds.get(0));
      }
    }
    this.mMemberCountText.setText(ResourceUtils.getFormattedString(R.string.bt_bar_member_count, new Object[] {Integer.valueOf(this.mDBBarInfo.getMemberCount()) }));
  }
  
  /**
   * Redraws the check-in panel on each show, runs the forced bar check once, and registers the
   * toast delegate that onHideView unregisters.
   */
  public void onShowView()
  {
    super.onShowView();
    updateCheckInUI();
    Context context = getContext();
    // Only force-check value 1 does anything, and the flag is reset to 0 either way.
    if (((context instanceof Activity)) && (((Activity)context).getIntent() != null)) {
      switch (this.mForceCheck)
      {
      case 0: 
        break;
      case 1: 
        forceCheckBar(this.mBarId);
      }
      this.mForceCheck = 0;
    }
    if (this.mFirstTimeShowView)
    {
      // On the first show, pull-to-refresh starts 500 ms later, and only if the list view still
      // exists.
      MainLoop.getInstance().postDelayed(new Runnable()
      {
        public void run()
        {
          if (BTBarThreadsView.this.mPullRefreshListView != null) {
            BTBarThreadsView.this.mPullRefreshListView.startRefreshing();
          }
        }
      }, 500);
      this.mFirstTimeShowView = false;
    }
    if (this.mToastActionDelegate != null) {
      this.mToastActionDelegate.register();
    }
  }
  
  /**
   * Also dismisses the check-in success popup so it does not stay on screen.
   */
  public void onHideView()
  {
    super.onHideView();
    if (this.mToastActionDelegate != null) {
      this.mToastActionDelegate.unregister();
    }
    if (this.mCheckInSuccessPopup != null) {
      this.mCheckInSuccessPopup.dismiss();
    }
  }
  
  /**
   * Draws the panel in one of three states: member already checked in today, member not yet
   * checked in, or not a member (join, or banned/kicked). All taps go through mCheckinLayout.
   */
  final void updateCheckInUI()
  {
    if (this.m_host == null) {
      return;
    }
    boolean notInBar = true;
    final DBBarMemberInfo info = DatabaseManager.getInstance().getBarMemberDao().get(this.mBarId, AppConfig.counter);
    
    // The button is made non-clickable so taps fall through to the panel's listener.
    this.mCheckInButton.setClickable(false);
    this.mCheckInButton.setFocusable(false);
    // Counts as a member only when a record exists, its role is not −1 and its status is 0.
    if ((info != null) && (info.getRole() != -1) && (info.getStatus() == 0))
    {
      int currentLevel = info.getLevel();
      int currentXP = info.getScore();
      int nextXP = info.getNextLevelScore();
      int checkInDays = info.getCheckInCount();
      
      this.mProgressBar.setVisibility(View.VISIBLE);
      updateProgress(currentLevel, currentXP, nextXP);
      
      this.mCheckInLevel.setVisibility(View.VISIBLE);
      this.mCheckInLevel.setText(ResourceUtils.getFormattedString(R.string.bt_bar_level, new Object[] { Integer.valueOf(currentLevel) }));
      this.mCheckInDay.setVisibility(View.VISIBLE);
      // Shown as score over next-level score, e.g. "120/200".
      this.mCheckInDay.setText(currentXP + "/" + nextXP);
      
      DBBarCheckIn checkInInfo = DatabaseManager.getInstance().getBarCheckInDao().get(this.mBarId);
      
      this.mCheckInButton.setText(R.string.bt_bar_check_in);
      this.mCheckInButton.setEnabled(true);
      // Checked in today: a tap opens the level description, and the button shows the check-in day
      // count.
      if ((checkInInfo != null) && (checkInInfo.hasCheckedInToday()))
      {
        this.mCheckinLayout.setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View v)
          {
            BTBarThreadsView.this.showLevelDescriptionDialog();
          }
        });
        this.mCheckInButton.setText(ResourceUtils.getFormattedString(R.string.bt_bar_checkin_days, new Object[] {Integer.valueOf(checkInDays) }));
        this.mCheckInButton.setBackgroundResource(R.drawable.bt_bar_check_in_button_shape_checked);
        this.mCheckInButton.setTextColor(ResourceUtils.getColor(R.color.opacity_20_white));
      }
      else
      {
        this.mCheckInButton.setClickable(false);
        this.mCheckInButton.setFocusable(false);
        this.mCheckInButton.setText(ResourceUtils.getString(R.string.bt_bar_check_in));
        this.mCheckInButton.setBackgroundResource(R.drawable.bt_bar_check_in_button_shape);
        this.mCheckInButton.setTextColor(ResourceUtils.getColor(R.color.white));
        // Not checked in yet: a tap sends the check-in request and switches the button to its
        // "checking" look.
        this.mCheckinLayout.setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View v)
          {
            CheckInRequest request = new CheckInRequest(BTBarThreadsView.this.mBarId);
            BTBarThreadsView.this.onCheckInReceived.addRequestId(request.getId());
            request.start();
            BTBarThreadsView.this.mCheckInButton.setBackgroundResource(R.drawable.bt_bar_check_in_button_shape_checked);
            BTBarThreadsView.this.mCheckInButton.setTextColor(ResourceUtils.getColor(R.color.opacity_20_white));
            BTBarThreadsView.this.mCheckInButton.setText(ResourceUtils.getString(R.string.bt_bar_checking));
            // Removing the listener stops a second tap from sending another request;
            // onCheckInReceived calls updateCheckInUI, which sets a listener again.
            BTBarThreadsView.this.mCheckinLayout.setOnClickListener(null);
          }
        });
      }
    }
    else
    {
      this.mCheckInLevel.setVisibility(View.GONE);
      this.mCheckInDay.setVisibility(View.GONE);
      this.mProgressBar.setVisibility(View.GONE);
      this.mCheckInButton.setText(R.string.bt_bar_join);
      
      // The panel stays tappable even for banned or kicked users, so they can see the prompt.
      this.mCheckinLayout.setClickable(true);
      
      // joining is only possible when the user is neither banned nor kicked
      notInBar = !BTBarManager.isBannedOrKicked(this.mBarId, AppConfig.counter);
      if (!notInBar)
      {
        this.mCheckInButton.setBackgroundResource(R.drawable.bt_bar_check_in_button_shape_disabled);
        this.mCheckInButton.setTextColor(ResourceUtils.getColor(R.color.opacity_12_white));
      }
      else
      {
        this.mCheckInButton.setBackgroundResource(R.drawable.bt_bar_check_in_button_shape);
        this.mCheckInButton.setTextColor(ResourceUtils.getColor(R.color.white));
      }
      // Copied into a final local so the anonymous listener can read it.
      final boolean fNotInBar = notInBar;
      this.mCheckinLayout.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          // Allowed to join: the join request id is stored so mJoinBarsReceived reacts only to
          // this reply.
          if (fNotInBar)
          {
            JoinBarRequest req = new JoinBarRequest(BTBarThreadsView.this.mBarId);
            BTBarThreadsView.this.mJoinBarId = req.getId();
            req.start();
          }
          else if (info != null)
          {
            // Banned or kicked: a dialog shows the recovery time; status 3 picks the ban prompt
            // and any other status the kick prompt. With no member record, the tap does nothing.
            String deadline = TimeUtil.formatTime(info.getRecoveryTime());
            int prompt = R.string.bt_bar_kick_prompt;
            if (info.getStatus() == 3) {
              prompt = R.string.bt_bar_ban_prompt;
            }
            String message = ResourceUtils.getFormattedString(prompt, new Object[] {deadline });
            new ConfirmDialogPopup(BTBarThreadsView.this.getContext(), message, R.string.bt_ok).showAtCenter(BTBarThreadsView.this.getRootView());
          }
        }
      });
    }
  }
  
  /**
   * Example: level 5, 120 XP and 200 for the next level give a 0–9 band colour and a bar filled to
   * 60%.
   */
  private void updateProgress(int level, int currentXP, int nextXP)
  {
    setProgressBarColor(getProgressBarColorCode(level));
    // Progress is reset to 0 before setMax, so progress left from an earlier, larger value is not
    // clamped against the new maximum.
    this.mProgressBar.setProgress(0);
    this.mProgressBar.setMax(nextXP);
    this.mProgressBar.setProgress(currentXP);
  }
  
  /**
   * All eight corner radii are ConfigLimits.limit1. In ClipDrawable, 3 is Gravity.LEFT and 1 is
   * HORIZONTAL, so the coloured shape shows from the left in proportion to progress.
   */
  private void setProgressBarColor(int color)
  {
  	int dim = ConfigLimits.limit1;
    float[] arr = { dim, dim, dim, dim, dim, dim, dim, dim };
    RectF inset = null;float[] insetClip = null;
    RoundRectShape rr = new RoundRectShape(arr, inset, insetClip);
    ShapeDrawable pgDrawable = new ShapeDrawable(rr);
    pgDrawable.getPaint().setColor(color);
    ClipDrawable progress = new ClipDrawable(pgDrawable, 3, 1);
    
    this.mProgressBar.setProgressDrawable(progress);
  }
  
  /**
   * Picks a colour for each band of ten levels; levels below 0 fall into the 0–9 band and 60 or
   * more into the top band. Example: level 37 gives bar_level_30_39.
   */
  public static int getProgressBarColorCode(int level)
  {
    int color = R.color.bar_level_50_59;
    if (level <= 9) {
      color = R.color.bar_level_0_9;
    } else if ((level >= 10) && (level <= 19)) {
      color = R.color.bar_level_10_19;
    } else if ((level >= 20) && (level <= 29)) {
      color = R.color.bar_level_20_29;
    } else if ((level >= 30) && (level <= 39)) {
      color = R.color.bar_level_30_39;
    } else if ((level >= 40) && (level <= 49)) {
      color = R.color.bar_level_40_49;
    } else if ((level >= 50) && (level <= 59)) {
      color = R.color.bar_level_50_59;
    } else {
      color = R.color.bar_level_60_above;
    }
    return ResourceUtils.getColor(color);
  }
}
