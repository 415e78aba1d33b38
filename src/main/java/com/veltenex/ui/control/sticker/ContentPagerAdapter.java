package com.veltenex.ui.control.sticker;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltenex.bean.BBStickerInfo;
import com.veltenex.session.StickerManager;

/**
 * Pages of the content panel: the download prompt for a package not downloaded yet, an empty
 * page when there is nothing, otherwise two rows of sticker thumbnails per page. The pages of a
 * package repeat ten times round, so the panel can start in the middle and scroll either way.
 */
final class ContentPagerAdapter extends PagerAdapter {
    final BTStickerContentPanel panel;

    ContentPagerAdapter(BTStickerContentPanel panel) {
        this.panel = panel;
    }

    @Override
    public final int getCount() {
        return this.panel.notDownloaded || this.panel.cleared ? 1 : this.panel.pageCount * 10;
    }

    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page;
        if (this.panel.notDownloaded) {
            page = new BTStickerDownloadPanel(container.getContext(), this.panel.packageInfo);
        } else {
            LinearLayout rows = new LinearLayout(container.getContext());
            rows.setOrientation(LinearLayout.VERTICAL);
            if (!this.panel.cleared && this.panel.itemCount > 0) {
                int first = (position % this.panel.pageCount) * this.panel.itemsPerPage;
                for (int row = 0; row < 2; row++) {
                    LinearLayout line = new LinearLayout(container.getContext());
                    for (int column = 0; column < this.panel.itemsPerRow; column++) {
                        int index = first + row * this.panel.itemsPerRow + column;
                        if (index >= this.panel.itemCount) {
                            break;
                        }
                        BBStickerInfo sticker = this.panel.stickers.get(index);
                        BTStickerImageView cell = new BTStickerImageView(container.getContext());
                        cell.setStickerInfo(StickerManager.getStickerUrl(sticker.getStickerName()), 1);
                        cell.setOnClickListener(new StickerClickListener(sticker.getStickerName()));
                        line.addView(cell, new LinearLayout.LayoutParams(this.panel.iconWidth, this.panel.iconWidth));
                    }
                    rows.addView(line);
                }
            }
            page = rows;
        }
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof BTStickerDownloadPanel) {
            ((BTStickerDownloadPanel) object).dispose();
        }
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
