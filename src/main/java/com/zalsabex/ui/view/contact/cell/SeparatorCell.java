/*
 * List cell of view type 2 that creates SeparatorView rows and fills their label from the bound
 * SeparatorItem.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.contact.model.SeparatorItem;

public class SeparatorCell extends ContactCell {
	@Override
	public boolean isRightView(View view) {
		return view instanceof SeparatorView;
	}

	@Override
	public View createUI(Context context) {
		return new SeparatorView(this, context);
	}
	
	@Override
	public int getItemViewType() {
		return 2;
	}
	
	@Override
	public void onBindData(View view) {
		((SeparatorView) view).label.setText(((SeparatorItem) getData()).getLabel());
	}
}
