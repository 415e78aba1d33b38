/*
 * A popup of three like buttons that opens centered above a given button, or flips below it when
 * it would sit too near the top of the screen. The constructor tags each button and gives it a
 * click listener tied to this popup. show() stores the target item id before positioning.
 */
package com.zalsabex.ui.view.buzz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.R;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.ui.control.PopupController;

public final class LikePopup extends PopupController {

    /**
     * Array order sets the tags: unhappy gets 1, smile 2, heart 3.
     */
    int[] likeButtonIds = { 
            R.id.dl_like_item_unhappy, 
            R.id.dl_like_item_smile,
            R.id.dl_like_item_heart
    };
    
    long targetItemId;

    public LikePopup(Context context)
    {
        super(context);
        this.setContentView(R.layout.bt_buzz_like_popup);
        for (int i = 0; i < likeButtonIds.length; i++) 
        {
            View button = m_rootView.findViewById(likeButtonIds[i]);
            button.setTag(i + 1);
            button.setOnClickListener(new LikeClickListener(this));
        }
    }

    public final void show(View button, long itemId)
    {
        targetItemId = itemId;
        int[] outLocation = new int[2];
        button.getLocationOnScreen(outLocation);
        int buttonW = button.getMeasuredWidth();
        int buttonH = button.getMeasuredHeight();
        m_rootView.measure(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        int popupHeight = m_rootView.getMeasuredHeight();
        // Centers the popup over the button, e.g. x=100, button width 40, popup width 120 gives
        // 100+20-60=60.
        int locX = outLocation[0] + buttonW / 2 - m_rootView.getMeasuredWidth() / 2;
        // Puts the popup's bottom edge at the button's top edge.
        int locY = outLocation[1] - popupHeight;
        // setRotation is only available from Honeycomb, so older devices never flip.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            ScreenDensity.getInstance();
            if (locY < ScreenDensity.dpToPx(75)) {
                ViewGroup viewGroup = (ViewGroup)m_rootView; 
                int len = viewGroup.getChildCount();
                for (int i=0; i<len; ++i) {
                    View child = viewGroup.getChildAt(i);
                    // Each child turns 180 degrees inside a container that also turns 180, so the
                    // buttons end up upright while the container itself is upside down.
                    child.setRotation(180.0f);
                }
                viewGroup.setRotation(180.0f);
                // Flipped, the popup sits directly below the button.
                locY = outLocation[1] + buttonH;
            }
        }
        showAt(button, locX, locY);
    }
}
