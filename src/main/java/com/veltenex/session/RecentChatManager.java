/*
 * Keeps the stored recent-chats list in step with chat traffic; entries live in friendManager
 * under the session keys "u.<id>" (one-on-one), "d.<id>" (discussion) and "club.<id>" (club). The
 * eager singleton registers three listeners on construction, and their callbacks run the update
 * methods when an event concerns the message whose id an entry stores. Each update builds a
 * one-line preview title from the message's state, type, whisper value and metatag, stores the
 * message id as 8 bytes, saves the entry and posts "recent_chat_update". Other methods list, look
 * up, remove and set per-entry options.
 */
package com.veltenex.session;

import LocalApp.AuthCache.LocalForumShareInfo;
import LocalApp.AuthCache.LocalGameURLRawInfo;
import LocalApp.AuthCache.LocalURLRawInfo;

import com.zalsabex.R;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.bean.BBRecentInfo.BBRecentInfoComparable;
import com.veltenex.cache.ChatItem;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.discussion.DiscussionEvents;
import com.veltenex.event.ActionHandler;
import com.veltenex.event.EventBus2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecentChatManager {

   /**
    * Built eagerly when the class loads, and the constructor registers the listeners, so loading
    * the class is what wires up recent-chat tracking.
    */
   private static RecentChatManager instance = new RecentChatManager();

   public static RecentChatManager getInstance() {
      return instance;
   }
   /**
    * updates the user recent for a buddy chat
    */
   private ActionHandler chatListener;
   /**
    * a message needs ack from the server
    */
   private MainThreadListener ackListener;
   /**
    * updates the recent for a chat item
    */
   private ActionHandler messageListener;

   /**
    * Set once the constructor has registered the three listeners.
    */
   private boolean registered = false;

   /**
    * Each handler gets a back reference to this manager so its callbacks can reach the update
    * methods; the constructor is private and only the static field calls it, so registration
    * happens once per class load.
    */
   private RecentChatManager() {
      this.chatListener = new UserChatHandler(this);
      this.ackListener = new UserChatEventListener(this);
      this.messageListener = new MessageEventHandler(this);
      if (!registered) {
         ChatSessionManager.getInstance().getChatChannel().register(chatListener);
         EventBus2.getInstance().register("chat_server_ack", ackListener);
         DiscussionEvents.getInstance().getChatStateChannel().register(messageListener);
         registered = true;
      }
   }

   /**
    * update the recent for the message sent
    */
   public final void updateFromMessage(ChatItem message) {
      String key;
      boolean isGroupChat;
      // Discussion items are looked up as "d.<id>" and rebuilt through the discussion path, while
      // any other key is used unchanged and rebuilt through the club path; e.g. an item whose key
      // starts with "discussion" and whose id is 42 maps to "d.42".
      if (message.getKey().startsWith("discussion")) {
         key = "d." + message.getId();
         isGroupChat = true;
      } else {
         key = message.getKey();
         isGroupChat = false;
      }

      BBRecentInfo r = UserDatabaseManager.getInstance().friendManager.get(key);
      // An entry with no stored message id is dropped instead of updated.
      if (r.getContent() == null) {
         UserDatabaseManager.getInstance().friendManager.removeByKey(key);
      } else {
         ByteBuffer wrap = ByteBuffer.wrap(r.getContent());
         // Content holds the id of the message the title currently previews, as an 8-byte
         // big-endian long written by the update methods; only an event for that same message
         // rebuilds the title, and events for any other message change nothing.
         if (wrap != null && wrap.getLong() == message.getMsgId()) {
            if (isGroupChat) {
               // With filter false, the discussion path uses the full preview for type 0 and type
               // 1 items alike.
               updateDiscussionRecent(Long.valueOf(message.getId()), message, false);
            } else {
               updateClubRecent(message.getId(), message, false);
            }
         }
      }
   }

   /*
    * user profile--one on one chat
    */
   public final void updateUserRecent(Integer id, BBBuddyChat message,
         boolean filter) {
      // e.g. id 17 gives the key "u.17".
      String key = "u." + id.toString();
      BBRecentInfo r = UserDatabaseManager.getInstance().friendManager.get(key);
      // A missing entry is ignored; unlike the discussion and club paths, the timestamp below is
      // overwritten without comparing it with the stored one.
      if (r != null) {
         // Message timestamps are in seconds and the entry keeps milliseconds, e.g. 1500 becomes
         // 1500000.
         r.setTimestamp(message.getTimestamp() * 1000l);
         r.setMetatag("chat");
         r.setSessionId(key);
         String prefix = "";

         // State 3 or 4 and state 0 each put their own marker character and a space before the
         // preview; any other state adds nothing.
         prefix = getStatusPrefix(message.getState(), prefix);

         String contentBuffer = prefix;
         // Type 0, and type 1 when filter is off or the whisper value is 7, show the full preview
         // from getChatPreview; type 1 with filter on and any other whisper value shows only a
         // label or marker for the kind of message, never its text. Any other type leaves the
         // title as the status prefix alone.
         if (message.getType() == 0) {
            contentBuffer += getChatPreview(message, "");
         } else if (message.getType() == 1 && !filter) {
            contentBuffer += getChatPreview(message, "");
         } else if (message.getType() == 1 && filter && message.getWhisper() != 7) {
            // This short form hides the content: text becomes the whisper label, media kinds
            // become marker characters, and only the kinds from ex.sm.r on take titles from the
            // content; kinds not matched here, such as forum.share or club.invite, show the
            // unsupported label.
            String type = "";
            if (message.getMetatag().startsWith("text")) {
               type = type + ResourceUtils.getString(R.string.label_whisper);
            } else if (message.getMetatag().startsWith("loc")) {
               type = type + "\uf549";
            } else if (message.getMetatag().startsWith("vcard")) {
               type = type + "\uf547";
            } else if (message.getMetatag().startsWith("vn") || message.getMetatag().startsWith("ex.audio")) {
               type = type + "\uf550";
            } else if (message.getMetatag().startsWith("img") 
                  || message.getMetatag().startsWith("ex.img.r") 
                  || message.getMetatag().startsWith("game.image")) {
               type = type + "\uf548";
            } else if (message.getMetatag().startsWith("sticker")) {
               type = type + "\uf551";
            } else if (message.getMetatag().startsWith("vcinvite")) {
               type = type + ResourceUtils.getString(R.string.text_voice_call_invitation);
            } else if (message.getMetatag().startsWith("vcall")) {
               type = type + "\uf546";
            } else if (message.getMetatag().startsWith("ex.sm.r")) {
               type = getMediaTitle(message);
            } else if (message.getMetatag().startsWith("ex.li.r")) {
               type = getListTitle(message);
            } else if (message.getMetatag().startsWith("screenshot")) {
               type = String.format(ResourceUtils.getString(R.string.s_screenshot), "");
            } else if (message.getMetatag().startsWith("game.formatted")
                  || message.getMetatag().startsWith("ex.request")) {
               type = ResourceUtils.getString(R.string.text_application_message);
            } else if(message.getMetatag().startsWith("url")) {
               type = getUrlTitle(message);
            } else if (message.getMetatag().startsWith("game.url")) {
               type = getGameUrlTitle(message);
            } else {
               type = ResourceUtils.getString(R.string.label_message_unsupported);
            }
            contentBuffer = contentBuffer + type;
         } else if (message.getType() == 1 && filter && message.getWhisper() == 7) {
            contentBuffer += getChatPreview(message, "");
         }

         r.setTitle(contentBuffer);
         // The 8-byte message id lets UserChatHandler and UserChatEventListener tell later whether
         // an event is about the message this title shows.
         r.setContent(ByteBuffer.allocate(8).putLong(message.getMsgid()).array());
         UserDatabaseManager.getInstance().friendManager.save(r);
         // Posted with a null payload, so the event says only that something changed, not which
         // entry.
         EventBus2.getInstance().post("recent_chat_update", null);
      }
   }

   private static String getUrlTitle(BBBuddyChat message) {
      // The parsed fields are used crosswise: when Title begins with "http" in any case, the
      // Caption is shown, otherwise Title itself is, each after the web-message label and a space.
      LocalURLRawInfo urlInfo = ChatMessageCodec.parseUrlInfo(message.getContent());
      String title = urlInfo.Caption;
      String url = urlInfo.Title;
      return url.toLowerCase().startsWith("http") ?
            String.format("%1$s %2$s", ResourceUtils.getString(R.string.txt_recent_web_message), title):
            String.format("%1$s %2$s", ResourceUtils.getString(R.string.txt_recent_web_message), url);      
   }

   /**
    * game url message summary
    */
   private static String getGameUrlTitle(BBBuddyChat message) {
      // Same choice as getUrlTitle, applied to content parsed as a game URL share.
      LocalGameURLRawInfo urlInfo = ChatMessageCodec.parseGameUrlInfo(message.getContent());
      String title = urlInfo.Caption;
      String url = urlInfo.Title;
      return url.toLowerCase().startsWith("http") ?
            String.format("%1$s %2$s", ResourceUtils.getString(R.string.txt_recent_web_message), title):
            String.format("%1$s %2$s", ResourceUtils.getString(R.string.txt_recent_web_message), url);      
   }

   /**
    * url message type summary
    */
   private static String getUrlSummary(ChatItem item, String message) {
      // Unlike getUrlTitle, this parses through the item's own content parser and puts the given
      // sender text first, giving three space-separated parts: sender text, web label, then
      // Caption or Title by the same http rule.
      LocalURLRawInfo urlInfo = item.getContentParser().parseContentSharingInfo(
            item.getContent());
      String title = urlInfo.Caption;
      String url = urlInfo.Title;

      return url.toLowerCase().startsWith("http") ?
            String.format("%1$s %2$s %3$s", 
                  message,
                  ResourceUtils.getString(R.string.txt_recent_web_message), 
                  title):
                     String.format("%1$s %2$s %3$s", 
                           message,
                           ResourceUtils.getString(R.string.txt_recent_web_message), 
                           url);      
   }

   /**
    * get the preview of a chat message, e.g. preview image message as images sent
    */
   private String getChatPreview(BBBuddyChat message, String prefix) {
      // Text and the marker kinds through vcall append to prefix, while every later kind replaces
      // it, so a non-empty prefix survives only for those first kinds; screenshot instead formats
      // prefix into its resource string.
      if (message.getMetatag().startsWith("text")) {
         prefix += ChatMessageCodec.extractTextFromMultiFormat(message.getContent());
      } else if (message.getMetatag().startsWith("v1.text.u") || message.getMetatag().startsWith("v1.text.u.r")) {
         // v1.text.u tags use a different extractor from plain text tags.
         prefix += ChatMessageCodec.extractMessageText(message.getContent());
      } else if (message.getMetatag().startsWith("loc")) {
         prefix += "\uf541";
      } else if (message.getMetatag().startsWith("vcard")) {
         prefix += "\uf539";
      } else if (message.getMetatag().startsWith("vn") || message.getMetatag().startsWith("ex.audio")) {
         prefix += "\uf542";
      } else if (message.getMetatag().startsWith("img") || message.getMetatag().startsWith("ex.img.r") || message.getMetatag().startsWith("game.image")) {
         prefix += "\uf540";
      } else if (message.getMetatag().startsWith("sticker")) {
         prefix += "\uf543";
      } else if (message.getMetatag().startsWith("vcinvite")) {
         prefix += ResourceUtils.getString(R.string.text_voice_call_invitation);
      } else if (message.getMetatag().startsWith("vcall")) {
         prefix += "\uf538";
      } else if(message.getMetatag().startsWith("forum.share")) {
         LocalForumShareInfo info = ChatMessageCodec.parseForumShareInfo(message.getContent());
         // Forum shares replace the prefix with the forum label and the share title.
         prefix = getForumShareText(info);
      } else if (message.getMetatag().startsWith("ex.sm.r")) {
         prefix = getMediaTitle(message);
      } else if (message.getMetatag().startsWith("ex.li.r")) {
         prefix = getListTitle(message);
      } else if (message.getMetatag().startsWith("screenshot")) {
         prefix = String.format(ResourceUtils.getString(R.string.s_screenshot), prefix);
      } else if (message.getMetatag().startsWith("game.formatted")) {
         prefix = ResourceUtils.getString(R.string.text_application_message);
      } else if (message.getMetatag().startsWith("ex.request")) {
         prefix = ResourceUtils.getString(R.string.text_application_message);
      } else if(message.getMetatag().startsWith("url")) {
         prefix = getUrlTitle(message);
      } else if (message.getMetatag().startsWith("game.url")) {
         prefix = getGameUrlTitle(message);
      } else if (message.getMetatag().startsWith("club.invite")) {
         prefix = ResourceUtils.getString(R.string.label_club_post_invite);
      } else {
         prefix = ResourceUtils.getString(R.string.label_message_unsupported);
      }
      return prefix;
   }


   /**
    * get prefix for chat message
    */
   private static String getStatusPrefix(int chatState, String title) {
      // e.g. state 3 with an empty title gives the first marker and a space; states other than 0,
      // 3 and 4 return title unchanged.
      if (chatState == 3 || chatState == 4) {
         title += "\uf545" + " ";
      } else if (chatState == 0) {
         title += "\uf544" + " ";
      }
      return title;
   }

   /**
    * get title for list shared message, title of the first item in the list
    */
   private static String getListTitle(BBBuddyChat message) {
      String title = "";
      // Content is decoded as UTF-8 JSON; an array that fails to parse, is empty, or whose first
      // element has no "title" makes getJSONObject or getString throw, which is logged and leaves
      // the empty string.
      String content = ChatMessageCodec.decodeUtf8(message.getContent());
      try {
         JSONArray contentJSON = new JSONArray(content);
         title = contentJSON.getJSONObject(0).getString("title");
      } catch (JSONException e) {
         Logger.error(e);
      }
      return title;
   }

   /**
    * get the summary title of a chat media message
    */
   private static String getMediaTitle(BBBuddyChat message) {
      String title = "";
      String content = ChatMessageCodec.decodeUtf8(message.getContent());
      try {
         // An empty title falls back to the generic media text; a parse failure or a missing
         // "title" returns the empty string and is logged only in debug builds.
         JSONObject contentJSON = new JSONObject(content);
         if (contentJSON.getString("title").equals("")) {
            title = ResourceUtils.getString(R.string.txt_send_media_message);
         } else {
            title = contentJSON.getString("title");
         }
      } catch (JSONException e) {
         if (AppSignatureChecker.debugBuild) {
            Logger.error(e);
         }
      }
      return title;
   }

   /**
    * create forum title from forum share info
    */
   private static String getForumShareText(LocalForumShareInfo info) {
      String titleStr = "";
      // A null info yields the forum label followed by a space and an empty title.
      if (info != null) {
         titleStr = info.title;
      }
      return String.format("%1$s %2$s", ResourceUtils.getString(R.string.label_recent_chat_forum), titleStr);
   }

   public final boolean hasDiscussion(Long gid) {
      // Looks the key up with find through getRecentBySession rather than with get as the update
      // paths do; the result is true only when an entry for "d.<gid>" comes back.
      BBRecentInfo addedRecent = getRecentBySession("d." + gid.toString());
      return addedRecent != null;
   }


   /**
    * update the discussion's recent: for GROUP message
    */
   public final void updateDiscussionRecent(Long id, ChatItem message,
         boolean filter) {

      String key = "d." + id.toString();
      BBRecentInfo r = UserDatabaseManager.getInstance().friendManager.get(key);
      // A discussion without an entry is not created here; the attempt is only logged at debug
      // level.
      if (r == null) {
         Logger.debug("add discussion failed %s", key);
         return;
      }
      String prefix = "";
      if (message != null) {
         // message's timestamp is sender's, need to avoid time difference
         long timestamp;
         // Items with sender id 0 get AppConfig.extraFlag added to their seconds first, e.g.
         // timestamp 100 and extraFlag 5 give 105000 ms; other items are only scaled, so 100 gives
         // 100000.
         if (message.getFromUserId() == 0) {
            timestamp = (message.getTimestamp() + AppConfig.extraFlag) * 1000l;
         } else {
            timestamp = message.getTimestamp() * 1000l;
         }
         // only update current timestamp for old recent
         if (timestamp < r.getTimestamp()) {
            // The comparison is strict, so a message with the same timestamp still refreshes the
            // entry, while an older one returns before anything is saved or posted.
            return;
         }
         r.setTimestamp(timestamp);
      } else {
         // Without a message, the entry is simply touched to the current time.
         r.setTimestamp(TimeUtil.now());
      }

      r.setMetatag("discussion");
      r.setSessionId(key);
      // With no message, only the timestamp, metatag and session id change; the old title and
      // stored message id stay.
      if (message == null) {
         UserDatabaseManager.getInstance().friendManager.save(r);
         EventBus2.getInstance().post("recent_chat_update", null);
         return;
      }

      prefix = getStatusPrefix(message.getState(), prefix);
      String contentBuffer = prefix;
      // Same choice as in updateUserRecent, but the previews here also carry the sender; a type
      // other than 0 or 1 leaves just the status prefix.
      if (message.getType() == 0) {
         contentBuffer = getFullPreview(message, prefix);
      } else if (message.getType() == 1 && !filter) {
         contentBuffer = getFullPreview(message, prefix);
      } else if (message.getType() == 1 && filter
            && message.getWhisper() != 7) {
         contentBuffer = getShortPreview(message, prefix);
      } else if (message.getType() == 1 && filter
            && message.getWhisper() == 7) {
         contentBuffer = getFullPreview(message, prefix);
      }
      r.setTitle(contentBuffer);
      // Stored so that updateFromMessage can later match events for this message.
      r.setContent(ByteBuffer.allocate(8).putLong(message.getMsgId()).array());
      UserDatabaseManager.getInstance().friendManager.save(r);
      EventBus2.getInstance().post("recent_chat_update", null);
   }

   /**
    * short preview for message sent in GROUP CHAT
    */
   private String getShortPreview(ChatItem message, String prefix) {
      // preedit is the status prefix plus "Me: " when the user id is 0, otherwise plus the
      // sender's display name and a colon; most kinds put a marker or label after it.
      String contentBuffer = prefix;
      if (message != null) {
         String preedit = "";
         if (message.getUserId() == 0) {
            preedit = contentBuffer + "Me: ";
         } else {
            preedit = contentBuffer + message.getUserInfo().getDisplayName() + ": ";
         }
         // type preview for each message sent
         if (message.getMetaTag().equals("text")
               || message.getMetaTag().equals("text.r")) {
            // Text matches only the exact tags "text" and "text.r", and its content is hidden
            // behind the whisper label.
            contentBuffer = preedit + ResourceUtils.getString(R.string.label_whisper);
         } else if (message.getMetaTag().startsWith("update")) {
            // Update messages drop both the status prefix and the sender, showing only the parsed
            // update text.
            contentBuffer = MessageContentParser.parseUpdateText(message.getContent());
         } else if (message.getMetaTag().startsWith("vcard")) {
            contentBuffer = preedit + "\uf547";
         } else if (message.getMetaTag().startsWith("img")
               || message.getMetaTag().startsWith("game.image")) {
            contentBuffer = preedit + "\uf548";
         } else if (message.getMetaTag().startsWith("sticker")) {
            contentBuffer = preedit + "\uf551";
         } else if (message.getMetaTag().startsWith("loc")) {
            contentBuffer = preedit + "\uf549";
         } else if (message.getMetaTag().startsWith("vn")) {
            contentBuffer = preedit + "\uf550";
         } else if (message.getMetaTag().startsWith("screenshot")) {
            // Screenshot formats preedit into the resource string instead of appending after it.
            contentBuffer = String.format(ResourceUtils.getString(R.string.s_screenshot), preedit);
         } else if (message.getMetaTag().startsWith("game.formatted")
               || message.getMetaTag().startsWith("ex.request")) {
            // Application messages put the label first and the sender text after it.
            contentBuffer = String.format("%1$s %2$s", ResourceUtils.getString(R.string.text_application_message), preedit);
         } else if(message.getMetaTag().startsWith("url")) {
            contentBuffer = getUrlSummary(message, preedit);
         } else if (message.getMetaTag().startsWith("game.url")) {
            // Game URLs show the raw content here, not a parsed title as in getFullPreview.
            contentBuffer = new String(message.getContent());
         } else {
            // Unsupported kinds lose the status prefix and the sender.
            contentBuffer = ResourceUtils.getString(R.string.label_message_unsupported);
         }
      }
      return contentBuffer;
   }

   /**
    * full preview for message sent in CLUB/DISCUSSION
    */
   private String getFullPreview(ChatItem message, String prefix) {
      // Builds the same sender-prefixed preedit as getShortPreview, but shows the message content
      // where it can.
      String contentBuffer = prefix;
      if (message != null) {
         String preedit = "";
         if (message.getUserId() == 0) {
            preedit = contentBuffer + "Me: ";
         } else {
            preedit = contentBuffer + message.getUserInfo().getDisplayName()
                  + ": ";
         }

         String metaTag = message.getMetaTag();
         // type preview
         if (metaTag.equals("text")
               || metaTag.equals("text.r")) {
            // parseText returns a pair, and its first element is the text shown.
            contentBuffer = preedit + message.getContentParser().parseText(message.getContent()).first;
         } else if (metaTag.startsWith("update")) {
            contentBuffer = MessageContentParser.parseUpdateText(message.getContent());
         } else if (metaTag.startsWith("vcard")) {
            contentBuffer = preedit + "\uf539";
         } else if (metaTag.startsWith("img")
               || metaTag.startsWith("game.image")) {
            contentBuffer = preedit + "\uf540";
         } else if (metaTag.startsWith("sticker")) {
            contentBuffer = preedit + "\uf543";
         } else if (metaTag.startsWith("loc")) {
            contentBuffer = preedit + "\uf541";
         } else if (metaTag.startsWith("vn")) {
            contentBuffer = preedit + "\uf542";
         } else if (metaTag.startsWith("screenshot")) {
            contentBuffer = String.format(ResourceUtils.getString(R.string.s_screenshot), preedit);
         } else if (metaTag.startsWith("vote")) {
            // Vote messages replace the prefix and sender with the parsed vote text.
            contentBuffer = MessageContentParser.parseVoteText(message.getContent());
         }  else if (metaTag.startsWith("vote_update")) {
            contentBuffer = MessageContentParser.parseVoteText(message.getContent());
         } else if (metaTag.startsWith("game.formatted")
               || metaTag.startsWith("ex.request")) {
            contentBuffer = String.format("%1$s %2$s", ResourceUtils.getString(R.string.text_application_message), preedit);
         } else if(metaTag.startsWith("url")) {
            contentBuffer = getUrlSummary(message, preedit);
         } else if (metaTag.startsWith("game.url")) {
            // Follows the getGameUrlTitle rule, Caption when Title begins with "http" and Title
            // otherwise, placed after preedit and the web label.
            LocalGameURLRawInfo info = message.getContentParser().parseGameUrlSharingInfo(message.getContent());
            String title = info.Caption;
            String url = info.Title;
            if (url.toLowerCase().startsWith("http")) {
               contentBuffer = String.format("%1$s %2$s %3$s", preedit, ResourceUtils.getString(R.string.txt_recent_web_message), 
                     title);
            } else {
               contentBuffer = String.format("%1$s %2$s %3$s", preedit, ResourceUtils.getString(R.string.txt_recent_web_message), 
                     url);
            }
         }  else if (metaTag.startsWith("club_update")) {
            // Club update and invite messages show their send content as it is, without prefix or
            // sender.
            contentBuffer = new String(message.getSendContent());
         } else if (metaTag.startsWith("club.invite")) {
            contentBuffer = new String((message.getSendContent()));
         } else if (metaTag.startsWith("club.buzz")) {
            // Buzz posts check the sender against the current user through MyInfoManager, using
            // the "me" label and a colon for the current user and the display name otherwise; the
            // status prefix is dropped.
            String sender = MyInfoManager.getInstance().isCurrentUser(
                  message.getUserInfo().getUserId().intValue()) ?
                        ResourceUtils.getString(R.string.label_me) + ":" + " " : message.getUserInfo()
                                                                                         .getDisplayName() + ":" + " ";
            contentBuffer = sender + ResourceUtils.getString(R.string.label_new_post_in_buzz);
         }else if(metaTag.startsWith("forum.share")) {
            LocalForumShareInfo info = message.getContentParser().parseForumSharingInfo(message.getContent());
            // Forum shares show preedit followed by the forum label and the share title.
            contentBuffer = preedit + getForumShareText(info);
         } else if (metaTag.startsWith("QuickCheckIn")) {
            // Check-ins pick the you-checked-in text for the current user, or else the display
            // name followed by the someone-checked-in text.
            if (MyInfoManager.getInstance().isCurrentUser(message.getUserInfo().getUserId().intValue())) {
               contentBuffer = ResourceUtils.getString(R.string.label_club_checkin_you);
            } else {
               contentBuffer = message.getUserInfo().getDisplayName() 
                     + " " 
                     + ResourceUtils.getString(R.string.text_club_checkin_someone);
            }
         } else {
            contentBuffer = ResourceUtils.getString(R.string.label_message_unsupported);
         }
      }
      return contentBuffer;
   }

   /**
    * list all recent
    */
   public final List<BBRecentInfo> getRecentList() {
      // Returns every entry sorted in place by BBRecentInfoComparable; a null list from
      // friendManager is returned as null.
      List<BBRecentInfo> recentList = UserDatabaseManager.getInstance()
            .friendManager.getAll();
      if (recentList != null) {
         Collections.sort(recentList, new BBRecentInfoComparable());
      }
      return recentList;
   }

   /**
    * return not filtered discussion list
    */
   public final List<BBRecentInfo> getDiscussionList() {
      List<BBRecentInfo> recentList = getRecentList();
      List<BBRecentInfo> retList = new ArrayList<BBRecentInfo>();

      for (BBRecentInfo recentInfo : recentList) {
         // Only entries whose metatag is exactly "discussion", as updateDiscussionRecent sets it,
         // are kept, in the sorted order.
         if (recentInfo.getMetatag().equals("discussion")) {
            retList.add(recentInfo);
         }
      }
      return retList;
   }

   public static BBRecentInfo getRecentBySession(String session) {
      // Uses friendManager.find, unlike the get calls elsewhere in this class.
      return UserDatabaseManager.getInstance().friendManager
            .find(session);
   }

   public final void refreshRecent(String key) {
      // Fetches the entry by key and hands it to saveRecent, which removes it and posts the update
      // event.
      BBRecentInfo recent = UserDatabaseManager.getInstance().friendManager.get(key);
      saveRecent(recent);
   }

   public final void removeUserRecent(int id) {
      // e.g. id 8 gives "u.8"; no update event is posted.
      String key = userKey(id);
      UserDatabaseManager.getInstance().friendManager
            .removeByKey(key);
   }

   /** Removes the recent entry under its session key ("u.", "d." or "club." and the id). */
   public final void removeRecent(String key) {
      UserDatabaseManager.getInstance().friendManager.removeByKey(key);
   }

   public static void saveRecent(BBRecentInfo recent) {
      // Removes the given entry from friendManager, then posts recent_chat_update so listeners see
      // the change.
      UserDatabaseManager.getInstance().friendManager.remove(recent);
      EventBus2.getInstance().post("recent_chat_update", null);
   }

   public final void removeDiscussionRecent(Long id) {
      // e.g. id 42 gives "d.42"; unlike saveRecent, no update event is posted.
      String key = discussionKey(id);
      UserDatabaseManager.getInstance().friendManager.removeByKey(key);
   }

   private static String discussionKey(Long gid) {
      return "d." + gid.toString();
   }

   private static String userKey(int uid) {
      return "u." + uid;
   }

   public static int getClubOption(int clubId) {
      String clubChatKey = "club." + clubId;
      // Club entries use "club.<id>", e.g. 5 gives "club.5"; the entry must exist, because its
      // option is read straight from the lookup.
      BBRecentInfo recent = UserDatabaseManager.getInstance().friendManager.get(clubChatKey);
      return recent.getOption();
   }

   public static void setClubOption(int clubId, int option) {
      String clubChatKey = "club." + clubId;
      // Reads, changes and saves back the single entry without posting an update event.
      BBRecentInfo recent = UserDatabaseManager.getInstance().friendManager.get(clubChatKey);
      recent.setOption(option);
      UserDatabaseManager.getInstance().friendManager.save(recent);
   }

   public final int getDiscussionOption(Long discussionId) {
      // The entry must exist, because its option is read straight from the lookup.
      return UserDatabaseManager.getInstance().friendManager.get(discussionKey(discussionId)).getOption();
   }

   public final void setDiscussionOption(long discussionId, int option) {
      BBRecentInfo recent = UserDatabaseManager.getInstance().friendManager
            .get(discussionKey(discussionId));
      recent.setOption(option);
      UserDatabaseManager.getInstance().friendManager.save(recent);
   }

   public final int getUserOption(int userId) {
      // The entry must exist, because its option is read straight from the lookup.
      return UserDatabaseManager.getInstance().friendManager.get(userKey(userId)).getOption();
   }

   public final void setUserOption(int userId, int option) {
      BBRecentInfo recent = UserDatabaseManager.getInstance().friendManager.get(userKey(userId));
      recent.setOption(option);
      UserDatabaseManager.getInstance().friendManager.save(recent);
   }

   public static boolean isEmpty() {
      return UserDatabaseManager.getInstance().friendManager.isEmpty();
   }

   public final void updateClubRecent(long id, ChatItem message, boolean filter) {
      // Mirrors updateDiscussionRecent with the key "club.<id>" and the metatag "club"; e.g. id 5
      // gives "club.5".
      String key = "club." + id;
      BBRecentInfo r = UserDatabaseManager.getInstance().friendManager.get(key);
      if (r == null) {
         Logger.debug("add discussion failed %s", key);
         return;
      }
      String prefix = "";
      if (message != null) {
         // message's timestamp is sender's, need to avoid time difference
         long timestamp;
         // Uses the same sender-0 offset rule as the discussion path.
         if (message.getFromUserId() == 0) {
            timestamp = (message.getTimestamp() + AppConfig.extraFlag) * 1000l;
         } else {
            timestamp = message.getTimestamp() * 1000l;
         }
         // only update current timestamp for old recent
         if (timestamp < r.getTimestamp()) {
            return;
         }
         r.setTimestamp(timestamp);
      } else {
         r.setTimestamp(TimeUtil.now());
      }
      r.setMetatag("club");
      r.setSessionId(key);
      // With no message, only the timestamp, metatag and session id are saved; the title and
      // stored id stay.
      if (message == null) {
         UserDatabaseManager.getInstance().friendManager.save(r);
         EventBus2.getInstance().post("recent_chat_update", null);
         return;
      }

      prefix = getStatusPrefix(message.getState(), prefix);
      String contentBuffer = prefix;
      if (message.getType() == 0) {
         contentBuffer = getFullPreview(message, prefix);
      } else if (message.getType() == 1 && !filter) {
         contentBuffer = getFullPreview(message, prefix);
      } else if (message.getType() == 1 && filter
            && message.getWhisper() != 7) {
         // Type 1 with filter on and a whisper value other than 7 gets the content-hiding short
         // preview.
         contentBuffer = getShortPreview(message, prefix);
      } else if (message.getType() == 1 && filter
            && message.getWhisper() == 7) {
         contentBuffer = getFullPreview(message, prefix);
      }
      r.setTitle(contentBuffer);
      // This stored id is what updateFromMessage compares when a later chat-state event arrives
      // for this club.
      r.setContent(ByteBuffer.allocate(8).putLong(message.getMsgId()).array());
      UserDatabaseManager.getInstance().friendManager.save(r);
      EventBus2.getInstance().post("recent_chat_update", null);
   }

}
