/*
 * Handles a vote status change pushed into a discussion. It records the change as a chat entry,
 * then updates and saves the stored vote's message id, discussion and status, and for statuses 0
 * through 4 asks the server for the vote's current version. Status 1 clears the discussion's
 * active vote and cancels its timer; every other status makes this vote the active one and turns
 * the discussion's enabled setting off. Finally it removes the message id from the discussion
 * manager, sends the chat item, and fires discussion_vote_status_changed with the updated vote.
 */
package com.zalsabex.discussion.vote;

import Discussion.Vote.VoteChanged;

import com.zalsabex.discussion.handler.BaseDiscussionProcessor;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.DiscussionChatItem;
import com.veltenex.chat.AccountParser;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion.DiscussionChatManager;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.message.ChatMessageSender;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.UiPrefs;
import com.veltenex.vote.cache.VoteInfoManager;
import com.veltenex.util.Logger;

public final class VoteStatusProcessor extends BaseDiscussionProcessor
{
   @Override
   public final void handlePacket(byte[] bytes, int i, int length)
   {
      VoteChanged voteChanged = AccountParser.wire.parseFrom(bytes, i, length, VoteChanged.class);
      Logger.debug("discussion vote status changed %s", voteChanged);

      // The chat entry is produced before the vote is touched, and the same chat object feeds both
      // the discussion cache and the send at the end.
      BBDiscussionChat chat = DiscussionChatManager.getInstance().applyVoteChanged(voteChanged);

      AvatarUrls.getInstance().getDiscussionCache(chat.getDiscussionid()).addChat(new DiscussionChatItem(chat));
      BBVoteInfo voteInfo = UserDatabaseManager.getCircleManager().get(voteChanged.VoteId.intValue());
      voteInfo.setChatMsgId(voteChanged.MessageId);
      voteInfo.setDiscussionID(voteChanged.DiscussionId);
      voteInfo.setStatus(voteChanged.Status);
      UserDatabaseManager.getCircleManager().save(voteInfo);

      // The follow-up request is considered only when discussion id, vote id and status all differ
      // from the message defaults.
      if (voteChanged.DiscussionId != VoteChanged.DEFAULT_DISCUSSIONID && voteChanged.VoteId != VoteChanged.DEFAULT_VOTEID && voteChanged.Status != VoteChanged.DEFAULT_STATUS)
      {
         boolean dropPacket = false;
         // Statuses 0 to 4 trigger the version request; any other value, such as 5, leaves
         // dropPacket false and skips it.
         switch (voteChanged.Status)
         {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:

               dropPacket = true;
               break;
         }
         if (dropPacket)
         {
            RequestId requestId = new RequestId();
            DiscussionManager.getInstance().requestVoteVersion(voteChanged.VoteId.intValue(), requestId, voteInfo.getVersion());
            Logger.debug("Requesting Vote Information from server %s", voteInfo.getVersion());
         }
      }

      // The holder is found by the discussion id just saved on the vote, which at this point
      // equals voteChanged.DiscussionId.
      DiscussionHolder discussionHolder = DiscussionCache.getInstance().getOrCreateHolder(voteInfo.getDiscussionID());
      if (voteChanged.Status.intValue() == 1)
      {
         discussionHolder.clearActiveVoteIfMatch(voteChanged.VoteId.intValue());
         // Status 1 also stops the countdown that VoteInfoProcessor scheduled for this vote.
         VoteInfoManager.getInstance().cancelTimer(voteChanged.VoteId.intValue());
      }
      else
      {
         discussionHolder.updateActiveVote(voteInfo);
         UiPrefs.getInstance().setDiscussionEnabled(false, voteInfo.getDiscussionID());
      }

      DiscussionManager.getInstance().removeMessageId(voteChanged.DiscussionId.longValue(), voteChanged.MessageId.longValue());

      ChatMessageSender.getInstance().send(new DiscussionChatItem(chat));
      // Listeners get the saved BBVoteInfo, not the raw VoteChanged packet.
      EventBus2.getInstance().fire("discussion_vote_status_changed", new Event2(voteInfo));
   }

   @Override
   public final int getCommand()
   {
      return 18;
   }
}
