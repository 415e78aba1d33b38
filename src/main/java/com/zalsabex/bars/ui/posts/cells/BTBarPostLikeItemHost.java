package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.data.BTBarPostLikeInfo;
import com.veltenex.ui.base.SectionItem;

/**
 * The like row under a thread's first floor.
 */
public final class BTBarPostLikeItemHost implements SectionItem {

    private final BTBarPostLikeInfo mInfo;

    public BTBarPostLikeItemHost(BTBarPostLikeInfo info) {
        mInfo = info;
    }

    @Override
    public View createUI(Context context) {
        return new BTBarPostLikeItemView(context);
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BTBarPostLikeItemView;
    }

    @Override
    public void onReuse(View view) {
    }

    @Override
    public void onBindData(View view) {
        ((BTBarPostLikeItemView) view).setData(mInfo);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
