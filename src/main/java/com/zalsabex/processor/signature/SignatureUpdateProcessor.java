package com.zalsabex.processor.signature;

import Auth.Buddy.S2C.BuddySimpleInfoList;

import android.text.TextUtils;

import com.renvemex.network.dispatch.CommandHandler;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.chat.AccountParser;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.p.buddy.BuddyCache;

/**
 * The relation to some buddies changed elsewhere (command 15: the nickname given or the option
 * set from another device of the user).
 */
public final class SignatureUpdateProcessor implements CommandHandler {

    @Override
    public final int getCommand() {
        return 15;
    }

    @Override
    public final void handle(byte[] data, int size) {
        BuddySimpleInfoList list = AccountParser.wire.parseFrom(data, 0, size, BuddySimpleInfoList.class);
        if (list.Buddies == null) {
            return;
        }
        for (BuddySimpleInfoList.BuddySimpleInfo info : list.Buddies) {
            BBBuddyIdInfo buddy = BuddyCache.getInstance().getBuddy(info.UserId);
            if (buddy == null || info.Info == null) {
                continue;
            }
            if (!TextUtils.isEmpty(info.Info.Nickname)) {
                BuddyCache.getInstance().saveAlias(info.UserId, info.Info.Nickname, 65550);
            }
            if (info.Info.opt != null) {
                buddy.setOption(info.Info.opt);
                UserDatabaseManager.getLifeManager().updateBuddyInfo(buddy);
            }
        }
    }
}
