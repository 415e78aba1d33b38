package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.network.TCPBarNewNetworkRequest;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.veltenex.discussion2.SubCommandProcessor;

/**
 * The forum's channel (command 163): the first byte of each answer, and of each timed-out request,
 * names the forum command whose processor takes the rest.
 */
public final class BTBarTCPDispatcher extends SubCommandProcessor {

    public BTBarTCPDispatcher() {
        register(new BTBarRecommendListProcessor());
        register(new BTBarGetBarInfoProcessor());
        register(new BTBarMemberInfoProcessor(17, "join_bar_received", UpdateBarMember.class));
        register(new BTBarMemberInfoProcessor(18, "leave_bar_received", UpdateBarMember.class));
        register(new BTBarMemberInfoProcessor(20, "get_member_info_received", RequestObjectInfo.class));
        register(new BTBarMemberInfoProcessor(21, "check_in_received", RequestObjectInfo.class));
        register(new BTBarThreadInfoProcessor());
        register(new BTBarThreadListProcessor(36, "get_bar_threads_received"));
        register(new BTBarThreadListProcessor(39, "get_threads_by_point_received"));
        register(new BTBarThreadListProcessor(40, "get_editor_choice_thread_received"));
        register(new BTBarCreateThreadProcessor());
        register(new BTBarUpdateThreadFlagProcessor());
        register(new BTBarCommonAckProcessor(42, "report_received"));
        register(new BTBarDeleteProcessor(43, "delete_thread_received"));
        register(new BTBarDeleteProcessor(53, "delete_post_received"));
        register(new BTBarDeleteProcessor(65, "delete_comment_received"));
        register(new BTBarPostInfoProcessor());
        register(new BTBarThreadPostListProcessor());
        register(new BTSetPostLikeProcessor());
        register(new BTBarCreateCommentProcessor());
        register(new BTBarCommentListProcessor(66, "get_post_comment_list_received"));
        register(new BTBarCommentListProcessor(67, "get_post_comment_list_brief_received"));
        register(new BTBarThreadIsLikedProcessor());
        register(new BTBarThreadLikeListProcessor());
        register(new BTBarLikeThreadProcessor(82, "create_like"));
        register(new BTBarLikeThreadProcessor(83, "delete_like_received"));
        register(new BTBarUserStatsProcessor());
        register(new BTBarUserThreadsProcessor());
        register(new BTBarUserPostsProcessor());
        register(new BTBarUserCommentsProcessor());
        register(new BTBarUserLikesProcessor());
        register(new BTBarCommonAckProcessor(101, "set_bar_stats"));
    }

    private void register(AbstractTCPProcessor processor) {
        registerProcessor(processor);
        registerErrorProcessor(processor);
    }

    @Override
    public int getCommand() {
        return TCPBarNewNetworkRequest.CHANNEL;
    }
}
