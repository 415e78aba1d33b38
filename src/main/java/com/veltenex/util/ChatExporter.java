/*
 * Writes a chat history as a plain-text file in the backup directory, and can hand that file to a
 * share chooser. The three export methods follow the same path. createExportFile picks a usable
 * file name and buildExportHeader writes a title and save time. Then each message becomes one line
 * of time, sender and content, with a date line inserted whenever the day changes. Text messages
 * are rendered, whispers are shown as a fixed label, and other message kinds become a bracketed
 * label from attachmentLabel; each export returns the file path, or null when writing fails.
 */
package com.veltenex.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zalsabex.R;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.cache.ChatItem;
import com.veltenex.cache.DiscussionChatItem;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.format.text.ChatTextRenderer;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.session.MyInfoManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public final class ChatExporter {
    /**
     * Loads the buddy's messages in the order the store returns them and calls markAckedBefore
     * with -1 before writing anything. The header title comes from the avatar manager's user info
     * for buddyId, while displayName is used only in the file name.
     */
    public static String exportBuddyChat(final int buddyId, final String displayName) {
    	List<BBBuddyChat> buddyChatList = UserDatabaseManager.getStickerManager().getChatList(buddyId);
        UserDatabaseManager.getStickerManager().markAckedBefore(buddyId, -1L);
    	final String fileName = createExportFile(
    			ImagePathResolver.getInstance().getBackupFile(""),
    			ResourceUtils.getFormattedString(R.string.s_export_file_name, joinNameWithId(displayName, buddyId))
    	);
    	final String headerString = buildExportHeader(AvatarManager.getInstance().getUserInfo(buddyId).getDisplayName());
        FileOutputStream outputStream = null;
    	try {
            outputStream = new FileOutputStream(fileName);
            outputStream.write(headerString.getBytes());

            // lastDate starts empty, so the first message always writes a date line. Later date
            // lines appear only when the formatted day differs from the previous message's, so a
            // day that comes back in an unordered list gets a second heading.
            String lastDate = "";
            for (BBBuddyChat chatItem : buddyChatList) {
            	long time = chatItem.getTimestamp();

            	String date = TimeUtil.formatDate("EEE, dd/MM/yyyy", time);
        		if (!date.equals(lastDate)) {
            		lastDate = date;
            		outputStream.write(("\n"+date + "\r\n").getBytes());
        		}

        		String content;
        		String metaTag = chatItem.getMetatag();
    			// Metatags starting with text are typed messages, and type 1 is written as the
    			// localized whisper label instead of its content. Every other tag goes to
    			// attachmentLabel, which yields an empty string for prefixes it does not know.
    			if (metaTag.startsWith("text")) {
    				if(chatItem.getType() == 1) {
    	    			content = "[" + ResourceUtils.getString(R.string.text_chat_history_whisper) + "]";
    				} else {
    	    			ChatTextRenderer renderer = new ChatTextRenderer(chatItem);
    	    			content = renderer.render();
    				}
    			} else {
    				content = attachmentLabel(metaTag, null);
    			}

    			String name;
    			// A sender id of 0 is the current user, who is named by their own nickname; other
    			// senders use the display name from their user info.
    			if (chatItem.getFromId() == 0) {
    				name = MyInfoManager.getInstance().getNickname();
    			}
    			else {
    				name = chatItem.getUserInfo().getDisplayName();
    			}
                // The short time is right-aligned in 8 characters and the name in 16, followed by
                // a tab and the content. A name longer than 16 characters is not cut; it only
                // shifts the content to the right.
                outputStream.write(String.format("%8s %16s \t%s\r\n", TimeUtil.formatShortTime(time), name, content).getBytes());
            }
            // On success the stream is closed here, and closeQuietly runs again in finally so that
            // an exception midway still releases the file. Any IOException is logged and the
            // export returns null.
            outputStream.close();
    	} catch (IOException e) {
    		Logger.error(e);
            return null;
    	} finally {
    		closeQuietly(outputStream);
    	}
        return fileName;
    }

    /**
     * Null means the stream was never opened. A failing close is logged and swallowed, so it
     * cannot replace the method's result.
     */
    private static void closeQuietly(final FileOutputStream outputStream) {
    	if (outputStream == null) {
    		return;
    	}
    	try {
    		outputStream.close();
    	} catch (IOException e) {
    		Logger.error(e);
    	}
    }

    /**
     * For example, displayName Team and id 42 give Team-42, which the export-name string resource
     * then formats into the file name.
     */
    private static String joinNameWithId(final String displayName, final long userId) {
    	return displayName + "-" + userId;
    }

    /**
     * The second header line stamps the time the file is built, not the time of any message.
     */
    private static String buildExportHeader(final String displayName) {
    	final long time = TimeUtil.now();
        return "[" + ResourceUtils.getString(R.string.title_app_name) + "] " + ResourceUtils.getString(R.string.text_chat_history) + ": " + displayName + "\r\n"
        		+ ResourceUtils.getString(R.string.text_chat_history_saved_on) + " :" + TimeUtil.formatDate("dd/MM/yyyy", time) + " " + TimeUtil.formatTime(time) + "\r\n"
        		;
    }

    /**
     * Tries three names in turn. First it strips punctuation such as slashes, dots, colons and
     * underscores from the given name. If creating that file throws, a second name keeps letters,
     * digits and a small set of other characters and turns the rest into spaces. If that name is
     * empty or also throws, a fixed app-name chat-history title is used. createNewFile does not
     * throw for an existing file, so that file is reused and later overwritten by the output
     * stream; the returned path always ends in .txt.
     */
    private static String createExportFile(final String dir, final String fileName) {
    	String name = fileName.replaceAll("[`~!@#$%^&*()_+\\\\;'./{}|:\"<>?]","");

    	try {
    		new File(dir + name + ".txt").createNewFile();
    	} catch (Exception e) {
    		try {
    			name = fileName.replaceAll("[^a-zA-Z0-9.-\\[\\]]", " ").trim();
    			if (name.equals("")) {
        			name = "[" + ResourceUtils.getString(R.string.title_app_name) + "] " + ResourceUtils.getString(R.string.text_chat_history);
        			return dir + name + ".txt";
    			}
    			new File(dir + name + ".txt").createNewFile();
    		} catch (Exception e1) {
    			name = "[" + ResourceUtils.getString(R.string.title_app_name) + "] " + ResourceUtils.getString(R.string.text_chat_history);
    			return dir + name + ".txt";
    		}
    	}
    	return dir + name + ".txt";
    }

    /**
     * Follows the same flow as exportBuddyChat over a discussion's messages, without the mark
     * call. The title comes from DiscussionHolder, whispers use the fixed label [Whisper], and
     * each text item is wrapped in a DiscussionChatItem so ChatTextRenderer can render it.
     */
    public static String exportDiscussionChat(final long discussionId, final String displayName)
    {
    	List<BBDiscussionChat> discussionChatList = UserDatabaseManager.getBuddyManager().getChatList(discussionId);

    	final String fileName = createExportFile(
    			ImagePathResolver.getInstance().getBackupFile(""),
    			ResourceUtils.getFormattedString(R.string.s_export_file_name, joinNameWithId(displayName, discussionId))
    			);

    	final DiscussionHolder discussionHolder = DiscussionHolder.fromId(discussionId);
    	final String headerString = buildExportHeader(discussionHolder.getDisplayTitle());

        FileOutputStream outputStream = null;
    	try {
            outputStream = new FileOutputStream(fileName);
            outputStream.write(headerString.getBytes());

            String lastDate = "";
            for (BBDiscussionChat item : discussionChatList) {
            	long time = item.getTimestamp();
            	String date = TimeUtil.formatDate("EEE, dd/MM/yyyy", time);
        		if (!date.equals(lastDate)) {
            		lastDate = date;
            		outputStream.write(("\r\n" + date + "\r\n").getBytes());
        		}
        		String content;
        		String key = item.getMetatag();

        		if (key.startsWith("text")) {
        			if(item.getType() == 1) {
            			content = "[Whisper]";       
        			} else {
        				DiscussionChatItem discussionChatItem = new DiscussionChatItem(item);
            			ChatTextRenderer renderer = new ChatTextRenderer(discussionChatItem);
        				content = renderer.render();
        			}
				} else {
    				content = attachmentLabel(key, null);
    			}

    			String name;

    			if (item.getUserId() == 0) {
    				name = MyInfoManager.getInstance().getNickname();
    			}
    			else {
    				name = item.getUserInfo().getDisplayName();
    			}
                outputStream.write(String.format("%8s %16s \t%s\r\n", TimeUtil.formatShortTime(time), name, content).getBytes());

            }

            outputStream.close();

    	} catch (IOException e) {
    		Logger.error(e);
    		return null;
    	} finally {
    		closeQuietly(outputStream);
    	}


    	return fileName;
    }


    /**
     * Exports a list the caller has already loaded instead of reading the database, and uses
     * displayName itself as the header title. Text goes through the item's content parser, and
     * only the first part of its result is kept.
     */
    public static String exportChatList(final int buddyId, final String displayName, final List<ChatItem> chatList) {
    	final String fileName = createExportFile(
    			ImagePathResolver.getInstance().getBackupFile(""),
    			ResourceUtils.getFormattedString(R.string.s_export_file_name, joinNameWithId(displayName, buddyId))
    	);
    	final String headerString = buildExportHeader(displayName);
        FileOutputStream outputStream = null;
    	try {
            outputStream = new FileOutputStream(fileName);
            outputStream.write(headerString.getBytes());

            String lastDate = "";
            for (ChatItem item : chatList) {
            	long time = item.getTimestamp();
            	String date = TimeUtil.formatDate("EEE, dd/MM/yyyy", time);
        		if (!date.equals(lastDate)) {
            		lastDate = date;
            		outputStream.write(("\r\n" + date + "\r\n").getBytes());
        		}
        		String content;
        		String key = item.getMetaTag();
        		if (key.startsWith("text")) {
        			if(item.getType() == 1) {
                		content = "[Whisper]";
        			} else {
                		content = item.getContentParser().parseText(item.getContent()).first;
        			}
            	} else if (key.startsWith("QuickCheckIn")) {
                	if (item.getUserId() == 0 || MyInfoManager.getCurrentUserId() == item.getUserId()) {
                		content = ResourceUtils.getString(R.string.label_club_checkin_you);
                	}
                	else {
                		content = item.getUserInfo().getDisplayName() + " " + ResourceUtils.getString(R.string.text_club_checkin_someone);
                	}
            	} else {
            		content = attachmentLabel(key, null);
            	}

            	String name;
        		if (item.getUserId() == 0) {
        			name = MyInfoManager.getInstance().getNickname();
        		}
        		else {
        			name = item.getUserInfo().getDisplayName();
        		}
                outputStream.write(String.format("%8s %16s \t%s\r\n", TimeUtil.formatShortTime(time), name, content).getBytes());

            }

            outputStream.close();

    	} catch (IOException e) {
    		Logger.error(e);
    		return null;
    	} finally {
    		closeQuietly(outputStream);
    	}
        return fileName;
    }

    /**
     * Maps a metatag prefix to an opening bracket plus a localized label, appends " : value" when
     * value is non-null, then closes the bracket. For example, a tag starting with img and a null
     * value gives the image label inside brackets. Unknown prefixes return an empty string, and
     * every caller shown passes null for value.
     */
    private static String attachmentLabel(String key, String value) {
    	String ret = "";
    	if (key.startsWith("vcard")) {
    		key = "[" + ResourceUtils.getString(R.string.text_chat_history_contact_info);
    	}
    	else if (key.startsWith("doodle")) {
    		key = "[" + ResourceUtils.getString(R.string.text_chat_history_doodle);
    	}
    	else if (key.startsWith("img") ) {
    		key = "[" + ResourceUtils.getString(R.string.text_chat_history_image);
    	}
    	else if (key.startsWith("gif") ) {
    		key = "[" + ResourceUtils.getString(R.string.text_chat_history_image);
    	}
    	else if (key.startsWith("loc")) {
    		key = "[" + ResourceUtils.getString(R.string.title_location);
    	}
    	else if (key.startsWith("sticker")) {
    		key = "[" + ResourceUtils.getString(R.string.text_chat_history_sticker);
    	}
    	else if (key.startsWith("vn")) {
    		key = "[" + ResourceUtils.getString(R.string.text_chat_history_voice_note);
    	}
    	else if (key.startsWith("vcall")) {
    		key = "[" + ResourceUtils.getString(R.string.text_chat_history_voice_call);
    	}
    	else {
    		return ret;
    	}

    	if (value != null) {
    		key += " : " + value;
    	}
    	ret = key + "]";
    	return ret;
    }

    /**
     * Sends the file through an ACTION_SEND chooser as a file URI with type text/richtext. The
     * subject is built from the export-name string and displayName, and the chooser title is
     * empty.
     */
    public static void shareExport(final String fileName, final Activity activity, final String displayName) {
        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("text/richtext");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(fileName)));
        intent.putExtra(Intent.EXTRA_SUBJECT, ResourceUtils.getFormattedString(R.string.s_export_file_name, displayName));

        activity.startActivity(Intent.createChooser(intent, ""));
    }
}
