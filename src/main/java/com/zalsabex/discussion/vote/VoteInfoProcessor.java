/*
 * Applies a vote info reply to the locally stored vote. The reply may carry the vote's definition
 * (VoteInfo), its tallies (Result), or both, and each part that is present is copied into the
 * stored BBVoteInfo and saved. The vote id comes from Result first and falls back to VoteInfo;
 * when neither is present nothing happens. Afterwards it announces the arrival on the event bus
 * and resets the vote's countdown timer, scheduling a new one only while the vote's status is 0.
 */
package com.zalsabex.discussion.vote;

import Discussion.Vote.OptionResult;
import Discussion.Vote.ResponseVoteInfo;
import Discussion.Vote.VoteInfo;
import Discussion.Vote.VoteOption;
import Discussion.Vote.VoteResult;

import com.zalsabex.discussion.handler.BaseDiscussionProcessor;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.bean.BBVoteOptionInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.vote.cache.VoteInfoManager;
import com.veltenex.util.Logger;

import java.util.List;

public final class VoteInfoProcessor extends BaseDiscussionProcessor
{
   @Override
   public final void handlePacket(byte[] bytes, int i, int length)
   {
      ResponseVoteInfo responseVoteInfo = AccountParser.wire.parseFrom(bytes, i, length, ResponseVoteInfo.class);
      // -1 marks that neither part of the reply carried a vote id.
      int voteId = -1;
      if (responseVoteInfo.Result != null)
      {
         voteId = responseVoteInfo.Result.VoteId.intValue();
      }
      else if (responseVoteInfo.VoteInfo != null)
      {
         voteId = responseVoteInfo.VoteInfo.VoteId.intValue();
      }

      if (voteId != -1)
      {
         BBVoteInfo voteInfo = UserDatabaseManager.getCircleManager().get(voteId);

         if (responseVoteInfo.VoteInfo != null)
         {
            VoteInfo packet = responseVoteInfo.VoteInfo;
            // A definition for a vote that is not already stored is ignored outright, so no event
            // fires and no timer changes.
            if (voteInfo == null)
            {
               return;
            }

            voteInfo.setStatus(packet.Status);
            voteInfo.setUserId(packet.Creator);
            voteInfo.setCoverId(packet.Icon);
            voteInfo.setTopic(packet.Title);
            voteInfo.setDetail(packet.Description);
            // Flag 0 means single choice; any other value, such as 1 or 2, allows multiple
            // selections.
            if (packet.Flag.intValue() == 0)
            {
               voteInfo.setAllowMultiple(false);
            }
            else
            {
               voteInfo.setAllowMultiple(true);
            }
            voteInfo.setDiscussionID(packet.DiscussionId);
            voteInfo.setDuration(packet.Duration);
            voteInfo.setCreateTimestamp(packet.StartTime);
            voteInfo.setVersion(packet.Version);
            //option
            for (VoteOption option : packet.Options)
            {
               // Option rows are keyed by an id built from both the vote id and the option id, so
               // the same option number under two votes maps to two rows.
               long optionId = BBVoteOptionInfo.generateId(packet.VoteId.intValue(), option.OptionId);
               BBVoteOptionInfo voteOptionInfo = UserDatabaseManager.getDiscussionManager().getOrCreateVoteOption(optionId);
               voteOptionInfo.setOptionId(option.OptionId);
               voteOptionInfo.setTitle(option.Title);
               voteOptionInfo.setVoteInfo(voteInfo);
               UserDatabaseManager.getDiscussionManager().saveVoteOption(voteOptionInfo);
            }
            // The vote is saved only after every option has been saved with a reference back to
            // it.
            UserDatabaseManager.getCircleManager().save(voteInfo);
         }

         if (responseVoteInfo.Result != null)
         {
            VoteResult result = responseVoteInfo.Result;
            voteInfo.setVoterCount(result.Total);
            if (result.MyOptions != null)
            {
               // An empty MyOptions list and a missing one both mean the user has not voted.
               voteInfo.setHasVoted(result.MyOptions.size() != 0);
            }
            else
            {
               voteInfo.setHasVoted(false);
            }
            // When both parts are present, the Result version replaces the one just copied from
            // VoteInfo.
            voteInfo.setVersion(result.Version);
            List<Integer> selfSelection = result.MyOptions;
            if (result.Results != null)
            {
               for (OptionResult tempOptionResult : result.Results)
               {
                  // Each option's count is stored with a flag telling whether the user picked it.
                  // For MyOptions [2] and results for options 1 and 2, option 2 gets true and
                  // option 1 gets false.
                  if (selfSelection != null && selfSelection.contains(tempOptionResult.OptionId))
                  {
                     voteInfo.setVoteOptionVoterCount(tempOptionResult.OptionId, tempOptionResult.Total, true);
                  }
                  else
                  {
                     voteInfo.setVoteOptionVoterCount(tempOptionResult.OptionId, tempOptionResult.Total, false);
                  }
               }
            }
            UserDatabaseManager.getCircleManager().save(voteInfo);
         }
         EventBus2.getInstance().fire("discussion_vote_info_arrival", new Event2(responseVoteInfo));
         // The previous timer is cancelled even when no new one is scheduled, so a vote whose
         // status is no longer 0 stops counting down.
         VoteInfoManager.getInstance().cancelTimer(voteId);
         // Remaining seconds = duration + start time − server time. A 3600-second vote started at
         // 1000, with server time 2000, leaves 2600; past the end the value drops to zero or
         // below.
         int duration = voteInfo.getDuration() + voteInfo.getCreateTimestamp() - VoteInfoManager.getInstance().getServerTime();
         if (voteInfo.getStatus() == 0)
         {
            Logger.debug("Vote Timer enqueuing vote %s duration %s", voteId, duration);
            VoteInfoManager.getInstance().scheduleTimer(voteId, duration);
         }
      }
   }

   @Override
   public final int getCommand()
   {
      return 17;
   }
}
