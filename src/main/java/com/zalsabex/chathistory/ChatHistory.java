/*
 * Builds a plain-text transcript of recent chat with one user. It takes 20 chats from the store,
 * reverses their order, inserts a date header whenever the day changes, and writes one line per
 * message: time, sender name and a text body or a bracketed media label. Labels come from
 * describeMetatag, which maps metatag prefixes to localized strings. The transcript stops before
 * the message line that would push the running line total past 1000 characters.
 */
package com.zalsabex.chathistory;

import com.zalsabex.R;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.model.message.ImageMessage;
import com.veltenex.model.message.TextMessage;
import com.veltenex.model.message.VoiceNoteMessage;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ChatHistory
{
    public static String buildHistory(int toUserId)
    {
        final StringBuilder chatHistory = new StringBuilder("");
        // Called with 0 and 20, so at most 20 chats are read; the list is then reversed in place.
        final List<BBBuddyChat> messages = UserDatabaseManager.getStickerManager().getChats(toUserId, 0L, 20L);
        Collections.reverse(messages);
        int totalCharSize = 0;
        String messageDate = "";
        for (final BBBuddyChat message : messages)
        {
            final String dateFormat = "EEE, dd/MM/yyyy";
            final String messageDateCheck = TimeUtil.formatDate(dateFormat, message.getTimestamp());

            // The day is formatted as, for example, "Mon, 03/06/2024". A header is added only when
            // this string differs from the previous one, and the first message always gets one.
            if (!messageDateCheck.equals(messageDate))
            {
                messageDate = messageDateCheck;
                // Header characters are not counted toward the 1000 limit. A header can be
                // appended just before the loop breaks, leaving it with no message line under it.
                chatHistory.append("\n" + messageDate + "\r\n");
            }

            String messageText = "";
            if (message.getMetatag().startsWith("text"))
            {
                // Text chats of type 1 show only the bracketed whisper label instead of their
                // content.
                if (message.getType() != 1)
                {
                    final TextMessage t = new TextMessage(message);
                    messageText = t.getText();
                }
                else
                {
                    final String whisper = ResourceUtils.getString(R.string.text_chat_history_whisper);
                    messageText = "[" + whisper + "]";
                }
            }
            else if (message.getMetatag().startsWith("img"))
            {
                final ImageMessage i = new ImageMessage(message);
                // Image descriptions are appended after the label, as in "[label : description]".
                messageText = describeMetatag(message.getMetatag(), i.getImage().getDescription());
            }
            else if (message.getMetatag().startsWith("vn"))
            {
                final VoiceNoteMessage v = new VoiceNoteMessage(message);
                messageText = describeMetatag(message.getMetatag(), v.getDescription());
            }
            else
            {
                // Every other metatag gets a label with no extra text; unknown ones yield an empty
                // body.
                messageText = describeMetatag(message.getMetatag(), null);
            }

            String displayName;
            // A fromId of 0 is treated as the local user, so their nickname is shown.
            if (message.getFromId() == 0)
            {
                displayName = MyInfoManager.getInstance().getNickname();
            }
            else
            {
                displayName = message.getUserInfo().getDisplayName();
            }
            // The time is right-aligned in 8 columns and the name in 16, followed by a tab and the
            // body. English locale keeps the padding independent of the device locale.
            final String singleString = String.format(Locale.ENGLISH, "%8s %16s\t%s\r\n", TimeUtil.formatTime(message.getTimestamp()), displayName, messageText);
            totalCharSize += singleString.length();
            // The check runs before appending, so the line that crosses 1000 is dropped. With
            // 300-character lines, three are kept (900), and the fourth would reach 1200, so the
            // loop stops.
            if (totalCharSize > 1000)
            {
                break;
            }
            chatHistory.append(singleString);
        }

        return chatHistory.toString();
    }

    /**
     * Maps a metatag prefix to "[label]", or "[label : param]" when messageParam is non-null.
     * Prefixes are tested in order with startsWith. "img" and "gif" share one label. An unmatched
     * prefix returns an empty string with no brackets.
     */
    private static String describeMetatag(final String metatag, final String messageParam)
    {
        String result = "";
        if (metatag.startsWith("vcard"))
        {
            final String contact = ResourceUtils.getString(R.string.text_chat_history_contact_info);
            result = "[" + contact;
        }
        else if (metatag.startsWith("doodle"))
        {
            final String doodle = ResourceUtils.getString(R.string.text_chat_history_doodle);
            result = "[" + doodle;
        }
        else if (metatag.startsWith("img"))
        {
            final String image = ResourceUtils.getString(R.string.bt_report_chat_history_image_tag);
            result = "[" + image;
        }
        else if (metatag.startsWith("gif"))
        {
            final String image = ResourceUtils.getString(R.string.bt_report_chat_history_image_tag);
            result = "[" + image;
        }
        else if (metatag.startsWith("loc"))
        {
            final String location = ResourceUtils.getString(R.string.title_location);
            result = "[" + location;
        }
        else if (metatag.startsWith("sticker"))
        {
            final String sticker = ResourceUtils.getString(R.string.text_chat_history_sticker);
            result = "[" + sticker;
        }
        else if (metatag.startsWith("vn"))
        {
            final String voiceNote = ResourceUtils.getString(R.string.text_chat_history_voice_note);
            result = "[" + voiceNote;
        }
        else if (metatag.startsWith("vcall"))
        {
            final String voiceCall = ResourceUtils.getString(R.string.text_chat_history_voice_call);
            result = "[" + voiceCall;
        }
        else // default
        {
            // This early return skips the param and the closing bracket, so unknown tags add
            // nothing to the line.
            return result;
        }

        if (messageParam != null)
        {
            result += " : " + messageParam;
        }
        result += "]";
        return result;
    }

}
