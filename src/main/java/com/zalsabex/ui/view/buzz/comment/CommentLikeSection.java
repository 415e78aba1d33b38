/*
 * Binds a shared CommentCellList to a layout that holds a like list and a text container. bind
 * must run first to find both views and keep a weak reference to the root. setData then rebuilds
 * the model, reloads the like list and calls refresh, which syncs the container's children with
 * CommentLikeAdapter. The toggle listener reaches this class through the adapter's owner field and
 * calls the model and refresh again.
 */
package com.zalsabex.ui.view.buzz.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.ViewProvider;
import com.veltenex.util.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.Collection;

public final class CommentLikeSection
{
    private ViewProvider likeAdapter;
    CommentCellList model;
    private CommentLikeAdapter adapter;
    BBNoScrollListView likeListView;
    LinearLayout textContainer;
    /**
     * Weak, so the section does not keep the root view alive; setData hides or shows the whole
     * block through it.
     */
    private WeakReference<View> viewRef;

    public CommentLikeSection(CommentCellList model)
    {
        this.model = model;
        this.likeAdapter = new CommentLikeListAdapter(this);
        this.adapter = new CommentLikeAdapter(this);
    }

    public void bind(View view)
    {
        this.likeListView = (BBNoScrollListView) view.findViewById(R.id.dl_item_comments_like);
        this.likeListView.setAdapter(this.likeAdapter);
        this.textContainer = (LinearLayout) view.findViewById(R.id.dl_item_comments_text);
        this.viewRef = new WeakReference<>(view);
    }

    public void setData(Collection<BBDailyCommentInfo> data)
    {
        // Null or empty data only hides the root view and leaves the model and the children as
        // they were.
        if ((data==null)||(data.isEmpty()))
        {
            View view = this.viewRef.get();

            if (view!=null)
            {
                view.setVisibility(View.GONE);
            }
        }
        else
        {
            this.model.setData(data);
            this.likeListView.reloadViews();
            refresh();
            this.viewRef.get().setVisibility(View.VISIBLE);
        }
    }

    // Children alternate: a divider at even indexes, an item view at odd indexes.
    public void refresh()
    {
        this.adapter.notifyDataSetChanged();

        // Each row takes two child slots, a divider and then the item; e.g. 3 rows need 6
        // children.
        int count = adapter.getCount()*2;
        if (count==0)
        {
            this.textContainer.setVisibility(View.GONE);
        }
        else
        {
            int N = this.textContainer.getChildCount();
            // Extra children are removed from the end; e.g. 8 children with a count of 6 removes
            // indexes 7 and 6.
            if (N>count)
            {
                for (int i=N-1; i>count-1; i--)
                {
                    this.textContainer.removeViewAt(i);
                }
                N = this.textContainer.getChildCount();
            }


            for (int i=0; i<count; i=i+2)
            {
                // An existing slot keeps its divider. The item at i+1 is detached, handed to
                // getView as the recycled view, and put back at the same index, which may hold a
                // new view if the kinds differ.
                if (i<N)
                {
                    View v = textContainer.getChildAt(i+1);
                    textContainer.removeViewAt(i+1);
                    View item = adapter.getView(i/2, v , null);

                    textContainer.addView(item, i+1);
                }
                else
                {
                    // A missing slot gets a 1-pixel, full-width divider and a newly built item,
                    // both appended so the pairs stay in order.
                    View divider = new View(textContainer.getContext());
                    divider.setBackgroundColor(ResourceUtils.getColor(R.color.zalsabex_main_bg));
                    textContainer.addView(divider, new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

                    View view = adapter.getView(i / 2, null, null);
                    textContainer.addView(view);
                }

            }

            // Child 0, the first divider, is shown only when the like list has a row.
            if (likeAdapter.getCount()>0)
                this.textContainer.getChildAt(0).setVisibility(View.VISIBLE);
            else
                this.textContainer.getChildAt(0).setVisibility(View.GONE);

            this.textContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops the view and model references. The model is only set in the constructor, so setData
     * and refresh cannot be used on this section afterwards.
     */
    public void release()
    {
        likeListView = null;
        textContainer = null;
        model = null;
        viewRef = null;
    }
}
