package com.zalsabex.ui.view.chat.discussion;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.item.ChatBaseCell;
import com.zalsabex.ui.view.chat.cell.view.BBChatTextItemUIView;
import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.cache.ChatItem;
import com.veltenex.session.MessageContentParser;
import com.veltenex.session.MsgStateMapper;
import com.veltenex.session.MyInfoManager;
import com.veltenex.ui.base.SectionItem;
import com.veltenex.util.ResourceUtils;

import java.util.List;

/**
 * A row of a group chat: a message's text, or what a group update or vote notice says; the user's
 * own messages show their state, and a received whisper counts down from when it is first shown.
 */
final class DiscussionMessageCell implements SectionItem {
    final ChatItem item;

    DiscussionMessageCell(ChatItem item) {
        this.item = item;
    }

    private String getText() {
        String tag = String.valueOf(item.getMetaTag());
        if (tag.startsWith("update")) {
            return MessageContentParser.parseUpdateText(item.getContent());
        } else if (tag.equals("vote_update")) {
            return MessageContentParser.parseVoteText(item.getContent());
        } else if (!tag.startsWith("text")) {
            // a kind with no row of its own (a voice note, a place, a sticker) is not text
            return ResourceUtils.getString(R.string.label_message_unsupported);
        }
        Pair<String, List<BBUserTagInfo>> text = item.getContentParser().parseText(item.getContent());
        return text == null ? "" : text.first;
    }

    @Override
    public View createUI(Context context) {
        return new BBChatTextItemUIView(context);
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BBChatTextItemUIView;
    }

    @Override
    public void onReuse(View view) {
    }

    /** The user's own messages are stored with no sender (0) in a group, with his id in a club. */
    @Override
    public void onBindData(View view) {
        boolean own = item.getFromUserId() == 0 || item.getFromUserId() == MyInfoManager.getCurrentUserId();
        ((BBChatTextItemUIView) view).setMessage(getText(), own, MsgStateMapper.getStateResource(item.getState()));
        ((BBChatTextItemUIView) view).setWhisperTimer(ChatBaseCell.startWhisper(item));
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
