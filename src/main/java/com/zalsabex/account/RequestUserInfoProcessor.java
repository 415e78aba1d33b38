/*
 * Applies one user's profile result. AvatarManager is updated from the whole result and from
 * UserInfo2, and then the user is refreshed. When the result is about the signed-in user and
 * carries a UniqueId, the custom id, birthday and relationship are also copied into MyInfoManager
 * and saved. A "user_info_arrive" event holding a UserInfoRequest is posted only when the result
 * had a RequestId.
 */
package com.zalsabex.account;

import Auth.Buddy.S2C.RequestUserInfoResult;

import com.veltenex.chat.AccountParser;
import com.veltenex.chat.UserInfoRequest;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.util.Logger;

/**
 * Metadata: Command: 112 Subcommand: 0 
 * @USAGE: GET USER INFO RESULT

 * <SENDER>: Server <RECEIVER>: My Client
 */
public final class RequestUserInfoProcessor extends AbstractPacketHandler {

    @Override
    public final int getCommand() {
        return 112;
    }

    @Override
    protected final void handlePacket(final byte[] data, final int size) {
        RequestUserInfoResult result = AccountParser.wire.parseFrom(data, 0, size, RequestUserInfoResult.class);
        final int targetUserId = result.UserId.intValue();
        UserInfoRequest uir = null;
        // RequestId is optional. Without it no UserInfoRequest is built and the closing event is
        // skipped, but the AvatarManager updates still run.
        if(result.RequestId != null)
        {
            uir = new UserInfoRequest(result.RequestId.intValue());
        }
        AvatarManager.getInstance().updateFromResult(result);
        AvatarManager.getInstance().updateUserInfo(result.UserInfo2, result.UserId.intValue());

        AvatarManager.getInstance().refreshUser(result.UserId.intValue());

        if(result.UserId.intValue() == MyInfoManager.getInstance().getUserIdValue() && result.UniqueId != null)
        {
            MyInfoManager.getInstance().setCustomizedId(result.UniqueId);
            MyInfoManager.getInstance().setBirthday(AvatarManager.normalizeBirthday(result.UserInfo.Birthday.intValue()));
            MyInfoManager.getInstance().setRelationship(result.UserInfo.Relationship.intValue());
            // saveMyInfo runs after all three setters, so the stored copy holds every update
            // together.
            MyInfoManager.getInstance().saveMyInfo();
        }

        if (uir != null) {
            uir.setUserId(Integer.valueOf(targetUserId));
            final Event2 event = new Event2(uir);
            EventBus2.getInstance().post("user_info_arrive", event);
        }
    }

    @Override
    protected final void onFailure(final String requestId) {
        Logger.error("request user info result failed request_id = %s", requestId);
    }

    @Override
    public final int getErrorCommand() {
        return 112;
    }
}
