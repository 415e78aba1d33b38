/*
 * Abstract list adapter whose count and items come from the Section supplied by the subclass. Each
 * SectionItem creates, checks, reuses and binds its own row view, and rejected recycled views are
 * passed to ViewRecycler.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.veltenex.chat.ViewRecycler;
import com.veltenex.config2.AppSignatureChecker;

public abstract class SectionAdapter<T extends SectionItem> extends BaseAdapter {

    protected abstract Context _getContext();

    protected abstract Section<T> _getSection();

    /**
     * Multiple view types are not enabled here; the default count is used.
     */
    @Override
    public int getViewTypeCount() {
        // BaseAdapter's default is a single view type.
        return super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return _getSection().getItem(position).getItemViewType();
    }

    @Override
    public int getCount() {
        Section<T> section = _getSection();
        // A null section throws in debug builds; otherwise the list shows zero rows.
        if (section == null) {
            AppSignatureChecker.throwIfDebug("Section is null");
            return 0;
        }

        return section.getCount();
    }

    @Override
    public Object getItem(int position) {
        return _getSection().getItem(position);
    }

    /**
     * This is unsupported, always return 0
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = _getSection().getItem(position);
        View view = null;

        // Three cases. No recycled view creates a new one. A recycled view of the wrong kind is
        // freed and replaced. A matching view gets onReuse. All three then go through onBindData.
        if (convertView == null) {
            convertView = view = item.createUI(_getContext());
        } else {
            if (!item.isRightView(convertView)) {
                _freeItemUIView(convertView);
                convertView = view = item.createUI(_getContext());
            } else {
                view = convertView;
                item.onReuse(view);
            }
        }

        item.onBindData(view);

        return view;
    }

    /**
     * Subclasses can override this to change how rejected recycled views are released.
     */
    protected void _freeItemUIView(View convertView) {
        ViewRecycler.recycle(convertView);
    }
}
