/*
 * Builds in code a placeholder panel for the recent chat screen: a vertical column with an icon at
 * the top right and, below it, a centred block holding a title and a smaller welcome hint, all on
 * the common white background.
 */
package com.zalsabex.ui.view.recent;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.widget.BTextView;

public class BTRecentChatEmptyView extends LinearLayout {
    private int emptyTextRes = R.string.text_recent_chat_start_chat;
    private int emptyIconRes = R.drawable.empty_chat;

    public BTRecentChatEmptyView(Context context, int stringRes, int drawableRes) {
        super(context);

        // Match-parent in both directions; these params are applied to this panel itself near the
        // end of the constructor.
        LinearLayout.LayoutParams rootLLParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        setOrientation(VERTICAL);

        //texts
        LinearLayout.LayoutParams textLayouParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        BTextView textView = new BTextView(context);
        textView.setText(emptyTextRes);
        // A bottom padding of three times limit10 is the gap between the title and the hint below
        // it.
        textView.setPadding(0, 0, 0, ConfigLimits.limit10 * 3);
        textView.setGravity(Gravity.CENTER);
        textView.setTextAppearance(context, R.style.title_font_style_pa);

        BTextView hintView = new BTextView(context);
        hintView.setGravity(Gravity.CENTER);
        hintView.setText(ResourceUtils.getString(R.string.text_recent_chat_welcome));
        hintView.setTextAppearance(context, R.style.small_font_style);

        LinearLayout textVll = new LinearLayout(context);
        // Weight 1 lets the text block take all the height the icon leaves, so the centred texts
        // sit in the middle of that space.
        LinearLayout.LayoutParams textLlParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);

        // Both texts share one params object: full width, height wrapped to the text.
        textVll.addView(textView, textLayouParams);
        textVll.setOrientation(VERTICAL);
        textVll.addView(hintView, textLayouParams);
        textVll.setGravity(Gravity.CENTER);

        //icon
        ImageView iconIv = new ImageView(context);
        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // In a vertical LinearLayout this gravity pushes the wrap-content icon to the right edge,
        // and the limit10 right padding keeps it off that edge.
        llParam.gravity = Gravity.RIGHT;
        iconIv.setPadding(0, 0, ConfigLimits.limit10, 0);
        iconIv.setImageDrawable(ResourceUtils.getDrawable(emptyIconRes));

        //root layout
        this.setLayoutParams(rootLLParams);
        this.addView(iconIv, llParam);
        this.addView(textVll, textLlParams);
        this.setBackgroundColor(ResourceUtils.getColor(R.color.zalsabex_common_white_bg));
    }
}
