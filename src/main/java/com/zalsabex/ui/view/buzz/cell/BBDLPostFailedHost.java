/*
 * Layout shown for a post that failed to send; it inflates its layout and keeps the id of the item
 * it stands for, which setItemId provides.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zalsabex.R;

public class BBDLPostFailedHost extends RelativeLayout {

    private long itemId;
    
    public BBDLPostFailedHost(Context context) {
        this(context, null);
    }

    public BBDLPostFailedHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.bt_buzz_failed, this);
    }
    
    public void setItemId(long i) {
        this.itemId = i;
    }

}
