/*
 * Static row for the share cell: a padded horizontal container holding one centred label whose
 * text and style come from resources. Nothing is bound later, so ShareCell only uses this view as
 * the popup anchor.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.widget.BTextView;

final class ShareView extends BTContactBaseItemUIView {
	final ShareCell owner;
	private BTextView label;

	public ShareView(ShareCell owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	protected final View createContentView(Context context) {
		LinearLayout sectionContainer = new LinearLayout(context);
		{
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// Same margin scheme as the count row: large horizontally and medium vertically.
			lp.setMargins(paddingLarge, paddingMedium, paddingLarge, paddingMedium);
			sectionContainer.setLayoutParams(lp);
		}
		
		{			
			label = new BTextView(context);
			label.setId(R.id.nameID);
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// The label adds large margins on every side, inside the container's own margins.
			lp.setMargins(paddingLarge, paddingLarge, paddingLarge, paddingLarge);
			{
				label.setText(ResourceUtils.getString(R.string.bt_tell_a_friend));
				label.setTextAppearance(context, R.style.contact_share_title);
				label.setGravity(Gravity.CENTER);
			}
			sectionContainer.addView(label, lp);
		}
		
		return sectionContainer;
	}
}
