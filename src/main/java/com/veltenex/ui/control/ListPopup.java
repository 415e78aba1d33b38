/*
 * Full-window list popup. The constructor inflates a ListView inset by a tenth of the screen on
 * each side and wraps it in a BBBasePopupWindow with a tinted background. Callers set an adapter
 * and a PopupItemListener, then call showAtCenter. A row click reports its position to the
 * listener through ListPopupItemClickListener and dismisses the popup. Dismissal nulls popup,
 * adapter and listView, so an instance cannot be shown again.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalsabex.AnimResources;
import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.config2.AppConfig;
import com.veltenex.ui.base.BBBasePopupWindow;
import com.veltenex.util.ResourceUtils;

import java.lang.ref.WeakReference;
import android.view.Gravity;

public final class ListPopup {
    BaseAdapter adapter;
    /**
     * Held weakly, so the caller must keep the listener referenced elsewhere or clicks are not
     * reported.
     */
    WeakReference<PopupItemListener> listenerRef;
    ListView listView;
    BBBasePopupWindow popup;

    public ListPopup(Context context) {
        View inflate = LayoutInflater.from(context).inflate(Layout2.bb_listview_popup, null);
        View root = inflate.findViewById(R.id.root);
        // Example: a 1080 by 1920 screen gives 108 px of padding left and right and 192 px top and
        // bottom.
        int horizontalPadding = (int) (((double) AppConfig.screenWidth) * 0.1d);
        int verticalPadding = (int) (((double) AppConfig.screenHeight) * 0.1d);
        root.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        this.listView = (ListView) inflate.findViewById(R.id.list_container);
        this.listView.setOnItemClickListener(new ListPopupItemClickListener(this));
        this.popup = new BBBasePopupWindow(inflate, -1, -1, true);
        ColorDrawable colorDrawable = new ColorDrawable(ResourceUtils.getColor(R.color.zalsabex_profile_controle_panel_over_lapping));
        this.popup.setBackgroundDrawable(colorDrawable);
        this.popup.setDismissCallback(new ListPopupDismissListener(this));
    }

    public final void setItemClickListener(PopupItemListener listener) {
        this.listenerRef = new WeakReference(listener);
    }

    public final void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        this.listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public final void showAtCenter(View view) {
        this.popup.setAnimationStyle(AnimResources.popup_full_window_in);
        // Zero offsets put the popup in the middle of the window.
        this.popup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public final void checkItem(int position) {
        // position is an index into the current adapter's rows.
        this.listView.setItemChecked(position, true);
    }
}
