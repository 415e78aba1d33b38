/*
 * Cell host for an index letter header row; it creates LetterHeaderCellView and binds the label of
 * its IndexItem data into the letter text.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.contact.model.IndexItem;

public class LetterHeaderCellHost extends ContactCell  {

	@Override
	public boolean isRightView(View convertView) {
		return convertView instanceof LetterHeaderCellView;
	}

	@Override
	public View createUI(Context context) {
		return new LetterHeaderCellView(this, context);
	}

	@Override
	public int getItemViewType() {
		return 3;
	}

	@Override
	public void onBindData(View convertView) {
		LetterHeaderCellView view = (LetterHeaderCellView) convertView;
		// The data must be an IndexItem; any other type throws ClassCastException here.
		IndexItem entry = (IndexItem) getData();
		view.letterView.setText(entry.getLabel());
	}

}
