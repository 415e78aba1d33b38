/*
 * Dropdown menu that builds its own layout: a scrollable vertical list on a white background. The
 * list can start with a public avatar header row showing the avatar, the labelled ID and the
 * title. After that comes one BlackDropdownMenuItem row per menu item. Clicking the header passes
 * tag 5 to the menu callback through PublicAvatarMenuClickListener.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zalsabex.Layout2;
import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.ViewUtils;

public final class PublicAvatarMenu extends PopupMenu {
    private Long avatarId;
    private String zalsabexId = "";
    /**
     * A value of -1 leaves out the header row.
     */
    private int publicAvatarId;
    private String title = "";

    public PublicAvatarMenu(Context context, int publicAvatarId, Long avatarId, String title, String zalsabexId) {
        super(context);
        this.publicAvatarId = publicAvatarId;
        this.avatarId = avatarId;
        this.title = title;
        this.zalsabexId = zalsabexId;
    }

    @Override
    public final void buildDropdownLayout() {
        // Hides any open keyboard before the menu is built. This has an effect only when the
        // inflater's context is an Activity with a focused view.
        KeyboardUtil.hideKeyboardFromActivity(inflater.getContext());
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout linearLayout = new LinearLayout(inflater.getContext());
        linearLayout.setBackgroundColor(ResourceUtils.getColor(R.color.zalsabex_common_white_bg));
        ScreenDensity.getInstance();
        // width is treated as dp, and dpToPx converts it to pixels for the minimum width.
        linearLayout.setMinimumWidth(ScreenDensity.dpToPx(this.width));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.setSmoothScrollingEnabled(true);
        scrollView.setVerticalScrollBarEnabled(true);
        if (this.publicAvatarId != -1) {
            View inflate = inflater.inflate(Layout2.bt_popup_pa_menu_item, null);
            if (inflate != null) {
                BBAvatarControl2 avatarControl = (BBAvatarControl2) inflate.findViewById(R.id.pa_avatar);
                avatarControl.setPublicAvatarType(true);
                avatarControl.setAvatarId(this.avatarId);
                // Produces the ID label, a colon and a space, then zalsabexId.
                ViewUtils.setText(inflate, R.id.pa_user_id, String.format("%1$s: %2$s", new Object[]{ResourceUtils.getString(R.string.label_zalsabex_id), this.zalsabexId}));
                ViewUtils.setText(inflate, R.id.pa_name, this.title);
                // PublicAvatarMenuClickListener hands this tag, 5, to the callback when the header
                // is clicked.
                inflate.setTag(Integer.valueOf(5));
                inflate.setOnClickListener(new PublicAvatarMenuClickListener(this));
            }
            linearLayout.addView(inflate, layoutParams);
        }
        for (PopupMenuItem item : this.items) {
            MenuItemView itemView = new BlackDropdownMenuItem(this);
            itemView.bind(item);
            linearLayout.addView(itemView.getView(), layoutParams);
        }
        scrollView.addView(linearLayout);
        this.container = scrollView;
        // inflater is cleared at the end, so this method can build the layout only once per menu.
        this.inflater = null;
    }
}
