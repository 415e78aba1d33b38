package com.zalsabex.ui.view.chat.discussion;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.view.BBChatTextItemUIView;
import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.cache.ChatItem;
import com.veltenex.session.MessageContentParser;
import com.veltenex.session.MsgStateMapper;
import com.veltenex.session.MyInfoManager;
import com.veltenex.ui.base.SectionItem;

import java.util.List;

/**
 * A row of a group chat: a message's text, or what a group update or vote notice says; the user's
 * own messages show their state.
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

    @Override
    public void onBindData(View view) {
        ((BBChatTextItemUIView) view).setMessage(getText(), item.getFromUserId() == MyInfoManager.getCurrentUserId(),
                MsgStateMapper.getStateResource(item.getState()));
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
