package com.veltenex.session;

import android.content.Intent;
import android.graphics.Bitmap;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.ChatItem;
import com.veltenex.cache.ChatSession;
import com.veltenex.config2.AppContext;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.p.buddy.BuddyCache;
import com.veltenex.util.Logger;

import java.io.ByteArrayOutputStream;

/**
 * Sends commands to the chat head service through explicit intents. Every command uses the same
 * action and the ChatHeadService component, and the "cmd" extra selects the operation.
 */
public class ChatHeadNotifier
{
    @SuppressWarnings("unused")
    private static final String TAG = ChatHeadNotifier.class.getSimpleName();
    /**
     * Process-wide flag that starts false. Only showChatHead checks it; the show-message methods
     * send whether it is set or not.
     */
    private static boolean chatHeadEnabled = false;

    /**
     * Shows a head for a group message. Nothing is sent when the discussion holder for the session
     * is empty.
     */
    public static void showGroupMessage(final ChatItem chatItem, boolean isBackground)
    {
        String userKey = chatItem.getKey();
        ChatSession cache = AvatarUrls.getInstance().getCacheByKey(userKey);
        long sessionid = cache.getId();
        if (DiscussionCache.getInstance().getOrCreateHolder(sessionid).isEmpty())
        {
            return;
        }
        // The unread count is looked up under "group." plus the session id, e.g. "group.42".
        int unreadCount = UnreadCountManager.getInstance().getUnreadCount("group." + cache.getId());

        Bitmap normalBitmap  = AvatarCache.getInstance().getNormalBitmap(sessionid);
        // A null bitmap or one with zero row bytes counts as missing, and the bitmap for avatar id
        // 1 is used. Unlike the club and buddy paths, no fetch is queued here, so no later resend
        // follows.
        if (null == normalBitmap || normalBitmap.getRowBytes() == 0)
        {
            normalBitmap = AvatarCache.getInstance()
                                            .getNormalBitmap(1L);
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The avatar travels as PNG bytes in the "byte" extra. PNG is lossless, so the quality
        // argument has no effect.
        normalBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        byte[] buf = os.toByteArray();
        Intent data = new Intent();
        data.setAction("com.zalsabex.chathead.service");
        data.putExtra("cmd", "cmd_show_new_msg");
        data.putExtra("userId", sessionid);
        data.putExtra("num", unreadCount);
        // Type 2 is used for groups, 4 for clubs and 1 for buddies; the service tells the kinds
        // apart by this value.
        data.putExtra("type", 2);
        data.putExtra("byte", buf);
        data.putExtra("isBackground", isBackground);
        data.setClassName(AppContext.getApplication(), "com.zalsabex.chathead.ChatHeadService");
        AppContext.getApplication().startService(data);
    }

    /**
     * Shows a head for a club message. The avatar argument is the id of the bitmap to show;
     * "userId" carries the session id.
     */
    public static void showClubMessage(ChatItem chatItem, long avatar, boolean isBackground)
    {
        String userKey = chatItem.getKey();
        ChatSession cache = AvatarUrls.getInstance().getCacheByKey(userKey);
        int unreadCount = UnreadCountManager.getInstance().getUnreadCount("club." + cache.getId());
        long userId = cache.getId();

        Bitmap normalBitmap =
            AvatarCache.getInstance()
                             .getNormalBitmap(avatar);
        // While the avatar is missing, the default is shown at once and a small fetch is queued.
        // ClubChatHeadTask then resends with the same id, count and flag.
        if (null == normalBitmap || normalBitmap.getRowBytes() == 0)
        {
            normalBitmap = AvatarCache.getInstance()
                                            .getNormalBitmap(1L);
            AvatarCache.getInstance()
                             .fetchSmall(
                                 avatar,
                                 new ClubChatHeadTask(userId, unreadCount, isBackground));
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        normalBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        byte[] buf = os.toByteArray();
        Intent data = new Intent();
        data.setAction("com.zalsabex.chathead.service");
        data.putExtra("cmd", "cmd_show_new_msg");
        data.putExtra("userId", userId);
        data.putExtra("num", unreadCount);
        data.putExtra("type", 4);
        data.putExtra("byte", buf);
        data.putExtra("isBackground", isBackground);
        data.setClassName(AppContext.getApplication(), "com.zalsabex.chathead.ChatHeadService");
        AppContext.getApplication().startService(data);
    }

    /**
     * Sends only when the buddy is in BuddyCache and its option is 0; in every other case nothing
     * happens.
     */
    public static void showBuddyMessage(BBBuddyChat buddyInfo, boolean isBackground)
    {
        BBBuddyIdInfo buddy = BuddyCache.getInstance().getBuddy(buddyInfo.getUserId());
        if (buddy != null && buddy.getOption() == 0)
        {
            int userId = buddyInfo.getFromId();
            long avatar = buddyInfo.getUserInfo().getAvatar();
            int unreadCount = UnreadCountManager.getInstance().getUnreadCountForUser(userId);
            Bitmap normalBitmap =
                AvatarCache.getInstance()
                                 .getNormalBitmap(avatar);
            if (null == normalBitmap || normalBitmap.getRowBytes() == 0)
            {
                normalBitmap = AvatarCache.getInstance()
                                                .getNormalBitmap(1L);
                AvatarCache.getInstance()
                                 .fetchSmall(
                                     avatar,
                                     new BuddyChatHeadTask(avatar, userId, unreadCount, isBackground));
            }
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            normalBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            byte[] buf = os.toByteArray();
            Intent data = new Intent();
            data.setAction("com.zalsabex.chathead.service");
            data.putExtra("cmd", "cmd_show_new_msg");
            // The int sender id is widened so "userId" is always read as a long by the service,
            // matching the other paths.
            data.putExtra("userId", (long) userId);
            data.putExtra("num", unreadCount);
            data.putExtra("type", 1);
            data.putExtra("byte", buf);
            data.putExtra("isBackground", isBackground);
            data.setClassName(AppContext.getApplication(), "com.zalsabex.chathead.ChatHeadService");
            AppContext.getApplication().startService(data);
        }

    }


    /**
     * Sends a hide command; the service keeps running.
     */
    public static void hideChatHead()
    {
        Intent data = new Intent();
        data.setAction("com.zalsabex.chathead.service");
        data.putExtra("cmd", "cmd_hide_chathead");
        data.setClassName(AppContext.getApplication(), "com.zalsabex.chathead.ChatHeadService");
        AppContext.getApplication().startService(data);
    }

    public static void showChatHead()
    {
        if (isChatHeadEnabled())
        {
            Intent data = new Intent();
            data.setAction("com.zalsabex.chathead.service");
            data.putExtra("cmd", "cmd_show_chathead");
            data.setClassName(AppContext.getApplication(), "com.zalsabex.chathead.ChatHeadService");
            AppContext.getApplication().startService(data);
        }
    }

    public static boolean isChatHeadEnabled()
    {
        return chatHeadEnabled;
    }

    /**
     * The flag is stored first so showChatHead passes its check. Disabling stops the service
     * outright instead of sending a hide command.
     */
    public static void setChatHeadEnabled(boolean enabled)
    {
        chatHeadEnabled = enabled;
        if (enabled)
        {
            ChatHeadNotifier.showChatHead();
        } else
        {
            Intent data = new Intent();
            data.setAction("com.zalsabex.chathead.service");
            data.setClassName(AppContext.getApplication(), "com.zalsabex.chathead.ChatHeadService");
            AppContext.getApplication().stopService(data);
        }
    }

    /**
     * Asks the service to drop the message for the given id.
     */
    public static void deleteChatMessage(long userId)
    {
        Intent data = new Intent();
        data.setAction("com.zalsabex.chathead.service");
        data.putExtra("cmd", "cmd_delete_msg");
        data.putExtra("userId", userId);
        data.setClassName(AppContext.getApplication(), "com.zalsabex.chathead.ChatHeadService");
        AppContext.getApplication().startService(data);
    }

    /**
     * Stops the service without touching the enabled flag, so a later showChatHead starts it again
     * while the flag is still set.
     */
    public static void stopChatHead()
    {
        Logger.log("com.zalsabex.chathead.service");
        Intent data = new Intent();
        data.setAction("com.zalsabex.chathead.service");
        data.setClassName(AppContext.getApplication(), "com.zalsabex.chathead.ChatHeadService");
        AppContext.getApplication().stopService(data);
    }


}
