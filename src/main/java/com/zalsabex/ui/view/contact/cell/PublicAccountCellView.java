/*
 * Builds the public account row as a RelativeLayout holding a 50 dp BBAvatarControl2 and a name
 * text view centered vertically beside it. Under the Persian locale the avatar is pinned right
 * with the name to its left; otherwise it is pinned left with the name to its right.
 * PublicAccountCellHost and PublicAccountRefreshTask write the user's name and avatar into
 * nameView and avatarView. The host places its inline menu in the menu host inherited from the
 * base view.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.session.LocaleHelper;
import com.veltenex.ui.control.BBAvatarControl2;
import com.ixtefen.android.widget.BTextView;

final class PublicAccountCellView extends BTContactBaseItemUIView {

    /**
     * Assigned only in createContentView, so binding code needs the content to have been created
     * first.
     */
    BBAvatarControl2 avatarView;

    BTextView nameView;

    final PublicAccountCellHost host;

    PublicAccountCellView(PublicAccountCellHost host, Context context) {
        super(context);
        this.host = host;
    }

    @Override
    protected final View createContentView(Context context) {
        // The branches differ only in which parent edge the avatar aligns to, the side of its
        // margin and the LEFT_OF or RIGHT_OF rule on the name.
        if (LocaleHelper.isPersianLocale()) {
            final RelativeLayout rel = new RelativeLayout(context);
            {
                // The root gets large side margins and medium top and bottom margins.
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(paddingLarge, paddingMedium, paddingLarge, paddingMedium);
                rel.setLayoutParams(params);
            }

            avatarView = new BBAvatarControl2(context);
            // The name's LEFT_OF rule refers to this id; without it the rule has no anchor.
            avatarView.setId(R.id.avatarID);
            {
                // 50 dp square avatar, converted to pixels for the current density.
                final int avatarSize = ScreenDensity.getInstance().dpToPx(50);
                final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(avatarSize, avatarSize);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // Gap between the avatar and the name placed to its left.
                params.leftMargin = paddingLarge;
                rel.addView(avatarView, params);
            }

            nameView = new BTextView(context);
            nameView.setId(R.id.nameID);
            {
                final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The name sits left of the avatar and is centered vertically in the row.
                params.addRule(RelativeLayout.LEFT_OF, R.id.avatarID);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                nameView.setTextAppearance(context, R.style.buddyitem_title);
                rel.addView(nameView, params);
            }
            return rel;
        } else {
            final RelativeLayout rel = new RelativeLayout(context);
            {
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(paddingLarge, paddingMedium, paddingLarge, paddingMedium);
                rel.setLayoutParams(params);
            }

            avatarView = new BBAvatarControl2(context);
            // The id anchors the RIGHT_OF rule on the name below.
            avatarView.setId(R.id.avatarID);
            {
                final int avatarSize = ScreenDensity.getInstance().dpToPx(50);
                final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(avatarSize, avatarSize);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // Gap between the avatar and the name placed to its right.
                params.rightMargin = paddingLarge;
                rel.addView(avatarView, params);
            }

            nameView = new BTextView(context);
            nameView.setId(R.id.nameID);
            {
                final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The name starts right of the avatar and is centered vertically.
                params.addRule(RelativeLayout.RIGHT_OF, R.id.avatarID);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                nameView.setTextAppearance(context, R.style.buddyitem_title);
                rel.addView(nameView, params);
            }
            return rel;
        }
    }
}
