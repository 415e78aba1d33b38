package com.zalsabex.ui.view.chat.tag.user;

import android.content.Context;
import android.view.View;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.ui.base.BBBaseListItem;

/**
 * A user row of a tag (@mention) list.
 */
public final class UserTagData extends BBBaseListItem<BBUserInfo> {

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public View createUI(Context context) {
        return new UserTagView(context);
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof UserTagView;
    }

    @Override
    public void onBindData(View view) {
        ((UserTagView) view).bind(m_data);
    }
}
