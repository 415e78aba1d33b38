/*
 * Deletes one chat row, and for chats of type 1 also a whisper row, as a callable meant to run
 * inside an ORMLite batch.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBWhisperInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.concurrent.Callable;

final class ChatDeleteTask implements Callable
{

    ChatDeleteTask(BuddyChatDao buddychatdao, BBBuddyChat bbbuddychat, Dao dao, long l, Dao dao1)
    {
        this.owner = buddychatdao;
        this.chat = bbbuddychat;
        this.whisperDao = dao;
        this.chatId = l;
        this.chatDao = dao1;
    }

    @Override
    public final Object call()
        throws SQLException
    {
        if (chat.getType() == 1)
        {
            // The whisper row is keyed by generateQueryId built from the chat id and 0, not by the
            // chat id itself.
            whisperDao.deleteById(BBWhisperInfo.generateQueryId(chatId, 0));
        }
        chatDao.deleteById(Long.valueOf(chatId));
        return null;
    }

    final BuddyChatDao owner;
    final BBBuddyChat chat;
    final Dao whisperDao;
    final long chatId;
    final Dao chatDao;
}
