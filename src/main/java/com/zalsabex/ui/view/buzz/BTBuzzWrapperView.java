package com.zalsabex.ui.view.buzz;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseCloseActionView;

public class BTBuzzWrapperView extends BBBaseCloseActionView {
    BTBuzzView buzzView;

    public BTBuzzWrapperView(Context context) {
        super(context);
    }
    
    @Override
    protected View _createContentView(Context context) {
        //create my view
        buzzView = new BTBuzzView(getContext(), false);
        buzzView.setupActionBar(m_actionBar);
        m_actionBar.refresh();
        return buzzView;
    }
    
    @Override
    public void onShowView() {
        super.onShowView();
        buzzView.onShowView();
    }
    
    @Override
    public void onHideView() {
        super.onHideView();
        buzzView.onHideView();
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_home_wrapper;
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int diff = Math.abs(h - oldh);
        if (diff > 100 && oldh > 0 && h >= oldh && h > oldh)
        {
            post(new SizeChangedTask(this));
        }
    }
}
