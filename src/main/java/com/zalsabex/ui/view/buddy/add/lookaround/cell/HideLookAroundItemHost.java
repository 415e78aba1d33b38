/*
 * Action-bar style list row that offers to turn look-around off. createUI takes the view built by
 * the base class and fills in its action_bar_item1 text and button. It places the icon by locale
 * and wires the button to HideLookAroundClickListener. The row has no data, so binding does
 * nothing.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import com.veltenex.ui.base.BBBaseListItem;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.session.LocaleHelper;
import com.veltenex.util.ResourceUtils;

public final class HideLookAroundItemHost extends BBBaseListItem<Void> {
    @Override
    public final void onBindData(View view) {
    }

    @Override
    public final View createUI(Context context) {
        View view = super.createUI(context);
        TextView btTurnOnTextView = (TextView) view.findViewById(R.id.action_bar_item1_text);
        // When isPersianLocale is true, the icon goes in the right compound drawable slot, and
        // otherwise in the left one.
        if (LocaleHelper.isPersianLocale()) {
            btTurnOnTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(R.drawable.ic_hide_lookaround), null);
        }
        else {
            btTurnOnTextView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.drawable.ic_hide_lookaround), null, null, null);
        }
        Button btTurnOnButton = (Button) view.findViewById(R.id.action_bar_item1_button);
        // The button and label show the turn-off strings even though the local names say turn-on.
        btTurnOnButton.setText(R.string.bt_turn_off);
        btTurnOnTextView.setText(R.string.label_lookaround_turn_off);
        btTurnOnButton.setOnClickListener(new HideLookAroundClickListener(this));
        return view;
    }

    @Override
    public final boolean isRightView(View view) {
        return true;
    }

    @Override
    protected final int _getViewResId() {
        // The createUI lookups of action_bar_item1_text and action_bar_item1_button expect this
        // layout.
        return R.layout.action_bar_item_type1;
    }

    @Override
    public final int getItemViewType() {
        // 3 keeps this row's type apart from 0, 1 and 2 used by the other hosts in this package.
        return 3;
    }
}
