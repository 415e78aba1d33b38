package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.ui.view.chat.buddy.BTBuddyChatView;
import com.zalsabex.ui.view.chat.discussion.BTDiscussionChatView;
import com.zalsabex.ui.view.club.BTClubChatView;
import com.veltenex.session.ChatManager;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.Logger;

/**
 * The chat screen (router "CHAT" and "BTClubChatActivity"). Its extras name the chat: "userid" the
 * buddy, group or club id, "chat_type" 1 buddy, 2 group, 3 and 4 public accounts, 5 club; with
 * "forwarding" the content waiting in the share manager is offered for sending once the chat shows.
 */
public class BTChatActivity extends BBBaseActionActivity {

    static final int TYPE_CLUB = 5;

    BTChatView chatView;

    private static Intent intent(Context context, long id, int chatType, boolean forwarding) {
        Bundle bundle = chatType == 2 ? ChatManager.buildGroupBundle(id)
                : chatType == 4 ? ChatManager.buildPublicBundle((int) id) : ChatManager.buildChatBundle(id);
        if (chatType == TYPE_CLUB) {
            bundle.putInt("chat_type", TYPE_CLUB);
        }
        bundle.putBoolean("forwarding", forwarding);
        return new Intent(context, BTChatActivity.class).putExtras(bundle);
    }

    public static void start(Context context, int userId) {
        context.startActivity(intent(context, userId, 1, false));
    }

    public static void start(Context context, long groupId, boolean forwarding) {
        context.startActivity(intent(context, groupId, 2, forwarding));
    }

    public static void startChat(Context context, long userId) {
        context.startActivity(intent(context, userId, 1, false));
    }

    public static void startBuddyChat(Activity activity, int userId) {
        activity.startActivity(intent(activity, userId, 1, false));
    }

    public static void forwardToBuddy(Activity activity, int userId) {
        activity.startActivity(intent(activity, userId, 1, true));
    }

    public static void startDiscussionChat(Activity activity, long groupId, boolean forwarding) {
        activity.startActivity(intent(activity, groupId, 2, forwarding));
    }

    public static void openChat(Activity activity, long groupId) {
        activity.startActivity(intent(activity, groupId, 2, false));
    }

    public static void openChatNewTask(Context context, long groupId) {
        context.startActivity(intent(context, groupId, 2, false).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openClubChat(Activity activity, long clubId, boolean forwarding) {
        activity.startActivity(intent(activity, clubId, TYPE_CLUB, forwarding));
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras == null || !extras.containsKey("userid")) {
            Logger.log("no chat id found in bundle");
            finish();
            return;
        }
        long id = extras.getLong("userid");
        switch (extras.getInt("chat_type")) {
            case 2:
                chatView = new BTDiscussionChatView(this, id);
                break;
            case TYPE_CLUB:
                chatView = new BTClubChatView(this, id);
                break;
            default:
                chatView = new BTBuddyChatView(this, (int) id);
                break;
        }
        setContentView(chatView);
        if (extras.getBoolean("forwarding")) {
            chatView.postShareConfirm();
        }
    }
}
