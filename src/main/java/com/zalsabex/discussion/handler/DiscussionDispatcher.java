/*
 * Entry point for command 160 packets: the first byte picks a sub-command handler from
 * subProcessors, and the remaining bytes go to that handler's process. The constructor registers
 * the sixteen discussion and vote handlers, and processTimeout does nothing with timed-out
 * requests.
 */
package com.zalsabex.discussion.handler;

import com.zalsabex.discussion.vote.VoteChangedRefreshProcessor;
import com.zalsabex.discussion.vote.VoteErrorProcessor;
import com.zalsabex.discussion.vote.VoteInfoProcessor;
import com.zalsabex.discussion.vote.VoteStatusProcessor;
import com.veltenex.discussion2.SubCommandProcessor;
import com.veltenex.util.Logger;
import com.veltenex.processor.SubCommandHandler;
import com.renvemex.network.dispatch.TimeoutListener;

public final class DiscussionDispatcher extends SubCommandProcessor
		implements
			TimeoutListener {

	@Override
	public final void handle(final byte[] pb, final int len) {
		// first byte selects the sub command, the rest is its payload
		final int command = pb[0] & 0xFF;
		final SubCommandHandler p = subProcessors[command];
		
		// A sub-command with no handler at that index is logged, and the packet is dropped.
		if (p == null) {
			Logger.error("Can not get the sub command.%d",command);
			return;
		}
		
		// The handler gets the same array with offset 1 and length len - 1; for example, a 20-byte
		// packet hands it bytes 1 to 19.
		p.process(pb, 1, len - 1);
	}

	public DiscussionDispatcher() {
		this.registerProcessor(new UserDiscussionListProcessor());
		this.registerProcessor(new DiscussionInfoProcessor());
		this.registerProcessor(new ChatMessageProcessor());
		this.registerProcessor(new ErrorProcessor());
		this.registerProcessor(new ChatInfoAckProcessor());
		this.registerProcessor(new NewDiscussionArrivalProcessor());
		this.registerProcessor(new MemberLeaveProcessor());
		this.registerProcessor(new MemberJoinProcessor());
		this.registerProcessor(new DiscussionMemberListProcessor());
		this.registerProcessor(new MyDiscussionOptionProcessor());
		this.registerProcessor(new DiscussionUpdateProcessor());
		this.registerProcessor(new VoteStatusProcessor());
		this.registerProcessor(new VoteErrorProcessor());
		this.registerProcessor(new VoteInfoProcessor());
		this.registerProcessor(new VoteChangedRefreshProcessor());
		this.registerProcessor(new DiscussionInfoListProcessor());
	}

	@Override
	public final void processTimeout(final byte[] pb, final int len) {
	}

	@Override
	public final int getErrorCommand() {
		return 160;
	}

	@Override
	public final int getCommand() {
		return 160;
	}

}
