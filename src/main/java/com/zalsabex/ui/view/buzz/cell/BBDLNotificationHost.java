/*
 * Banner that shows how many new messages are pending and the avatar of the user linked to them.
 * updateUnreadMessage reads both values from the user database's version manager and fills the
 * banner through setMessage.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.ui.control.BBUserAvatarMiniControl;

public class BBDLNotificationHost extends RelativeLayout
{
    private BBUserAvatarMiniControl avatarView;
    private TextView messageText;

    public BBDLNotificationHost(Context context)
    {
        this(context, null);
    }

    public BBDLNotificationHost(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflate(context, R.layout.bt_buzz_notification, this);
        this.avatarView = (BBUserAvatarMiniControl)this.findViewById(R.id.dl_message_avatar);
        this.messageText = (TextView)this.findViewById(R.id.dl_message_text);
    }

    public void setMessage(int userId, long numMessage)
    {
        this.avatarView.setUserId(userId);
        // The count is formatted into the bt_num_new_message string, so 3 pending messages give
        // that string filled with 3.
        this.messageText.setText(getContext().getString(R.string.bt_num_new_message, numMessage));
    }

    public final boolean updateUnreadMessage()
    {
        boolean handled = false;
        // When nothing is pending it returns false and leaves the banner untouched; a count of 3
        // fills it with the pending user's avatar and 3, and returns true.
        long numMessage = UserDatabaseManager.getInstance().versionManager.countPending();
        if (numMessage > 0)
        {
            int lastUserId = UserDatabaseManager.getInstance().versionManager.getPendingUserId();
            this.setMessage(lastUserId, numMessage);
            handled = true;
        }

        return handled;
    }
}
