/*
 * Shows only the text rows of a CommentCellList inside one container, without a like list. bind
 * must run before setData, which rebuilds the model and calls refresh to sync the container's
 * divider and item children with CommentTextAdapter. The hidden-count row's listener calls
 * toggleExpanded and refresh again.
 */
package com.zalsabex.ui.view.buzz.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.buzz.orm.bean.BBDailyCommentInfo;
import com.veltenex.util.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.Collection;

public final class CommentTextSection
{
    CommentCellList model;
    /**
     * Weak reference to the root view, which setData uses to hide or show the whole block.
     */
    private WeakReference<View> viewRef;
    LinearLayout textContainer;
    private CommentTextAdapter adapter;

    public CommentTextSection(CommentCellList model)
    {
        this.model = model;
        this.adapter = new CommentTextAdapter(this);
    }

    public void bind(View view)
    {
        this.textContainer = (LinearLayout) view.findViewById(R.id.dl_item_comments_text);
        this.viewRef = new WeakReference<>(view);
    }

    public void setData(Collection<BBDailyCommentInfo> data)
    {
        // Null or empty input hides the root and leaves the model and the children unchanged.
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
            model.setData(data);
            refresh();
            this.viewRef.get().setVisibility(View.VISIBLE);
        }
    }

    // Children alternate: a divider at even indexes, an item view at odd indexes.
    public void refresh()
    {
        this.adapter.notifyDataSetChanged();

        // Each row takes two children, a divider and then the item; e.g. 4 rows need 8.
        int count = adapter.getCount()*2;
        if (count==0)
        {
            this.textContainer.setVisibility(View.GONE);
        }
        else
        {
            int N = this.textContainer.getChildCount();
            // Surplus children are removed from the end; e.g. 10 children with a count of 6 drops
            // indexes 9, 8, 7 and 6.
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
                // An existing item at i+1 is detached, offered to getView for reuse, and put back
                // in place, keeping the divider before it.
                if (i<N)
                {
                    View v = textContainer.getChildAt(i+1);
                    textContainer.removeViewAt(i+1);
                    View item = adapter.getView(i/2, v , null);

                    textContainer.addView(item, i+1);
                }
                else
                {
                    // A new row appends a 1-pixel, full-width divider and then the item.
                    View divider = new View(textContainer.getContext());
                    divider.setBackgroundColor(ResourceUtils.getColor(R.color.zalsabex_main_bg));
                    textContainer.addView(divider, new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    textContainer.addView(adapter.getView(i/2, null, null));
                }

            }

            // Child 0, the first divider, is shown only when the model has likes, even though this
            // section draws no like list.
            if (model.getLikeCount()>0)
                this.textContainer.getChildAt(0).setVisibility(View.VISIBLE);
            else
                this.textContainer.getChildAt(0).setVisibility(View.GONE);

            this.textContainer.setVisibility(View.VISIBLE);
        }
    }
}
