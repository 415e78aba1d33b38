/*
 * Footer row inflated from bt_buzz_comment_more into this LinearLayout. NotificationListManager
 * adds it under the list and puts a click listener on its dl_more_comment child.
 */
package com.zalsabex.ui.view.buzz.notification.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zalsabex.R;

public class BBDLNotificationMoreView extends LinearLayout {
    public BBDLNotificationMoreView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.bt_buzz_comment_more, this);
    }

    public BBDLNotificationMoreView(final Context context) {
        // Instances created in code pass null attributes to the inflating constructor.
        this(context, null);
    }
}
