package com.zalsabex.ui.view.buzz.timeline;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.ui.BBBuzzLoadMoreView;
import com.zalsabex.ui.view.buzz.newbuzz.BuzzListController;
import com.veltenex.event.ActionHandler;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.bridge.ChatBridge;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBPTRListView;

/**
 * The timeline screen: the user's posts, newest first, page by page; the user's own timeline
 * starts with the compose shortcuts. A failed post's marker sends it again, another user's post's
 * options open it.
 */
public class BTBuzzTimeLineView extends BBBaseCloseActionView {
    private final int timelineUserId;
    BBPTRListView listView;
    BuzzListController presenter;
    private final ActionHandler resendHandler = new TimelineEventHandler(this, TimelineEventHandler.RESEND);
    private final ActionHandler openHandler = new TimelineEventHandler(this, TimelineEventHandler.OPEN);

    public BTBuzzTimeLineView(Context context, int userId) {
        super(context);
        timelineUserId = userId;
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    @Override
    protected View _createContentView(Context context) {
        listView = new BBPTRListView(context);
        return listView;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(AvatarManager.getInstance().getUserInfo(timelineUserId).getDisplayName());
        BBBuzzLoadMoreView loadMoreView = new BBBuzzLoadMoreView(getContext());
        loadMoreView.hide();
        listView.getListView().addFooterView(loadMoreView, null, false);
        presenter = new BuzzListController();
        presenter.setUserId(MyInfoManager.getInstance().getUserIdValue());
        presenter.setTimelineUserId(timelineUserId);
        presenter.setLoadMoreView(loadMoreView);
        presenter.attach(listView, this);
        listView.setRefreshRunnable(new TimelineRefreshTask(this));
        presenter.onViewAttached();
        presenter.refresh();
    }

    @Override
    public void onShowView() {
        super.onShowView();
        ChatBridge.getInstance().shareClickEvent().addListener(resendHandler);
        ChatBridge.getInstance().optionClickEvent().addListener(openHandler);
    }

    @Override
    public void onHideView() {
        super.onHideView();
        ChatBridge.getInstance().shareClickEvent().removeListener(resendHandler);
        ChatBridge.getInstance().optionClickEvent().removeListener(openHandler);
    }

    @Override
    public void onDestroy() {
        presenter.onViewDetached();
        super.onDestroy();
    }
}
