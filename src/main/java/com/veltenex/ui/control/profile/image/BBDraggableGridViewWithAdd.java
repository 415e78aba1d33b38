package com.veltenex.ui.control.profile.image;

import android.content.ClipData;
import android.content.Context;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;

/**
 * The profile photos in rows of three square cells, with an add cell after them while editable
 * (and not full). While editable, a long press drags a photo onto another cell to move it there.
 */
public class BBDraggableGridViewWithAdd extends ViewGroup implements View.OnClickListener, View.OnLongClickListener,
        View.OnDragListener {
    static final int COLUMNS = 3;
    public static final int MAX_ITEMS = 6;

    private ImagePagerAdapter adapter;
    private boolean editable;
    private AdapterView.OnItemClickListener itemClickListener;
    private View.OnClickListener addClickListener;
    private OnRearrangeListener rearrangeListener;
    private final TextView addCell;

    public BBDraggableGridViewWithAdd(Context context) {
        super(context);
        addCell = new TextView(context);
        addCell.setText("+");
        addCell.setTextSize(32F);
        addCell.setGravity(android.view.Gravity.CENTER);
        addCell.setBackgroundColor(ResourceUtils.getColor(R.color.settings_page_bg));
        addCell.setOnClickListener(this);
    }

    public void setAdapter(ImagePagerAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        refresh();
    }

    public boolean isEditable() {
        return editable;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnAddClickListener(View.OnClickListener listener) {
        this.addClickListener = listener;
    }

    public void setItemOnRearrageListener(OnRearrangeListener listener) {
        this.rearrangeListener = listener;
    }

    /** Builds the cells again from the adapter. */
    public void refresh() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            View item = adapter.getItemView(i);
            item.setTag(Integer.valueOf(i));
            item.setOnClickListener(this);
            item.setOnLongClickListener(this);
            item.setOnDragListener(this);
            addView(item);
        }
        if (editable && count < MAX_ITEMS) {
            addView(addCell);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == addCell) {
            if (addClickListener != null) {
                addClickListener.onClick(v);
            }
        } else if (itemClickListener != null) {
            int position = ((Integer) v.getTag()).intValue();
            itemClickListener.onItemClick(null, v, position, position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (!editable) {
            return false;
        }
        return v.startDragAndDrop(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), v.getTag(), 0);
    }

    @Override
    public boolean onDrag(View target, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP && event.getLocalState() instanceof Integer) {
            int from = ((Integer) event.getLocalState()).intValue();
            int to = ((Integer) target.getTag()).intValue();
            if (from != to && rearrangeListener != null) {
                rearrangeListener.onRearrange(from, to);
                refresh();
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = width / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, Math.max(rows * cell, getSuggestedMinimumHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            int x = (i % COLUMNS) * cell;
            int y = (i / COLUMNS) * cell;
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }
}
