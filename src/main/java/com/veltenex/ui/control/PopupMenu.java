/*
 * Builds and shows a popup menu from the PopupMenuItems collected by the add methods. A build step
 * turns the items into row views inside container and then clears inflater. The build step is
 * either buildFullscreenLayout or setMenuStyle (dropdown, centered list or two-column grid). Items
 * and options must therefore be set before building, and building works once per instance. showAt
 * or showWithGravity then wraps container in a BasePopupHolder. A row click reaches the weakly
 * held MenuItemSelectionListener through MenuItemViewClickListener before the menu closes. On the
 * fullscreen layout, a touch on the container itself also closes the menu.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.Layout2;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.ui.base.BasePopupHolder;
import com.veltenex.util.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PopupMenu
{
    protected ViewGroup container;
    protected LayoutInflater inflater;
    protected BasePopupHolder popup;
    /**
     * Held weakly: if the listener is referenced only here, item taps just close the menu.
     */
    protected WeakReference<MenuItemSelectionListener> callback;
    /**
     * PopupMenuItemView reads this during inflate and bind, so it must be set before rows are
     * built; setMenuStyle stores it before building.
     */
    int menuStyle = 0;
    protected List<PopupMenuItem> items = new ArrayList<PopupMenuItem>();
    /**
     * Minimum dropdown width in dp, converted to pixels in buildDropdownLayout; it is 220 unless
     * setNarrowWidth has stored 210.
     */
    protected int width = 220;
    /**
     * Selects the fullscreen row layout without a divider; only MenuItemView's inflateItemView
     * reads it.
     */
    boolean noDivider = false;
    private String title;

    public PopupMenu(Context context)
    {
        inflater = LayoutInflater.from(context);
    }

    public PopupMenu(Context context, String title)
    {
        inflater = LayoutInflater.from(context);
        this.title = title;
    }

    /**
     * Adds a row with a literal title instead of a string resource.
     */
    @Deprecated
    public final void addNamedItem(String title, int icon, Object tag)
    {
        PopupMenuItem menuItem = new PopupMenuItem();
        menuItem.iconRes = icon;
        menuItem.title = title;
        menuItem.tag = tag;
        items.add(menuItem);
    }

    public final void addItemWithIcon(int nameResId, int icon, Object tag)
    {
        PopupMenuItem menuItem = new PopupMenuItem();
        menuItem.iconRes = icon;
        menuItem.title = ResourceUtils.getString(nameResId);
        menuItem.tag = tag;
        items.add(menuItem);
    }

    public final void addItem(int nameResId, int icon, Object tag)
    {
        addItemWithIcon(nameResId, icon, tag);
    }

    public final void addItem(int nameResId, Object tag)
    {
        // -999 marks an item without icon
        addItemWithIcon(nameResId, -999, tag);
    }

    /**
     * The title and icon come from fixed radar resources; only tag and showNewBadge are taken from
     * the arguments.
     */
    public final void addRadarItem(int nameResId, int icon, Object tag, boolean showNewBadge)
    {
        PopupMenuItem menuItem = new PopupMenuItem();
        menuItem.iconRes = R.drawable.radar_menu_icon;
        menuItem.title = ResourceUtils.getString(R.string.title_radar);
        menuItem.tag = tag;
        menuItem.showNewBadge = showNewBadge;
        items.add(menuItem);
    }

    public final void setNoDivider(boolean noDivider)
    {
        this.noDivider = noDivider;
    }

    public final void setCallback(MenuItemSelectionListener callback)
    {
        this.callback = new WeakReference<MenuItemSelectionListener>(callback);
    }

    /**
     * Rows use plain MenuItemView with 20dp side margins, below a title header that is hidden when
     * no title was given.
     */
    public final void buildFullscreenLayout()
    {
        container = (ViewGroup) inflater.inflate(Layout2.bt_popup_fullscreen_menu_layout, null, true);

        final TextView title = (TextView) container
                .findViewById(R.id.menuitem_title);
        if (!TextUtils.isEmpty(this.title))
        {
            title.setText(this.title);
        }
        else
        {
            title.setVisibility(View.GONE);
        }

        ScreenDensity.getInstance();
		int padding = ScreenDensity.dpToPx(20);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = params.leftMargin = padding;
        for (PopupMenuItem menuItem : items)
        {
            MenuItemView itemView = new MenuItemView(this);
            itemView.bind(menuItem);
            container.addView(itemView.getView(), params);
        }

        // Touches that land on the container itself, outside a clickable row, close the menu.
        container.setOnTouchListener(new PopupMenuTouchListener(this));
        // Clearing inflater ends building, so no second build can run on this instance.
        inflater = null;
    }

    public void buildDropdownLayout()
    {
        KeyboardUtil.hideKeyboardFromActivity(inflater.getContext());

        container = new LinearLayout(inflater.getContext());
        container.setBackgroundColor(ResourceUtils.getColor(R.color.zalsabex_common_white_bg));
        ScreenDensity.getInstance();
        // Example: with width 220 and a dpToPx that doubles its input, the minimum width is 440
        // pixels.
        container.setMinimumWidth(ScreenDensity.dpToPx(width));
        ((LinearLayout)container).setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (PopupMenuItem menuItem : items)
        {
            MenuItemView itemView = new PopupMenuItemView(this);
            itemView.bind(menuItem);
            container.addView(itemView.getView(), params);
        }

        inflater = null;
    }

    // 0: dropdown list, 1: full-width list with centered items, 2: two-column grid
    public final void setMenuStyle(int menuStyle)
    {
        this.menuStyle = menuStyle;
        // The style is stored before building because PopupMenuItemView reads it while inflating
        // each row.
        switch (this.menuStyle)
        {
            case 0:
            {
                this.buildDropdownLayout();
                break;
            }
            case 1:
            {
                // Style 1 builds a full-width list; PopupMenuItemView centers each title for this
                // style.
                KeyboardUtil.hideKeyboardFromActivity(inflater.getContext());

                container = new LinearLayout(inflater.getContext());
                LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                container.setLayoutParams(containerParams);
                container.setBackgroundColor(ResourceUtils.getColor(R.color.zalsabex_common_white_bg));
                ((LinearLayout)container).setOrientation(LinearLayout.VERTICAL);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                for (PopupMenuItem menuItem : items)
                {
                    MenuItemView itemView = new PopupMenuItemView(this);
                    itemView.bind(menuItem);
                    container.addView(itemView.getView(), params);
                }

                inflater = null;
                break;
            }
            case 2:
            {
                KeyboardUtil.hideKeyboardFromActivity(inflater.getContext());
                // Rows are inflated with the grid item layout because menuStyle is already 2.
                buildGridLayout();
                inflater = null;
                break;
            }
            default:
                break;
        }
    }

    public final void setNarrowWidth(int width)
    {
        this.width = 210;
    }

    private void buildGridLayout()
    {
        Context context = inflater.getContext();
        container = new LinearLayout(context);
        container.setBackgroundColor(ResourceUtils.getColor(R.color.zalsabex_popup_bg));
        ((LinearLayout)container).setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ScreenDensity.getInstance();
        // Each cell is a fixed 110dp wide and centered in its row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenDensity.dpToPx(110), LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        context = inflater.getContext();
        LinearLayout rowElement = new LinearLayout(context);
        rowElement.setOrientation(LinearLayout.HORIZONTAL);

        int i = 0;
        for (PopupMenuItem menuItem : items)
        {
            MenuItemView itemView = new PopupMenuItemView(this);
            itemView.bind(menuItem);
            rowElement.addView(itemView.getView(), params);
            ++i;

            // A row is closed after every second item or at the last item. Five items give rows of
            // 2, 2 and 1; no items add no rows.
            if (i % 2 == 0 || i == items.size())
            {
                container.addView(rowElement, rowParams);

                context = inflater.getContext();
                rowElement = new LinearLayout(context);
                rowElement.setOrientation(LinearLayout.HORIZONTAL);
            }
        }
    }

    public final void showAt(View anchor)
    {
        // A new holder is created on each show, so dismiss closes only the latest one.
        popup = new BasePopupHolder(container);
        popup.show(anchor);
    }

    public final void showWithGravity(View anchor)
    {
        // Unlike showAt, this also passes menuStyle to the holder.
        popup = new BasePopupHolder(container, menuStyle);
        popup.showBelow(anchor);
    }

    public final void dismiss()
    {
        // Does nothing until showAt or showWithGravity has run.
        if (popup != null)
            popup.dismiss();
    }
}
