package com.zalsabex.ui.view.buzz.image;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalsabex.buzz.ui.post.BBBuzzTimeLineImageView;
import com.veltenex.bean.BBDailyMediaInfo;

import java.util.List;

/**
 * One page per picture of the post.
 */
final class BuzzImagePagerAdapter extends PagerAdapter {
    final List<BBDailyMediaInfo> medias;

    BuzzImagePagerAdapter(List<BBDailyMediaInfo> medias) {
        this.medias = medias;
    }

    @Override
    public final int getCount() {
        return medias.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        BBBuzzTimeLineImageView view = new BBBuzzTimeLineImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setFullImage(medias.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
