/*
 * Turns an id's media records into rows of thumbnails for a list with sticky section headers.
 * groupItems returns the rows without storing them; every other method reads the sections field,
 * whose rows become list positions. getView lays out each row as fixed-size cells sized from the
 * screen width. getHeaderView and getHeaderId label each row from its first record's time.
 * scrollToItem finds a record by thumbnail id and creation time, centres its row and can post a
 * highlight animation for that cell.
 */
package com.zalsabex.ui.view.image.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.image.BitmapCache;
import com.veltenex.loop.MainLoop;
import com.veltenex.model.MediaRecord;
import com.veltenex.model.TransferMedia;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.WrapperView;
import android.util.TypedValue;

final class GalleryAdapter extends BaseAdapter implements StickyListHeadersAdapter
{
    /**
     * Owning gallery: gives the context for new views, the list view that scrollToItem moves, and
     * the activity and session id used by GalleryItemClickListener.
     */
    final BBImageGalleryView gallery;
    private final int padding = ConfigLimits.gridSpacing;
    /**
     * Cell width in pixels after taking out columnCount + 1 gaps, rounded up: a 1080 px screen,
     * padding 10 and 4 columns give ceil(1030 / 4) = 258.
     */
    private final int cellSize = (int) Math.ceil((ResourceUtils.getScreenWidth() - ((BBImageGalleryView.columnCount + 1) * this.padding)) / (double) BBImageGalleryView.columnCount);
    /**
     * Pixels by which columnCount rounded-up cells overshoot the screen; with the numbers above, 4
     * * 258 + 50 - 1080 = 2, which getView takes off the last column so the row fills exactly 1080
     * px.
     */
    private final int lastCellSize = BBImageGalleryView.columnCount * this.cellSize + (BBImageGalleryView.columnCount + 1) * this.padding - ResourceUtils.getScreenWidth();
    /**
     * One list per list position, in display order; rows built by groupItems hold between 1 and
     * columnCount records, never 0.
     */
    List<List<MediaRecord>> sections = new ArrayList<List<MediaRecord>>();

    GalleryAdapter(final BBImageGalleryView gallery)
    {
        this.gallery = gallery;
    }

    public final List<List<MediaRecord>> groupItems(final String s)
    {
        final List<MediaRecord> loadImages = AvatarUrls.loadImages(s);
        // Reversed before grouping, so rows follow the opposite of the order loadImages returns;
        // the week test below only compares each record with the one before it.
        Collections.reverse(loadImages);
        final ArrayList list = new ArrayList();
        long weekKey = 0L;
        List<MediaRecord> group = null;
        if (!loadImages.isEmpty())
        {
            group = null;
            for (final MediaRecord mediaRecord : loadImages)
            {
                // The key is only compared for equality with the previous record's key, so a week
                // value and a month value are never ordered against each other.
                final long weekKey2 = weekKey(mediaRecord.getCreateTime());
                // A new row starts for the first record, when the key changes, or when the row is
                // full: with 4 columns, six records sharing a key give rows of 4 and 2.
                if (group == null || weekKey2 != weekKey || group.size() >= BBImageGalleryView.columnCount)
                {
                    group = new ArrayList<MediaRecord>();
                    list.add(group);
                }
                group.add(mediaRecord);
                weekKey = weekKey2;
            }
        }
        return list;
    }

    /**
     * Rows are never selectable as list items; taps reach the single cells through the listeners
     * set in getView.
     */
    public final boolean isEnabled(final int n)
    {
        return false;
    }

    // Items of the current week are keyed by week, older ones by month
    private static long weekKey(final long n)
    {
        final long a = TimeUtil.getWeek(TimeUtil.now());
        if (a != TimeUtil.getWeek(n))
        {
            return TimeUtil.getMonth(n);
        }
        return a;
    }

    @Override
    public final View getHeaderView(final int n, View view, final ViewGroup viewGroup)
    {
        BTextView btextView;
        // Reuses a recycled header only if it is a BTextView; otherwise builds and styles a new
        // one, so recycled ones keep the style set here.
        if (!(view instanceof BTextView))
        {
            btextView = new BTextView(this.gallery.getContext());
            btextView.setTextColor(ResourceUtils.getColor(R.color.zalsabex_black));
            btextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            btextView.setPadding(ConfigLimits.headerPaddingLeft, 0, 0, 0);
            btextView.setBackgroundColor(ResourceUtils.getColor(R.color.opacity_80_white));
        }
        else
        {
            btextView = (BTextView) view;
        }
        btextView.setText(this.getHeaderLabel(n));
        return btextView;
    }

    private String getHeaderLabel(final int n)
    {
        // Relies on every row having at least one record; the first record decides the label for
        // the whole row.
        final long createTime = this.sections.get(n).get(0).getCreateTime();
        final long now = TimeUtil.now();
        if (TimeUtil.getWeek(now) == TimeUtil.getWeek(createTime))
        {
            return ResourceUtils.getString(R.string.label_this_week);
        }
        // Reached only for records outside the current week, so a record from earlier this month
        // is labelled as this month.
        if (TimeUtil.getMonth(now) == TimeUtil.getMonth(createTime))
        {
            return ResourceUtils.getString(R.string.label_this_month);
        }
        return TimeUtil.formatMonth(createTime);
    }

    @Override
    public final long getHeaderId(final int n)
    {
        // Neighbouring rows with the same label get the same id, which makes them share one sticky
        // header; rows split only by a full row or a key change stay under one header.
        return this.getHeaderLabel(n).hashCode();
    }

    public final int getCount()
    {
        return this.sections.size();
    }

    public final Object getItem(final int n)
    {
        return this.sections.get(n);
    }

    public final long getItemId(final int n)
    {
        // The position itself serves as the id, so ids shift whenever sections changes.
        return n;
    }

    public final View getView(final int n, final View view, final ViewGroup viewGroup)
    {
        LinearLayout layout;
        // A recycled view is assumed to be a row built here, with columnCount GalleryImageView
        // children; the casts below depend on that.
        if (!(view instanceof LinearLayout))
        {
            layout = new LinearLayout(this.gallery.getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < BBImageGalleryView.columnCount; ++i)
            {
                final GalleryImageView galleryImageView = new GalleryImageView(this.gallery.getContext());
                int n2;
                if (i < BBImageGalleryView.columnCount - 1)
                {
                    n2 = this.cellSize;
                }
                else
                {
                    // Only the last column is narrowed by lastCellSize, e.g. 258 - 2 = 256 px.
                    n2 = this.cellSize - this.lastCellSize;
                }
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(n2, this.cellSize);
                // Every cell gets left, top and bottom padding, and only the last gets right
                // padding too, giving the columnCount + 1 gaps counted in cellSize.
                layoutParams.setMargins(this.padding, this.padding, (i == BBImageGalleryView.columnCount - 1) ? this.padding : 0, this.padding);
                galleryImageView.setLayoutParams(layoutParams);
                layout.addView(galleryImageView);
                galleryImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        else
        {
            layout = (LinearLayout) view;
        }
        final List<MediaRecord> list = this.sections.get(n);
        for (int i = 0; i < BBImageGalleryView.columnCount; ++i)
        {
            final GalleryImageView galleryImageView2 = (GalleryImageView) layout.getChildAt(i);
            boolean hidden;
            // Cells beyond a short row's length are set GONE and keep stale content; they are only
            // rebound once a longer row reuses the layout.
            if (i >= list.size())
            {
                hidden = true;
            }
            else
            {
                hidden = false;
            }
            galleryImageView2.setVisibility(hidden ? View.GONE : View.VISIBLE);
            if (!hidden)
            {
                final MediaRecord mediaRecord = list.get(i);
                galleryImageView2.setTag(mediaRecord.getThumbId());
                // A fresh BitmapCache is passed for each bound cell.
                galleryImageView2.setImageId(mediaRecord.getThumbId(), new BitmapCache());
                galleryImageView2.setOnClickListener(new GalleryItemClickListener(this, mediaRecord));
            }
        }
        return layout;
    }

    public final void scrollToItem(final TransferMedia transferMedia, final boolean highlight)
    {
        if (transferMedia == null)
        {
            // With no target, jumps to the last row.
            this.gallery.listView.setSelection(this.sections.size() - 1);
        }
        else
        {
            for (int i = 0; i < this.sections.size(); ++i)
            {
                final List<MediaRecord> list = this.sections.get(i);
                for (int j = 0; j < list.size(); ++j)
                {
                    final MediaRecord mediaRecord = list.get(j);
                    // A record matches only when both the thumbnail id and the exact creation time
                    // agree with the transfer media.
                    if (mediaRecord.getThumbId().equals(transferMedia.getThumbName()) && mediaRecord.getCreateTime() == transferMedia.getTimestamp())
                    {
                        // Offsets the row so one cell height sits centred: a 1000 px list and 258
                        // px cells place the row's top at (1000 - 258) / 2 = 371.
                        this.gallery.listView.setSelectionFromTop(i, (this.gallery.listView.getHeight() - this.cellSize) / 2);
                        // Stops at the first match when no highlight is wanted; with highlight,
                        // the search goes on over the remaining records.
                        if (!highlight)
                        {
                            return;
                        }
                        final int firstVisiblePosition = this.gallery.listView.getFirstVisiblePosition();
                        final int lastVisiblePosition = this.gallery.listView.getChildCount() + firstVisiblePosition - 1;
                        WrapperView wrapperView;
                        // A row on screen is taken from the list's children at its offset from the
                        // first visible position; otherwise the list's adapter builds a new
                        // WrapperView for it.
                        if (i >= firstVisiblePosition && i <= lastVisiblePosition)
                        {
                            wrapperView = (WrapperView) this.gallery.listView.getChildAt(i - firstVisiblePosition);
                        }
                        else
                        {
                            wrapperView = (WrapperView) this.gallery.listView.getAdapter().getView(i, null, this.gallery.listView);
                        }
                        if (wrapperView != null)
                        {
                            final View item = wrapperView.getItem();
                            if (item != null)
                            {
                                // The wrapped item is the row LinearLayout, and child j is the
                                // matched cell.
                                final View child = ((LinearLayout) item).getChildAt(j);
                                if (child != null)
                                {
                                    // Posted to the main loop so the animation starts on a later
                                    // turn, after the selection change made above.
                                    MainLoop.getInstance().post(new HighlightRunnable(this, child));
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
