/*
 * Builds each settings row in code from the settings view's items list: a horizontal layout with
 * an icon and a title. Each row is tagged so that other classes can find it, and every row gets
 * the view's shared click listener.
 */
package com.zalsabex.ui.view.settings;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.session.LocaleHelper;
import com.veltenex.ui.control.ViewProvider;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.widget.BTextView;

/**
 * Builds the rows of the settings list.
 */
final class SettingsAdapter implements ViewProvider {

    final BTSettingView settingView;

    SettingsAdapter(BTSettingView settingView) {
        this.settingView = settingView;
    }

    @Override
    public int getCount() {
        return this.settingView.items.size();
    }

    @Override
    public View getView(int position) {
        Context context = settingView.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // Rows are 60dp high, with 10dp padding and 1dp spacing, each converted to pixels for the
        // screen density.
        int height = ScreenDensity.getInstance().dpToPx(60);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        int padding = ScreenDensity.getInstance().dpToPx(10);
        int seperatorHeight = ScreenDensity.getInstance().dpToPx(1);
        // Every row except the last gets a 1dp bottom margin; with 9 items, rows 0 to 7 have it.
        if (position != getCount() - 1) {
            param.bottomMargin = seperatorHeight;
        }
        layout.setLayoutParams(param);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.zalsabex_list_cell_bg));

        Context context1 = settingView.getContext();
        BTextView settingTextView = new BTextView(context1);
        settingTextView.setTextAppearance(settingView.getContext(), R.style.settings_list_cell);
        SettingItem item = settingView.items.get(position);
        settingTextView.setText(item.getTitleResId());
        // This Integer position tag is what BTSettingView finds with findViewWithTag(0), (2) and
        // (7).
        settingTextView.setTag(position);

        Context context2 = settingView.getContext();
        ImageView settingImageView = new ImageView(context2);
        // An icon id of zero or less leaves the image view empty.
        if (item.getIconResId() > 0) {
            settingImageView.setImageDrawable(ResourceUtils.getDrawable(item.getIconResId()));
        }
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParam.leftMargin = padding;
        textParam.rightMargin = padding;
        // A weight of 1 lets the title take all width left over by the icon.
        textParam.weight = 1.0f;

        // In the Persian locale the title comes first and the icon last, with a right margin;
        // otherwise the icon comes first, with a left margin.
        if (LocaleHelper.isPersianLocale()) {
            imageParam.rightMargin = padding;
            layout.addView(settingTextView, textParam);
            layout.addView(settingImageView, imageParam);
        } else {
            imageParam.leftMargin = padding;
            layout.addView(settingImageView, imageParam);
            layout.addView(settingTextView, textParam);
        }
        // The row's tag is the item itself, which SettingItemClickListener reads on click.
        layout.setTag(item);
        layout.setOnClickListener(settingView.itemClickListener);
        return layout;
    }
}
