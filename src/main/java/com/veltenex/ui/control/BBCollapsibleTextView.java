/*
 * Shows a block of text with a "read more" label under it, stacked in a vertical layout. Each time
 * new text arrives or the label is clicked, the laidOut flag is cleared and a layout is requested.
 * The next onLayout then counts the wrapped lines once. Text of ten lines or fewer is shown in
 * full with the label hidden. Longer text makes the label visible and posts the shared
 * collapseRunnable to run after layout.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.DrawableResourceIds;
import com.zalsabex.R;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.widget.BTextView;

public class BBCollapsibleTextView extends LinearLayout implements View.OnClickListener
{
    /**
     * Holds the content; its scroll methods do nothing, so the text stays at its top even when
     * lines are cut off.
     */
    NoScrollableTextView textView;

    BTextView readMoreView;
    String collapseLabel;
    String readMoreLabel;
    /**
     * Set to 2 whenever new text is set or resetState runs, and to 0 by onLayout when the text
     * fits in ten lines.
     */
    int collapseState;

    long contentId;

    /**
     * Guards the line count in onLayout so it runs once per text change or click, not on every
     * layout pass.
     */
    private boolean laidOut ;
    /**
     * One runnable instance is reused for every post from onLayout, so no new object is created
     * per layout.
     */
    private ExpandToggleRunnable collapseRunnable = new ExpandToggleRunnable(this);

    public BBCollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);

        collapseLabel = context.getString(R.string.bt_collapse);
        readMoreLabel = context.getString(R.string.bt_read_more);

        this.setPadding(0, -1, 0, 0);

        textView = new NoScrollableTextView(context);
        textView.setTextAppearance(context, R.style.normal_text_style);
        textView.setScrollContainer(false);
        textView.setScroller(null);


        // The text_alignment attribute "right" gives RIGHT and "middle" gives CENTER; any other
        // value, or none, gives LEFT. The string is read before the TypedArray is recycled.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BBCollapsibleTextView);
        String alignment = a.getString(R.styleable.BBCollapsibleTextView_text_alignment);
        a.recycle();
        if (!TextUtils.isEmpty(alignment)) {
            if (alignment.equals("right")) {
                textView.setGravity(Gravity.RIGHT);
            } else if (alignment.equals("middle")) {
                textView.setGravity(Gravity.CENTER);
            } else {
                textView.setGravity(Gravity.LEFT);
            }
        } else {
            textView.setGravity(Gravity.LEFT);
        }

        // Starts GONE; onLayout makes it visible only for text longer than ten lines.
        readMoreView = new BTextView(context);
        readMoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        readMoreView.setTextColor(Color.parseColor("#3167bb"));
        readMoreView.setTypeface(null, Typeface.ITALIC);
        readMoreView.setVisibility(View.GONE);

        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams readMoreParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);

        readMoreParams.topMargin = ConfigLimits.limit4;
        
        this.addView(textView, textViewParams);
        this.addView(readMoreView, readMoreParams);

        // Clicks on the label reach this view's onClick; taps and long presses on the text go to
        // separate listener objects that are handed this view.
        readMoreView.setOnClickListener(this);
        textView.setOnLongClickListener(new CopyTextLongClickListener(this));

        textView.setBackgroundDrawable(ResourceUtils.getDrawable(DrawableResourceIds.zalsabex_common_buzz_transparent_bg));
        textView.setClickable(true);
        textView.setOnClickListener(new CollapsibleTextClickListener(this));
    }
    
    public final void setDesc(SpannableString content)
    {
        // laidOut must be cleared before requestLayout, so the coming onLayout counts the lines of
        // the new text rather than skipping.
        laidOut = false;
        this.textView.setTextWithSpan(content);
        collapseState = 2;
        requestLayout();
    }

    /**
     * The view shows another text now: it starts collapsed again, and its lines are counted anew.
     */
    public final void resetState()
    {
        // Unlike setDesc this requests no layout, so the recount waits for the next layout pass.
        collapseState = 2;
        laidOut = false;
        readMoreView.setVisibility(View.GONE);
    }

    /**
     * Set StringContent also supports emoticon.
     * @param content String content
     */
    public void setStringContent(String content) {
        // Goes through setDesc, so emoji text also resets the state and triggers a fresh line
        // count.
        SpannableString spStringNew = BTEmojiTextView.transformEmoji(getContext(), content);
        setDesc(this.textView.createSpannableString(spStringNew));
    }
    
    public void setId(long contentId)
    {
        // Takes a long, so it overloads View.setId(int) rather than replacing it; the view's own
        // id is left unchanged.
        this.contentId = contentId;
    }
    
    public final void enableLinks()
    {
        this.textView.enableURL();        
    }

    public void setLinkListener(LinkClickListener listener) 
    {
        this.textView.setOnLinkClickListener(listener);
    }
    
    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener)
    {
        // Replaces the copy-text long-press listener that the constructor put on the inner text
        // view.
        this.textView.setOnLongClickListener(listener);
    }

    public String getText()
    {
        // Returns plain characters; any spans on the text are dropped.
        return this.textView.getText().toString();
    }
    
    @Override
    public void onClick(View view) {
        // Clearing laidOut makes the next onLayout run the line check again.
        laidOut = false;
        requestLayout();
    }
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        // The children are laid out first, so the text view's line count reflects the current
        // width.
        super.onLayout(changed, left, top, right, bottom);
        if(!laidOut)
        {
            laidOut = true;

            // up to 10 lines are shown in full, longer text gets the read-more toggle
            if(textView.getLineCount() <= 10)
            {                    
                // Example: text wrapping to 10 lines lands here with state 0 and no label, while
                // 11 lines take the else branch.
                collapseState = 0;
                readMoreView.setVisibility(View.GONE);
                textView.setMaxLines(11);
            }
            else
            {
                readMoreView.setVisibility(View.VISIBLE);
                // Posting defers the runnable until after the current layout pass instead of
                // running it inside onLayout.
                post(collapseRunnable);
            }
        }
    }
}
