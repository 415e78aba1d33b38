package com.zalsabex.ui.view.chat.cell.buddy.item;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.ui.view.chat.cell.buddy.BuddyChatCell;
import com.veltenex.session.MsgStateMapper;
import com.veltenex.ui.control.BBWhisperTimerView;
import com.veltenex.util.ResourceUtils;

/**
 * A message shown by a view of its kind: own ones on the right after their sending state, received
 * ones on the left, a received whisper with the seconds it has left from when it is first shown. A
 * row is used again only for a message of the same tag and type.
 */
abstract class MediaChatCell extends BuddyChatCell {
    /** The timer of the received whisper bound, null for another message. */
    protected String whisperTimerId;

    protected abstract View createContent(Context context, boolean own);

    protected abstract void bindContent(View content);

    private boolean isOwn() {
        return chat.getFromId() == 0;
    }

    private String kind() {
        return chat.getMetatag() + "/" + chat.getType();
    }

    @Override
    public View createUI(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity((isOwn() ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
        row.setTag(kind());
        if (isOwn()) {
            row.addView(new ImageView(context));
        }
        row.addView(createContent(context, isOwn()), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (!isOwn() && chat.isWhisperType()) {
            row.addView(new BBWhisperTimerView(context));
        }
        return row;
    }

    @Override
    public boolean isRightView(View view) {
        return kind().equals(view.getTag());
    }

    @Override
    public void onBindData(View view) {
        ViewGroup row = (ViewGroup) view;
        if (isOwn()) {
            ((ImageView) row.getChildAt(0)).setImageDrawable(
                    ResourceUtils.getDrawable(MsgStateMapper.getStateResource(chat.getState())));
        }
        whisperTimerId = startWhisper();
        if (whisperTimerId != null) {
            ((BBWhisperTimerView) row.getChildAt(1)).setTimer(whisperTimerId);
        }
        bindContent(row.getChildAt(isOwn() ? 1 : 0));
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
