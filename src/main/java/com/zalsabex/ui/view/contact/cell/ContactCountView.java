/*
 * Count row that shows a formatted contacts-count label centred across the row. The label is
 * created while the base constructor runs. The text is filled in the view's own constructor, once
 * the owning ContactCountCell is available.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.widget.BTextView;

final class ContactCountView extends BTContactBaseItemUIView {
	final ContactCountCell item;
	/**
	 * Has no initializer, so the instance created in createContentView survives the field
	 * initialization that follows the super call.
	 */
	private BTextView countLabel;
	
	public ContactCountView(ContactCountCell item, Context context) {
		super(context);
		this.item = item;
		// createContentView runs inside the super constructor, before item is set
		String text = ResourceUtils.getFormattedString(R.string.label_contacts_count, item.count);
		countLabel.setText(text);
	}
	
	@Override
	protected final View createContentView(Context context) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Large horizontal margins and medium vertical margins, all converted from dp in the base
		// class.
		lp.setMargins(paddingLarge, paddingMedium, paddingLarge, paddingMedium);

		LinearLayout sectionContainer = new LinearLayout(context);
		
		countLabel = new BTextView(context);
		LinearLayout.LayoutParams labelLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		countLabel.setGravity(Gravity.CENTER);
		
		sectionContainer.setLayoutParams(lp);
		sectionContainer.addView(countLabel, labelLP);

		return sectionContainer;
	}
}
