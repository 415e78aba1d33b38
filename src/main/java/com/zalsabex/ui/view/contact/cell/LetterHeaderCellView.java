/*
 * Builds the index header row: a full-width LinearLayout with a translucent dark background, a 5
 * dp left padding and a single text view styled for index letters, which LetterHeaderCellHost
 * fills.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.ixtefen.android.widget.BTextView;

final class LetterHeaderCellView extends BTContactBaseItemUIView  {

	BTextView letterView;

	final LetterHeaderCellHost host;
	
    LetterHeaderCellView(LetterHeaderCellHost host, Context context) {
    	super(context);
    	this.host = host;
    }

    @Override
    protected final View createContentView(Context context) {
    	
    	final LinearLayout l = new LinearLayout(context);
    	{
    		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    		l.setLayoutParams(params);
    	}
    	// Alpha 30 of 255, about 12 percent black, gives the header a light tint over the list
    	// background.
    	l.setBackgroundColor(Color.argb(30, 0, 0, 0));
    	{
    		// The indent comes from this padding, not from the letter, whose margin stays 0.
    		int paddingLeft = ScreenDensity.getInstance().dpToPx(5);
    		l.setPadding(paddingLeft, 0, 0, 0);
    	}
    	letterView = new BTextView(context);
    	final LinearLayout.LayoutParams letterParams;
    	{
    		// Wrap-content in both directions, so the header's height follows the text size set by
    		// the style.
    		letterParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    		letterParams.leftMargin = 0;
    		
    	}
    	letterView.setTextAppearance(context, R.style.contact_label_index_letter);
    	l.addView(letterView, letterParams);
    	
        return l;
    }
    
}
