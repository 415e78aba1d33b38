/*
 * Popup menu that lists six fonts as image-only items, whose payloads are the first six
 * FontLoader.fonts entries. populate builds and shows the menu, then registers this view as its
 * selection callback. Picking a font applies it at once and opens a full-screen confirmation
 * popup. That popup's OK and Cancel buttons are handled by OkClickListener and
 * CancelClickListener, which reuse anchorView.
 */
package com.zalsabex.ui.view.settings.font;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalsabex.R;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.ui.control.PopupMenu;
import com.ixtefen.android.widget.FontLoader;

public final class FontChooserView extends PopupMenu implements MenuItemSelectionListener
{
    /**
     * Package-private so the OK and Cancel listeners can reach the anchor again.
     */
    View anchorView;
    private Context context;

    public FontChooserView(Context context, View anchor)
    {
        super(context);
        this.context = context;
        this.anchorView = anchor;

        setNoDivider(true);
    }

    public final void populate()
    {
        // FontLoader.fonts must hold at least six entries, or this throws
        // ArrayIndexOutOfBoundsException.
        addNamedItem("", R.drawable.font_1, FontLoader.fonts[0]);
        addNamedItem("", R.drawable.font_2, FontLoader.fonts[1]);
        addNamedItem("", R.drawable.font_3, FontLoader.fonts[2]);
        addNamedItem("", R.drawable.font_4, FontLoader.fonts[3]);
        addNamedItem("", R.drawable.font_5, FontLoader.fonts[4]);
        addNamedItem("", R.drawable.font_6, FontLoader.fonts[5]);
        buildFullscreenLayout();
        showAt(this.anchorView);
        // The callback is set after showAt, so selection events go to onMenuItemClick.
        setCallback(this);
    }

    @Override
    public final void onMenuItemClick(Object object)
    {
        // The item payload is cast to String, so every payload added in populate must be a String.
        FontLoader.applyFont(this.context, (String) object);
        
        View v = LayoutInflater.from(this.context).inflate(R.layout.bt_change_font_for_myamar, null);
        
        PopupWindow popupWindow=new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Shown centred in the anchor's window at offset 0,0, filling it because of the
        // MATCH_PARENT size.
        popupWindow.showAtLocation(this.anchorView, Gravity.CENTER, 0, 0); 
        
        v.findViewById(R.id.btn_ok).setOnClickListener(new OkClickListener(this, popupWindow));
        v.findViewById(R.id.btn_cancel).setOnClickListener(new CancelClickListener(this, popupWindow));        
    }


}
