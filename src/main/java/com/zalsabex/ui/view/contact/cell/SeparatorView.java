/*
 * Header strip for separator rows: a full-width horizontal section with a translucent dark
 * background. It holds a single styled label, which SeparatorCell fills.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.ixtefen.android.widget.BTextView;

final class SeparatorView extends BTContactBaseItemUIView {
	final SeparatorCell owner;
	BTextView label;
	
	SeparatorView(SeparatorCell owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	protected final View createContentView(Context context) {
		LinearLayout nameSection = new LinearLayout(context);
		nameSection.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// An alpha of 30 out of 255 is black at roughly 12% opacity, which tints whatever lies
		// behind the row.
		nameSection.setBackgroundColor(Color.argb(30, 0, 0, 0));
		// Padding is set on the left only, 5 dp converted, so the label sits just off the left
		// edge.
		nameSection.setPadding(ScreenDensity.getInstance().dpToPx(5), 0, 0, 0);

		label = new BTextView(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		label.setTextAppearance(context, R.style.contact_label_index_letter);

		nameSection.addView(label, lp);
		
		return nameSection;
	}
}
