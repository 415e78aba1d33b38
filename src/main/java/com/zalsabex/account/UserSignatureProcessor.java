/*
 * Stores a user's signature text. The byte-string signature is decoded to a String and saved in
 * AvatarManager for that user. When that user is the signed-in one, it is also written to
 * MyInfoManager and saved. A packet without a Signature changes nothing.
 */
package com.zalsabex.account;

import Auth.Buddy.S2C.UserSignatureInfo;

import com.veltenex.chat.AccountParser;
import com.veltenex.packet.AbstractPacketHandler;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.util.Logger;
import com.veltenex.util.StringUtil;

/**
 * Metadata: Command: 125 Subcommand: 0 
 * @USAGE:  Fetch user signature
 
 * <SENDER>: Server <RECEIVER>: My Client
 */
public final class UserSignatureProcessor extends AbstractPacketHandler {

    @Override
    public final int getCommand() {
        return 125;
    }

    @Override
    public final int getErrorCommand() {
        return 125;
    }

    @Override
    protected final void handlePacket(final byte[] data, final int size) {
        final UserSignatureInfo result = AccountParser.wire.parseFrom(data, 0, size, UserSignatureInfo.class);
        final int userId = result.UserId;

        // A null Signature leaves any stored signature as it was instead of clearing it.
        if(result.Signature != null)
        {
	        final String signature = StringUtil.fromByteString(result.Signature);
	        AvatarManager.getInstance().updateSignature(userId, signature);
	        
	        // Only the signed-in user's own signature is persisted through saveMyInfo; other
	        // users' signatures stay in AvatarManager.
	        if(result.UserId.intValue() == MyInfoManager.getInstance().getUserIdValue())
	        {
	            MyInfoManager.getInstance().setSignature(signature);
	            MyInfoManager.getInstance().saveMyInfo();
	        }
        }
    }

    @Override
    protected final void onFailure(final String requestId) {
        Logger.error("request user signature failed request_id = %s", requestId);
    }
}
