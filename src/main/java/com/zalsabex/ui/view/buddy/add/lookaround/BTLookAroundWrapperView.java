package com.zalsabex.ui.view.buddy.add.lookaround;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.lookaround.BTLookAroundView;
import com.veltenex.ui.base.BBBaseCloseActionView;

/**
 * The look-around list outside the home tabs, under a close bar of its own: the list is not
 * refreshable there and shows no ads or mode menu.
 */
public class BTLookAroundWrapperView extends BBBaseCloseActionView {
    BTLookAroundView lookAroundView;

    public BTLookAroundWrapperView(Context context) {
        super(context);
    }

    @Override
    protected View _createContentView(Context context) {
        lookAroundView = new BTLookAroundView(getContext(), false, false);
        lookAroundView.setupActionBar(m_actionBar);
        m_actionBar.refresh();
        return lookAroundView;
    }

    @Override
    public void onShowView() {
        super.onShowView();
        lookAroundView.onShowView();
    }

    @Override
    public void onHideView() {
        super.onHideView();
        lookAroundView.onHideView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lookAroundView.onDestroy();
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }
}
