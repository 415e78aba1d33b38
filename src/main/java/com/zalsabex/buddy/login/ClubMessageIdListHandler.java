/*
 * Handles command 53, a server list of message ids grouped per chat, and stores each id that is
 * not yet known locally as a state-8 row holding only the id and the sender. Type 1 lists cover
 * discussions: unknown ids raise the chat's unread count, are cached and saved, and at most ten
 * ids per chat are queued with DiscussionManager. Type 2 lists go through handleClubMessageIds,
 * which does the same against the club DAO and keeps the group with id -1 under club -1. Both
 * paths end by clearing the manager's pending list and posting grp_msg_arrival.
 */
package com.zalsabex.buddy.login;

import RalriZo.IdInfo;
import RalriZo.ObjMessageIdList;
import RalriZo.ResponseMessageIdList;

import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.cache.ChatSession;
import com.veltenex.cache.DiscussionChatItem;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.chat.ProtocolParser;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ClubMessageIdListHandler extends AbstractPacketHandler
{
    @Override
    protected final void handlePacket(final byte[] data, final int offset) 
    {
        ResponseMessageIdList response = ProtocolParser.parseFrom(data, 0, offset, ResponseMessageIdList.class);
        if(response.obj_type == 1) {
            List<ObjMessageIdList> msgIdLists = response.obj_list.obj_list;
            Logger.debug("msgIds=%s", msgIdLists);
            // With no id lists nothing is saved or queued; only the buddy manager's cache is
            // cleared, and no event is posted.
            if(msgIdLists == null) {
                UserDatabaseManager.getBuddyManager().clearCache();
            } else {
                List<BBDiscussionChat> savedChatList = new ArrayList<BBDiscussionChat>();
                DiscussionManager discussionManager = DiscussionManager.getInstance();
                // Ids from every discussion are gathered first, so a single getExistingMsgIds
                // query covers the whole response rather than one query per chat.
                List<Long> messageIds = new ArrayList<Long>();
                for (ObjMessageIdList objMessageIdList : msgIdLists) {
                    for (IdInfo pairInfo : objMessageIdList.message_id_list) {
                        messageIds.add(pairInfo.message_id);
                    }
                }

                Set<Long> existingMessageIds = UserDatabaseManager.getBuddyManager().getExistingMsgIds(messageIds);
                for (ObjMessageIdList objMsgIdList : msgIdLists) {
                    List<IdInfo> message_id_list = objMsgIdList.message_id_list;
                    long discussionId = objMsgIdList.obj_id;
                    int unreadCount = 0;
                    ChatSession discussionCache = AvatarUrls.getInstance().getDiscussionCache(discussionId);

                    // Example: a chat with 3 ids queues all 3, while one with 14 ids queues only
                    // indexes 0–4 and 9–13, so no chat passes more than ten ids to addMessageIds.
                    if (message_id_list.size() <= 10) {
                        discussionManager.addMessageIds(discussionId, message_id_list);
                    } else {
                        List<IdInfo> firstSublist = message_id_list.subList(0, 5);
                        List<IdInfo> secondSublist = message_id_list.subList(message_id_list.size() - 5,
                                message_id_list.size());

                        discussionManager.addMessageIds(discussionId, firstSublist);
                        discussionManager.addMessageIds(discussionId, secondSublist);
                    }

                    // Every id is checked here, whether it was queued or not. Unknown ids count as
                    // unread and get a row; ids already stored are skipped by the continue.
                    for (IdInfo pairInfo : message_id_list) {
                        if (!existingMessageIds.contains(pairInfo.message_id)) {
                            unreadCount ++;
                        } else {
                            continue;
                        }
                        BBDiscussionChat chatInfo = new BBDiscussionChat();
                        chatInfo.setMsgid(pairInfo.message_id);
                        chatInfo.setUserId(pairInfo.from_user_id);
                        chatInfo.setDiscussionid(discussionId);
                        chatInfo.setState(8);
                        // Display order comes from the unreadCount field on DiscussionChatManager,
                        // incremented before use, so each new row gets the next value in list
                        // order across all discussions.
                        int dispInt = ++com.veltenex.discussion.DiscussionChatManager.getInstance().unreadCount;
                        chatInfo.setDisplayOrder(dispInt);
                        savedChatList.add(chatInfo);
                        discussionCache.addChat(new DiscussionChatItem(chatInfo));
                    }
                    // Applied once per discussion after its loop; a chat whose ids are all already
                    // stored gets an increase of 0.
                    discussionCache.increaseUnread(unreadCount);
                }
                // All discussions' new rows are saved in one call, after every cache has been
                // updated.
                UserDatabaseManager.getBuddyManager().saveChats(savedChatList);
                DiscussionManager.removeMessageList();
                UserDatabaseManager.getBuddyManager().clearCache();
                EventBus2.getInstance().post("grp_msg_arrival", (Event2) null);
            }
        } else if(response.obj_type == 2) {
            List<ObjMessageIdList> msgIdLists = response.obj_list.obj_list;
            handleClubMessageIds(msgIdLists);
        } else {
            Logger.error("Unknown obj_type=" + response.obj_type);
        }
    }

    /**
     * Club version of the type 1 path. Ids in the group with obj_id -1 start out in unreadInfos.
     * An equal entry is dropped from that list when a club group holds the same id, either already
     * stored or negative, and whatever remains is queued and saved under club -1.
     */
    private void handleClubMessageIds(List<ObjMessageIdList> msgIdLists)
    {
        Logger.debug("club msgIds=%s", msgIdLists);                                
        ClubChatInfoDao clubChatInfoDao = DatabaseManager.getInstance().getClubChatInfoDao();
        // A null list calls the DAO's no-argument delete and returns without posting any event.
        if(msgIdLists == null) {
            clubChatInfoDao.delete();
        } else {
            List<DBClubChatInfo> clubChatInfos = new ArrayList<DBClubChatInfo>();
            BBClubChatProxyManager chatProxyManager = BBClubChatProxyManager.getInstance();
            List<Long> messageIds = new ArrayList<Long>();
            List<IdInfo> unreadInfos = new ArrayList<IdInfo>();
            for(ObjMessageIdList objMsgIdList : msgIdLists) {
                // Ids of group -1 are also added to messageIds, so the single getMsgIds query
                // covers them too.
                if(objMsgIdList.obj_id == -1) {
                    unreadInfos.addAll(objMsgIdList.message_id_list);
                }
                for (IdInfo pairInfo : objMsgIdList.message_id_list) {
                    messageIds.add(pairInfo.message_id);
                }
            }
            Set<Long> existingMsgIds = clubChatInfoDao.getMsgIds(messageIds);
            for(ObjMessageIdList objMsgIdList : msgIdLists) {
                // Group -1 gets no cache and no unread count of its own; its remaining entries are
                // handled after this loop.
                if(objMsgIdList.obj_id == -1) {
                    continue;
                }
                List<IdInfo> message_id_list = objMsgIdList.message_id_list;
                long clubId = objMsgIdList.obj_id;
                int unreadCount = 0;
                ChatSession clubCache = AvatarUrls.getInstance().getClubCache(clubId);
                for (int i = 0, size = message_id_list.size(); i < size; ++i) {
                    IdInfo pairInfo = message_id_list.get(i);
                    // An id that is already stored is skipped entirely: it is not queued, not
                    // counted as unread and gets no new row.
                    if (existingMsgIds.contains(pairInfo.message_id)) {
                        unreadInfos.remove(pairInfo);
                        continue;
                    } else {
                        // Only the first five and last five positions, plus any negative id
                        // wherever it sits, are queued for fetching. Example: with 12 ids, indexes
                        // 0–4 and 7–11 qualify, and index 6 qualifies only if its id is negative.
                        // Every unknown id still counts as unread and gets a row.
                        if (i < 5 || i >= size - 5 || pairInfo.message_id < 0) {
                            chatProxyManager.addPendingMessageIds(clubId, pairInfo);
                            // A negative id that has been queued under its own club is removed
                            // from the -1 list, so it is not queued a second time under club -1.
                            if(pairInfo.message_id < 0) {
                                unreadInfos.remove(pairInfo);
                            }
                        }
                        unreadCount++;
                    }
                    // Reached only for unknown ids; the long club id is cast to int for the row.
                    clubChatInfos.add(createClubChatInfo((int) clubId, pairInfo));
                }
                clubCache.increaseUnread(unreadCount);
            }

            List<DBClubChatInfo> tmpUnreadList = new ArrayList<DBClubChatInfo>();
            for(final IdInfo unreadIdInfo : unreadInfos) {
                // messages not yet known locally are kept pending under club id -1
                chatProxyManager.addPendingMessageIds(-1, unreadIdInfo);
                final DBClubChatInfo tmpClubChatInfo = createClubChatInfo(-1, unreadIdInfo);
                // The -1 rows draw their display orders from incAndGetDisplayOrder before any club
                // row does.
                tmpClubChatInfo.setDisplayOrder(BTClubChatManager.getInstance().incAndGetDisplayOrder());
                tmpUnreadList.add(tmpClubChatInfo);
            }
            // The -1 rows are saved before the club rows and are never added to a club cache.
            clubChatInfoDao.save(tmpUnreadList);
            // Club rows get their display order and cache entry only here, after all groups are
            // scanned, so rows of every club are numbered in the order they were collected.
            for(DBClubChatInfo clubChatInfo : clubChatInfos) {
                clubChatInfo.setDisplayOrder(BTClubChatManager.getInstance().incAndGetDisplayOrder());
                AvatarUrls.getInstance().getClubCache(clubChatInfo.getClubid()).addChat(new BTClubChatItem(clubChatInfo));
            }
            clubChatInfoDao.save(clubChatInfos);
            clubChatInfoDao.delete();
            chatProxyManager.removeMessageIds();
            EventBus2.getInstance().post("grp_msg_arrival", (Event2) null);
        }
    }
    
    /**
     * Builds a state-8 row carrying only the id, sender and club. Both callers set the display
     * order afterwards.
     */
    private static DBClubChatInfo createClubChatInfo(final int clubId, final IdInfo pairInfo)
    {
        final DBClubChatInfo tmpClubChatInfo = new DBClubChatInfo();
        tmpClubChatInfo.setMsgid(pairInfo.message_id);
        tmpClubChatInfo.setFromId(pairInfo.from_user_id);
        tmpClubChatInfo.setClubid(clubId);
        tmpClubChatInfo.setState(8);
        return tmpClubChatInfo;
    }

    @Override
    public final int getCommand() 
    {
        return 53;
    }

    @Override
    protected final void onFailure(final String requestId) 
    {
    }

    @Override
    public final int getErrorCommand() 
    {
        return 0;
    }

}
