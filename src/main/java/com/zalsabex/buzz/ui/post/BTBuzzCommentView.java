package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.ui.control.BTEmojiEditText;
import com.veltenex.util.ConfigLimits;

/**
 * The comment input shown over a Buzz list: the text (comment_content) and its send button
 * (comment_btn_send).
 */
public class BTBuzzCommentView extends LinearLayout {

    public BTBuzzCommentView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.color.zalsabex_common_white_bg);
        setPadding(ConfigLimits.limit5, ConfigLimits.limit5, ConfigLimits.limit5, ConfigLimits.limit5);
        BTEmojiEditText input = new BTEmojiEditText(context);
        input.setId(R.id.comment_content);
        input.setHint(R.string.hint_send_comment);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        ImageButton send = new ImageButton(context);
        send.setId(R.id.comment_btn_send);
        send.setImageResource(R.drawable.comment_send_btn);
        send.setContentDescription(context.getString(R.string.bt_send));
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
