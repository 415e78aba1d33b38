/*
 * Builds wire protobuf requests for discussions, chat messages, per-member options and votes, and
 * sends each one through TcpClientManager as a ChannelPacket with the fixed value 160 and a
 * per-operation command number. Most methods are static one-shot builders. The singleton instance
 * holds the state for fetching messages by id: ids grouped by session in messageIdsByChat, ids
 * collected for a later ChatInfoAck in pendingMessageIds, a syncing flag, and a queue that filters
 * and tracks message requests until they are acked. onOfflineEnd flips syncing, flushes the
 * collected acks, and then either persists the grouped ids through ImageFileStore or requests them
 * in batches of 500. When RuntimeFlags reports ready, requests go through the ProtocolRequests
 * offline-login path instead of the plain TCP path.
 */
package com.veltenex.discussion2;

import Discussion.Vote.CastVote;
import Discussion.Vote.CastVote$Builder;
import Discussion.Vote.CloseVote;
import Discussion.Vote.CloseVote$Builder;
import Discussion.Vote.CreateVote;
import Discussion.Vote.CreateVote$Builder;
import Discussion.Vote.RequestVote;
import Discussion.Vote.RequestVote$Builder;
import Discussion.Vote.VoteInfo;
import Discussion.Vote.VoteInfo$Builder;
import Discussion.Vote.VoteOption;
import Discussion.Vote.VoteOption$Builder;

import LocalApp.AuthCache.LocalMessageOptionsInfo;
import LocalApp.AuthCache.LocalMessageOptionsInfo$Builder;

import RalriZo.IdInfo;
import RalriZo.IdInfo$Builder;
import RalriZo.RemoveMessageList;
import RalriZo.RemoveMessageList$Builder;
import RalriZo.RequestMessage;
import RalriZo.RequestMessage$Builder;

import android.text.TextUtils;

import com.veltenex.bean.BBDiscussion;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.bean.BBVoteOptionInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.session.RuntimeFlags;
import com.veltenex.imagecache.ImageFileStore;
import com.veltenex.manager.queue.RequestQueue;
import com.veltenex.model.LoginInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.sellevel.discussion.C2S.ChangeDiscussionInfo;
import com.sellevel.discussion.C2S.ChangeDiscussionInfo$Builder;
import com.sellevel.discussion.C2S.ChangeMyOption;
import com.sellevel.discussion.C2S.ChangeMyOption$Builder;
import com.sellevel.discussion.C2S.ChatInfo;
import com.sellevel.discussion.C2S.ChatInfo$Builder;
import com.sellevel.discussion.C2S.ChatInfoAck;
import com.sellevel.discussion.C2S.ChatInfoAck$Builder;
import com.sellevel.discussion.C2S.CreateDiscussion;
import com.sellevel.discussion.C2S.CreateDiscussion$Builder;
import com.sellevel.discussion.C2S.InviteMember;
import com.sellevel.discussion.C2S.InviteMember$Builder;
import com.sellevel.discussion.C2S.LeaveDiscussion;
import com.sellevel.discussion.C2S.LeaveDiscussion$Builder;
import com.sellevel.discussion.C2S.RequestDiscussionInfo;
import com.sellevel.discussion.C2S.RequestDiscussionInfo$Builder;
import com.sellevel.discussion.C2S.RequestDiscussionInfoList;
import com.sellevel.discussion.C2S.RequestDiscussionInfoList$Builder;
import com.sellevel.discussion.C2S.RequestMyDiscussion;
import com.sellevel.discussion.C2S.RequestMyDiscussion$Builder;
import com.sellevel.discussion.C2S.RequestMyOption;
import com.sellevel.discussion.C2S.RequestMyOption$Builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DiscussionManager {

    /**
     * Created eagerly; the private constructor attaches requestSender to this single object.
     */
    private static DiscussionManager instance = new DiscussionManager();
    public static DiscussionManager getInstance() {
        return instance;
    }

    private DiscussionManager() {
        // The queue's send step goes to the static sendMessageRequest, which stamps the user id
        // before sending.
        this.requestSender = new ManagerRequestSender(this);
    }

    /**
     * Serializes the message and returns sendPacket's result, which the boolean public methods
     * pass on and the void ones discard.
     */
    private static boolean sendRequest(int command, Message request) {
        ChannelPacket p = new ChannelPacket(160, command, request.toByteArray());
        return TcpClientManager.getInstance().sendPacket(p);
    }

    /*************************************************************************
     * Discussion NS
     *************************************************************************/

    public static void requestMyDiscussions() {
        // Carries no fields; it is sent as command 9.
        RequestMyDiscussion$Builder builder = new RequestMyDiscussion$Builder();
        sendRequest(9, builder.build());
    }

    /**
     * Sends one command-7 packet per discussion, whereas requestDiscussionInfoList puts them all
     * in one command-13 packet; an empty list sends nothing.
     */
    public static void requestDiscussionInfos(List<BBDiscussion> discussions) {
        for (BBDiscussion discussion : discussions) {
            RequestDiscussionInfo$Builder builder = new RequestDiscussionInfo$Builder();
            builder.DiscussionId(discussion.getDiscussionId());
            builder.Version(discussion.getVersion());
            // MemberVersion is included only when the discussion's member list is not marked
            // valid.
            if (!discussion.isMemberValid()) {
                builder.MemberVersion(discussion.getMemberVersion());
            }
            sendRequest(7, builder.build());
        }
    }

    /**
     * With an empty list this still sends one command-13 packet holding no requests and returns
     * its send result.
     */
    public static boolean requestDiscussionInfoList(List<BBDiscussion> discussions) {
        RequestDiscussionInfoList$Builder builder = new RequestDiscussionInfoList$Builder();
        List<RequestDiscussionInfo> list = new ArrayList<RequestDiscussionInfo>();
        for (BBDiscussion discussion : discussions) {
            RequestDiscussionInfo$Builder b = new RequestDiscussionInfo$Builder();
            b.DiscussionId(discussion.getDiscussionId());
            b.Version(discussion.getVersion());
            if (!discussion.isMemberValid()) {
                b.MemberVersion(discussion.getMemberVersion());
            }
            list.add(b.build());
        }
        builder.requests(list);
        return sendRequest(13, builder.build());
    }

    /*************************************************************************
     * MsgCenter NS
     *************************************************************************/

    public static void sendChatMessage(BBDiscussionChat msg) {
        // Sent as command 4.
        ChatInfo$Builder builder = new ChatInfo$Builder();
        builder.DiscussionId(msg.getDiscussionid());
        builder.MsgId(msg.getMsgid());
        builder.type(msg.getType());

        // Put all extra infos in options
        LocalMessageOptionsInfo$Builder optionsBuilder = new LocalMessageOptionsInfo$Builder();
        // A whisper duration is set only for whisper messages with a positive timer, so a timer of
        // 0 leaves the field unset.
        if (msg.isWhisperType() && msg.getWhisperTimer() > 0) {
            optionsBuilder.WhisperDuration(msg.getWhisperTimer());
        }
        // For the "text" metatag, the sub tag is read as a numeric animation id: "12" gives 12,
        // and a non-numeric value makes valueOf throw, which is caught so that no animation id is
        // set.
        if ("text".equals(msg.getMetatag())) {
            String text = msg.getSubMetaTag();
            if (!TextUtils.isEmpty(text)) {
                try {
                    Integer animateId = Integer.valueOf(text);
                    optionsBuilder.AnimationId(animateId);
                } catch (Exception e) {
                }
            }
        }
        String appKey = msg.getAppKey();
        if (!TextUtils.isEmpty(appKey)) {
            // The app key is assigned to the builder field directly; the check below reads these
            // same fields.
            optionsBuilder.AppKey = appKey;
        }
        // Options bytes are attached only when at least one of the three fields was set, so a
        // message with none of them carries no Options.
        if (optionsBuilder.WhisperDuration != null || optionsBuilder.AnimationId != null || optionsBuilder.AppKey != null) {
            builder.Options(ByteString.of(optionsBuilder.build().toByteArray()));
        }

        // The message body always comes from getSendContent, whatever the metatag.
        builder.Content(ByteString.of(msg.getSendContent()));

        sendRequest(4, builder.build());
    }

    /**
     * Ids passed to removeMessageId while not syncing; onOfflineEnd acks them in one ChatInfoAck
     * and clears the list.
     */
    private List<Long> pendingMessageIds  = new ArrayList<Long>();
    /**
     * Session id to the IdInfo entries still to fetch; filled by addMessageIds, pruned by
     * removeMessageId, and drained by onOfflineEnd or saveOfflineMessageIds.
     */
    private Map<Long, List<IdInfo>> messageIdsByChat = new HashMap<Long, List<IdInfo>>();

    private RequestQueue<RequestMessage$Builder> requestSender;
    /**
     * Inherits the duplicate-range filtering of MessageRequestQueue; each request it sends goes
     * out as command 32 with the user id stamped.
     */
    private static final class ManagerRequestSender extends MessageRequestQueue {
        private final DiscussionManager manager;

        ManagerRequestSender(DiscussionManager manager) {
            this.manager = manager;
        }

        @Override
        protected final void __send(RequestMessage$Builder request) {
            DiscussionManager.sendMessageRequest(request);
        }
    }

    /**
     * A fresh RequestId serves both as the request_id bytes and as the queue key, so ackRequest
     * and getRequest must be given that same id. push may drop the request if one with the same
     * first and last ids is already sending.
     */
    public final void requestMessageIds(List<IdInfo> list) {
        RequestMessage$Builder builder = new RequestMessage$Builder();
        RequestId requestId = new RequestId();
        builder.request_id(requestId.toByteString()).ids(list);
        requestSender.push(requestId.getValue(), builder);
    }

    /**
     * Delegates to the queue's shutdownAll.
     */
    public final void shutdownRequests() {
        requestSender.shutdownAll();
    }

    /**
     * Sent as command 33 with AppConfig.counter as user_id; when RuntimeFlags is ready it goes
     * through the offline-login path with the default login info, and otherwise over TCP.
     */
    public static void removeMessageList() {
        RemoveMessageList msg = new RemoveMessageList$Builder().user_id(AppConfig.counter).build();
        if (RuntimeFlags.getInstance().isReady()) {
            ProtocolRequests.sendOfflineLoginWithPrefix(RuntimeFlags.createDefaultRequest(), msg.toByteArray(),
                    160,
                    33);
        } else {
            sendRequest(33, msg);
        }
    }

    /**
     * Acks by the numeric value, matching the key used in requestMessageIds.
     */
    public final void ackRequest(RequestId req_id) {
        requestSender.ack(req_id.getValue());
    }

    /**
     * Looks up the queued builder by the same numeric key; the result for an unknown id is
     * whatever RequestQueue.get gives.
     */
    public final RequestMessage$Builder getRequest(RequestId req_id) {
        return requestSender.get(req_id.getValue());
    }

    /**
     * While syncing, the id is acked at once as a one-element list. Otherwise it is held for
     * onOfflineEnd's batch ack, and the first entry with that message_id is dropped from the
     * session's list so it is not fetched later. For an unknown session only the ack is held.
     */
    public final void removeMessageId(long sessionId, long msgId) {
        if (syncing) {
            sendChatInfoAck(Collections.singletonList(msgId));
        } else {
            this.pendingMessageIds.add(msgId);
            List<IdInfo> list = this.messageIdsByChat.get(sessionId);
            if (list != null) {
                for (int i = 0; i < list.size(); ++i) {
                    IdInfo info = list.get(i);
                    if (msgId == info.message_id) {
                        // Breaking right after the removal keeps the shifted indices from
                        // mattering, and only the first matching entry is removed.
                        list.remove(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Creates the session's list on first use and appends to it; duplicate entries are kept.
     */
    public final void addMessageIds(long sessionId, List<IdInfo> msgIds) {
        if (!this.messageIdsByChat.containsKey(sessionId)) {
            this.messageIdsByChat.put(sessionId, new ArrayList<IdInfo>());
        }
        this.messageIdsByChat.get(sessionId).addAll(msgIds);
    }

    /**
     * An empty list sends nothing; otherwise the ack is command 14, sent through the offline-login
     * path when RuntimeFlags is ready and over TCP otherwise.
     */
    private static void sendChatInfoAck(List<Long> msgIds) {
        if (!msgIds.isEmpty()) {
            ChatInfoAck msg = new ChatInfoAck$Builder().MsgIds(msgIds).build();
            if (RuntimeFlags.getInstance().isReady()) {
                // Ack when in offline mode
                LoginInfo loginInfo = RuntimeFlags.createDefaultRequest();
                Logger.d("msg-prefetch ack group chat messages, ids=" + msgIds.toString());
                ProtocolRequests.sendOfflineLoginWithPrefix(loginInfo, msg.toByteArray(),
                        160,
                        14);
            } else {
                sendRequest(14, msg);
            }
        }
    }

    /**
     * syncing is set first so that later removeMessageId calls ack at once instead of adding to
     * the list being flushed here. The saved ids are then either merged with the session ids and
     * stored again (ready mode), or merged, cleared from storage and requested.
     */
    public final void onOfflineEnd() {
        syncing = true;
        sendChatInfoAck(pendingMessageIds);
        pendingMessageIds.clear();

        Set<IdInfo> prevList = loadOfflineMessageIds();
        if (RuntimeFlags.getInstance().isReady()) {
            // offline mode in app startup, save all messages for later
            Logger.d("Offline mode, save msgId=" + prevList);
            saveOfflineMessageIds(prevList);
        } else {
            // Normal mode, request immediately.
            List<IdInfo> savedIds = new ArrayList<IdInfo>();

            for (List<IdInfo> value : messageIdsByChat.values()) {
                savedIds.addAll(value);
            }
            // loadOfflineMessageIds returns null when nothing is stored, so null means there is
            // nothing to merge.
            if (prevList != null) {
                savedIds.addAll(prevList);
            }
            Logger.d("OfflineEnd in normal login mode, msgId=" + savedIds);

            // Storage is emptied before the requests are sent, so these ids are not loaded again
            // at the next call.
            clearSavedMessageIds();
            // For example, 1201 ids give ceil(2.402) = 3 requests covering indices 0–499, 500–999
            // and 1000–1200; zero ids give no request.
            int reqCount = (int) Math.ceil(savedIds.size() / 500.0);

            for (int i = 0; i < reqCount; ++i) {
                RequestMessage$Builder builder = new RequestMessage$Builder();
                // These batches go straight to sendMessageRequest rather than through
                // requestSender, so they are not filtered, and they are not kept for ackRequest or
                // getRequest.
                builder.ids(savedIds.subList(i * 500, Math.min(savedIds.size(), (i + 1) * 500))).request_id(new RequestId().toByteString());
                sendMessageRequest(builder);
            }
            // All sessions' ids have now been requested, so the map starts empty.
            messageIdsByChat.clear();
        }
    }

    /**
     * Adds every session's ids to the loaded set, or to a new set when it is null. The set is
     * changed in place, and repeated entries collapse according to IdInfo's equals and hashCode.
     * It then stores a JSON array of {mid, uid} objects under the per-user key and empties the
     * session map.
     */
    private void saveOfflineMessageIds(Set<IdInfo> prevSavedIds) {
        JSONArray jsonArray = new JSONArray();

        Set<IdInfo> sessionMsgIds = prevSavedIds;
        if (sessionMsgIds == null) {
            sessionMsgIds = new HashSet<IdInfo>();
        }

        for (long key : messageIdsByChat.keySet()) {
            List<IdInfo> msgIds = messageIdsByChat.get(key);
            if (!msgIds.isEmpty()) {
                sessionMsgIds.addAll(msgIds);
            }
        }

        for (IdInfo msgInfo : sessionMsgIds) {
            jsonArray.put(toJson(msgInfo));
        }

        ImageFileStore.getInstance().put("discussion_message_ids_" + AppConfig.counter, jsonArray.toString());
        messageIdsByChat.clear();
    }

    /**
     * On a JSONException the error is logged: if the first put failed the result is null, and if
     * only the second failed the object holds just "mid".
     */
    private static JSONObject toJson(IdInfo info) {
        JSONObject object = null;
        try {
            object = new JSONObject().put("mid", info.message_id);
            object.put("uid", info.from_user_id);
        } catch (JSONException e) {
            Logger.exception(e);
        }
        return object;
    }

    /**
     * Reads the per-user key. A missing or empty value gives null. If parsing fails partway, the
     * entries read before the error are kept and returned.
     */
    private static Set<IdInfo> loadOfflineMessageIds() {
        String express = "discussion_message_ids_" + AppConfig.counter;
        String prevSavedLists = ImageFileStore.getInstance().get(express);
        if (!TextUtils.isEmpty(prevSavedLists)) {
            Set<IdInfo> prevList = new HashSet<IdInfo>();
            try {
                JSONArray array = new JSONArray(prevSavedLists);
                // One builder is reused; each build gives a new IdInfo with the current uid and
                // mid.
                IdInfo$Builder builder = new IdInfo$Builder();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    builder.from_user_id(o.getInt("uid")).message_id(o.getLong("mid"));
                    prevList.add(builder.build());
                }
            } catch (JSONException e) {
                Logger.exception(e);
            }
            return prevList;
        }
        return null;
    }

    /**
     * An empty string is what loadOfflineMessageIds treats as nothing saved.
     */
    public static void clearSavedMessageIds() {
        ImageFileStore.getInstance().put("discussion_message_ids_" + AppConfig.counter, "");
    }

    /**
     * False until onOfflineEnd or setSyncing changes it; it decides whether removeMessageId acks
     * at once or defers.
     */
    private boolean syncing = false;

    public final void setSyncing(boolean _syncing) {
        this.syncing = _syncing;
    }

    /**
     * The user id is set on the builder the caller passed in, before build; both requestSender and
     * the onOfflineEnd batches send through here as command 32.
     */
    private static void sendMessageRequest(RequestMessage$Builder builder) {
        builder.user_id(AppConfig.counter);
        sendRequest(32, builder.build());
    }

    /*************************************************************************
     * DiscussionBase NS
     *************************************************************************/

    public static boolean createDiscussion(BBDiscussion discussion, List<Integer> members) {
        CreateDiscussion$Builder builder = new CreateDiscussion$Builder();
        builder.Title(discussion.getTitle());
        // A non-positive id leaves DiscussionId unset in the request.
        if (discussion.getDiscussionId() > 0) {
            builder.DiscussionId(discussion.getDiscussionId());
        }
        builder.Icon(discussion.getIcon());
        // Members are copied into a new list for InviteList; the log records how many were
        // invited.
        List<Integer> list = new ArrayList<Integer>();
        for (Integer memberId : members) {
            list.add(memberId);
        }
        builder.InviteList(list);
        Logger.d("want invite :%d to join discussion", members.size());
        // Sent as command 1.
        return sendRequest(1, builder.build());
    }

    public static void changeDiscussionInfo(RequestId requestId, BBDiscussion discussion) {
        ChangeDiscussionInfo$Builder builder = new ChangeDiscussionInfo$Builder();
        builder.DiscussionId(discussion.getDiscussionId());
        // The title is taken from getDisplayName, not getTitle; the request is sent as command 6
        // with the caller's request id.
        builder.Title(discussion.getDisplayName());
        builder.Icon(discussion.getIcon());
        builder.Option(discussion.getOption());
        builder.RequestId(ByteString.of(requestId.toBytes()));
        sendRequest(6, builder.build());
    }

    public static void leaveDiscussion(long discussionId) {
        LeaveDiscussion$Builder builder = new LeaveDiscussion$Builder();
        builder.DiscussionId(discussionId);
        // Command 3 without a user id.
        sendRequest(3, builder.build());
    }

    public static void leaveDiscussionForUser(long discussionId, int userId) {
        LeaveDiscussion$Builder builder = new LeaveDiscussion$Builder();
        builder.DiscussionId(discussionId);
        // Same command 3 as leaveDiscussion, with a UserId added.
        builder.UserId(userId);
        sendRequest(3, builder.build());
    }

    public static void requestDiscussionInfo(long discussionId, int version) {
        RequestDiscussionInfo$Builder builder = new RequestDiscussionInfo$Builder();
        builder.DiscussionId(discussionId);
        builder.Version(version);
        // MemberVersion is always 0 here, whereas requestDiscussionInfos sets it only for
        // discussions whose member list is not valid.
        builder.MemberVersion(0);
        sendRequest(7, builder.build());
    }

    public static void inviteMembers(long discussionId, List<Integer> members) {
        InviteMember$Builder builder = new InviteMember$Builder();
        builder.DiscussionId(discussionId);
        builder.Members(members);
        // Sent as command 2.
        sendRequest(2, builder.build());
    }

    public static void requestMyOption(long discussionId) {
        RequestMyOption$Builder builder = new RequestMyOption$Builder();
        builder.DiscussionId(discussionId);
        // Sent as command 10.
        sendRequest(10, builder.build());
    }

    public static boolean changeMyOption(long discussionId, int option, RequestId requestId) {
        ChangeMyOption$Builder builder = new ChangeMyOption$Builder();
        builder.DiscussionId(discussionId);
        builder.Option(option);
        builder.RequestId(ByteString.of(requestId.toBytes()));
        // Sent as command 5; the caller's request id is sent as its bytes.
        return sendRequest(5, builder.build());
    }

    /*************************************************************************
     * VoteBase NS
     *************************************************************************/

    public static boolean createVote(long discussionId, BBVoteInfo voteInfo, RequestId requestId) {
        VoteInfo$Builder builder = new VoteInfo$Builder();
        builder.Title(voteInfo.getTopic());
        builder.Description(voteInfo.getDetail());
        builder.Creator(voteInfo.getUserId());
        builder.Icon(voteInfo.getCoverId());
        builder.DiscussionId(discussionId);

        // Flag 1 allows multiple choices and 0 allows a single choice.
        if (voteInfo.isAllowMultiple()) {
            builder.Flag(1);
        } else {
            builder.Flag(0);
        }
        builder.Duration(voteInfo.getDuration());

        List<VoteOption> options = new ArrayList<VoteOption>();
        // Each option sends only its title and option id.
        for (BBVoteOptionInfo info : voteInfo.getOptions()) {
            VoteOption$Builder b = new VoteOption$Builder();
            b.Title(info.getTitle());
            b.OptionId(info.getOptionId());
            options.add(b.build());
        }
        builder.Options(options);
        CreateVote$Builder cb = new CreateVote$Builder();
        // The vote is wrapped in CreateVote with the request id and sent as command 16.
        cb.RequestId(ByteString.of(requestId.toBytes())).Vote(builder.build());

        return sendRequest(16, cb.build());
    }

    public static boolean castVote(BBVoteInfo voteInfo, RequestId requestId, List<Integer> options) {
        // An inactive vote returns false without sending anything.
        if (voteInfo.isActive()) {
            CastVote$Builder builder = new CastVote$Builder();
            builder.VoteId(voteInfo.getVoteId());
            builder.RequestId(ByteString.of(requestId.toBytes()));
            // For single-choice votes only the first option is sent, so [3, 5] sends [3]; options
            // must therefore not be empty in that case.
            if (!voteInfo.isAllowMultiple()) {
                List<Integer> option = new ArrayList<Integer>();
                option.add(options.get(0));
                builder.OptionId(option);
            } else {
                builder.OptionId(options);
            }
            return sendRequest(17, builder.build());
        }
        return false;
    }

    /**
     * Command 19 with NeedVoteInfo and no version.
     */
    public static boolean requestVoteInfo(int voteId, RequestId requestId) {
        RequestVote$Builder builder = new RequestVote$Builder();
        builder.RequestId(ByteString.of(requestId.toBytes()));
        builder.VoteId(voteId);
        builder.NeedVoteInfo(true);
        return sendRequest(19, builder.build());
    }

    public static boolean requestVoteVersion(int voteId, RequestId requestId, int version) {
        RequestVote$Builder builder = new RequestVote$Builder();
        builder.RequestId(ByteString.of(requestId.toBytes()));
        builder.VoteId(voteId);
        // Same as requestVoteInfo but with the caller's version added.
        builder.Version(version);
        builder.NeedVoteInfo(true);
        return sendRequest(19, builder.build());
    }

    /**
     * Same command 19 with a version but without NeedVoteInfo.
     */
    public static boolean requestVoteUpdate(int voteId, RequestId requestId, int version) {
        RequestVote$Builder builder = new RequestVote$Builder();
        builder.RequestId(ByteString.of(requestId.toBytes()));
        builder.VoteId(voteId);
        builder.Version(version);
        return sendRequest(19, builder.build());
    }

    public static boolean closeVoteAndDelete(int voteId, RequestId requestId) {
        CloseVote$Builder builder = new CloseVote$Builder();
        builder.RequestId(ByteString.of(requestId.toBytes()));
        // Command 18 with NeedDelete true; closeVote sends the same request with it false.
        builder.NeedDelete(true);
        builder.VoteId(voteId);
        return sendRequest(18, builder.build());
    }

    public static boolean closeVote(int voteId, RequestId requestId) {
        CloseVote$Builder builder = new CloseVote$Builder();
        builder.RequestId(ByteString.of(requestId.toBytes()));
        builder.NeedDelete(false);
        builder.VoteId(voteId);
        return sendRequest(18, builder.build());
    }

}
