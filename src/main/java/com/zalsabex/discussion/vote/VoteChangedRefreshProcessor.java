/*
 * Handles a vote-changed notification. It looks up the locally stored vote and asks the discussion
 * manager for an update of that vote, passing along the version currently stored.
 */
package com.zalsabex.discussion.vote;

import Discussion.Vote.VoteChanged;

import com.zalsabex.discussion.handler.BaseDiscussionProcessor;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.util.Logger;

public final class VoteChangedRefreshProcessor extends BaseDiscussionProcessor
{
   @Override
   public final void handlePacket(byte[] bytes, int i, int length)
   {
      VoteChanged voteChanged = AccountParser.wire.parseFrom(bytes, i, length, VoteChanged.class);
      Logger.debug("discussion vote status changed %s", voteChanged);

      BBVoteInfo voteInfo = UserDatabaseManager.getCircleManager().get(voteChanged.VoteId.intValue());
      RequestId requestId = new RequestId();
      // The version sent is the one last written to the stored vote, for example by
      // VoteInfoProcessor when it copies VoteInfo or Result into it.
      DiscussionManager.getInstance().requestVoteUpdate(voteChanged.VoteId.intValue(), requestId, voteInfo.getVersion());
   }

   @Override
   public final int getCommand()
   {
      // Each vote processor in this package returns a different number: 16, 17, 18 and 19.
      return 19;
   }
}
