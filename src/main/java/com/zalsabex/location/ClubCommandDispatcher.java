/*
 * Splits club packets by thread: handle reads the unsigned first byte, looks it up in the
 * subProcessors table filled by the constructor, and either runs the processor at once or wraps it
 * in a DispatchTask for the main loop. Both paths call the same processor with offset 1 and length
 * - 1, so a sub processor never sees the sub command byte. The direct path finishes before handle
 * returns, while the posted path runs later and holds the caller's array until then. Unknown sub
 * commands stop here and reach no processor.
 */
package com.zalsabex.location;

import com.zalsabex.club.logic.processor.BTClubAddMembersProcessor;
import com.zalsabex.club.logic.processor.BTClubChatOthersProcessor;
import com.zalsabex.club.logic.processor.BTClubChatSelfProcessor;
import com.zalsabex.club.logic.processor.BTClubCheckInProcessor;
import com.zalsabex.club.logic.processor.BTClubListProcessor;
import com.zalsabex.club.logic.processor.BTClubMemberListProcessor;
import com.zalsabex.club.logic.processor.BTClubMemberSetOptProcessor;
import com.zalsabex.club.logic.processor.BTClubQuitProcessor;
import com.zalsabex.club.logic.processor.BTClubRemoveMembersProcessor;
import com.zalsabex.club.logic.processor.BTClubSetAdminProcessor;
import com.zalsabex.club.logic.processor.BTFindClubPartitionProcessor;
import com.zalsabex.club.logic.processor.BTFindClubProcessor;
import com.zalsabex.club.logic.processor.BTGetMemberTitleProcessor;
import com.zalsabex.club.logic.processor.BTJoinClubProcessor;
import com.zalsabex.club.logic.processor.ClubDeleteProcessor;
import com.zalsabex.club.logic.processor.ClubGetYourListProcessor;
import com.zalsabex.club.logic.processor.ClubSysEventProcessor;
import com.zalsabex.club.logic.processor.ClubSysMsgProcessor;
import com.zalsabex.club.logic.processor.ClubTransferProcessor;
import com.zalsabex.club.logic.processor.ClubUpdateProcessor;
import com.zalsabex.club.logic.processor.CreatePoiProcessor;
import com.zalsabex.club.logic.processor.GetClubInfoProcessor;
import com.zalsabex.club.logic.processor.GetLevelRuleProcessor;
import com.zalsabex.club.logic.processor.HideMyClubProcessor;
import com.zalsabex.club.logic.processor.MemberAcceptProcessor;
import com.zalsabex.club.logic.processor.QueryPoiProcessor;
import com.zalsabex.club.logic.processor.UserHasClubProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzCommentCreateProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzCommentDeleteProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzCommentGetInfoProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzCommentGetListProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzPostCreateProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzPostDeleteProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzPostGetInfoProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzPostGetListProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzStickyUpdateProcessor;
import com.zalsabex.club.logic.processor.buzz.GetPublicBuzzSimpleProcessor;
import com.zalsabex.club.logic.processor.club.ClubCreateProcessor;
import com.zalsabex.club.logic.processor.club.ClubLimitProcessor;
import com.zalsabex.club.logic.processor.club.ClubSearchProcessor;
import com.zalsabex.club.logic.processor.sysmessage.ClubBuzzMessageProcessor;
import com.zalsabex.network.club.ClubExtraProcessor;
import com.veltenex.discussion2.SubCommandProcessor;
import com.veltenex.loop.MainLoop;
import com.veltenex.processor.SubCommandHandler;
import com.veltenex.util.Logger;

/**
 * Routes command 162 packets to club sub processors, keyed by the sub command in the first byte.
 */
public final class ClubCommandDispatcher extends SubCommandProcessor
{
   /**
    * Registers every club sub processor. A sub command with no processor here is dropped in
    * handle, logged unless it is 20, 49 or 50.
    */
   public ClubCommandDispatcher()
   {
      // Each processor is built once here and the same instance serves every later packet on both
      // the direct and the main loop path, so any state it keeps is shared across calls and
      // threads.
      this.registerProcessor(new BTClubListProcessor());
      this.registerProcessor(new ClubCreateProcessor());
      this.registerProcessor(new GetClubInfoProcessor());
      this.registerProcessor(new BTClubQuitProcessor());
      this.registerProcessor(new ClubUpdateProcessor());
      this.registerProcessor(new BTFindClubProcessor());
      this.registerProcessor(new BTFindClubPartitionProcessor());
      this.registerProcessor(new BTJoinClubProcessor());
      this.registerProcessor(new ClubDeleteProcessor());
      this.registerProcessor(new ClubLimitProcessor());
      this.registerProcessor(new GetLevelRuleProcessor());
      this.registerProcessor(new ClubGetYourListProcessor());
      this.registerProcessor(new UserHasClubProcessor());
      this.registerProcessor(new ClubSearchProcessor());
      this.registerProcessor(new ClubTransferProcessor());
      this.registerProcessor(new QueryPoiProcessor());
      this.registerProcessor(new CreatePoiProcessor());
      this.registerProcessor(new BTClubSetAdminProcessor());
      this.registerProcessor(new BTClubAddMembersProcessor());
      this.registerProcessor(new BTClubMemberListProcessor());
      this.registerProcessor(new BTClubRemoveMembersProcessor());
      this.registerProcessor(new BTClubMemberSetOptProcessor());
      this.registerProcessor(new MemberAcceptProcessor());
      this.registerProcessor(new ClubSysEventProcessor());
      this.registerProcessor(new ClubSysMsgProcessor());
      this.registerProcessor(new ClubBuzzMessageProcessor());
      this.registerProcessor(new BTClubChatSelfProcessor());
      this.registerProcessor(new BTClubChatOthersProcessor());
      this.registerProcessor(new BTClubCheckInProcessor());
      this.registerProcessor(new BuzzCommentGetInfoProcessor());
      this.registerProcessor(new BuzzCommentGetListProcessor());
      this.registerProcessor(new BuzzCommentDeleteProcessor());
      this.registerProcessor(new BuzzCommentCreateProcessor());
      this.registerProcessor(new BuzzPostDeleteProcessor());
      this.registerProcessor(new BuzzPostGetInfoProcessor());
      this.registerProcessor(new BuzzPostGetListProcessor());
      this.registerProcessor(new BuzzPostCreateProcessor());
      this.registerProcessor(new BTGetMemberTitleProcessor());
      this.registerProcessor(new ClubExtraProcessor());
      this.registerProcessor(new GetPublicBuzzSimpleProcessor());
      this.registerProcessor(new BuzzStickyUpdateProcessor());
      this.registerProcessor(new HideMyClubProcessor());
   }

   /**
    * Sub command 21 or 16 is fully processed when this returns; any other is only queued, so
    * callers cannot assume its effects are visible yet.
    */
   @Override
   public final void handle(byte[] byteBuffer, int length)
   {
      // the first byte holds the unsigned sub command
      int subCommand = byteBuffer[0] & 0xff;
      // The unsigned byte ranges 0 to 255, so subProcessors needs at least 256 slots for every
      // possible value.
      SubCommandHandler processor = subProcessors[subCommand];
      // A null slot means no processor was registered for this byte value, so nothing can receive
      // the payload.
      if (processor == null)
      {
         // sub commands 20, 49 and 50 are not logged when unhandled
         if (subCommand == 20 || subCommand == 49 || subCommand == 50)
         {
            // These three are dropped with no log entry at all, so a missing processor for them
            // leaves no trace.
            return;
         }
         // Any other unhandled value is logged with its number and then dropped the same way.
         Logger.error("Can not get the sub command.%d", subCommand);
         // Neither the direct call nor a posted task happens for an unhandled sub command.
         return;
      }

      // sub commands 21 and 16 are processed on the calling thread
      if (subCommand == 21 || subCommand == 16)
      {
         // The sub processor gets the payload after the sub command byte, at offset 1 with length
         // - 1. For example, a 10-byte packet yields 9 payload bytes.
         processor.process(byteBuffer, 1, length - 1);
         // Without this return the packet would also be posted below, so the processor would run
         // twice on the same bytes. A 1-byte packet reaches here as an empty payload: offset 1,
         // length 0.
         return;
      }
      // Every other sub command runs later on the main loop. The same array is handed over without
      // a copy, so it must not be reused before the task runs.
      MainLoop.getInstance().post(new DispatchTask(this, processor, byteBuffer, length));
   }

   /**
    * Fixed top-level command for this dispatcher; the sub command byte then narrows it to one club
    * processor.
    */
   @Override
   public final int getCommand()
   {
      return 162;
   }
}
