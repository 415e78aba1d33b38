package com.veltenex.ui.gallery;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltenex.ui.gallery.album.model.GalleryImageItem;
import com.veltenex.util.ResourceUtils;

import java.util.List;

/**
 * One page per picture, decoded at about screen size.
 */
final class GalleryPagerAdapter extends PagerAdapter {
    final BBGalleryViewPager pager;
    private final List<GalleryImageItem> items;

    GalleryPagerAdapter(BBGalleryViewPager pager, List<GalleryImageItem> items) {
        this.pager = pager;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        BBGalleryImageView page = new BBGalleryImageView(container.getContext(), ResourceUtils.getScreenWidth());
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.setImage(this.items.get(position).getPath());
        page.setOnClickListener(new PageTapListener(this.pager));
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
