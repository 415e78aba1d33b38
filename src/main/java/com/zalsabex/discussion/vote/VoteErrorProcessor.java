/*
 * Decodes a vote error reply, logs only its Error field, and rebroadcasts the decoded ErrorInfo on
 * the event bus under discussion_vote_error.
 */
package com.zalsabex.discussion.vote;

import Discussion.Vote.ErrorInfo;

import com.zalsabex.discussion.handler.BaseDiscussionProcessor;
import com.veltenex.chat.AccountParser;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.util.Logger;

public final class VoteErrorProcessor extends BaseDiscussionProcessor
{
   @Override
   public final void handlePacket(byte[] bytes, int i, int length)
   {
      ErrorInfo errorInfo = AccountParser.wire.parseFrom(bytes, i, length, ErrorInfo.class);
      Logger.debug("discussion vote error status %s", errorInfo.Error);
      // Listeners receive the full decoded message, not just the Error field that was logged.
      EventBus2.getInstance().fire("discussion_vote_error", new Event2(errorInfo));
   }

   @Override
   public final int getCommand()
   {
      return 16;
   }
}
