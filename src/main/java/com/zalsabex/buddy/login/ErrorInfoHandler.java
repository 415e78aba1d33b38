/*
 * Handles command 32, a server error report. If the report names a request, that request is
 * removed from NetworkDispatcher's pending list. Codes 2, 5, 8, 12 and 21 reset the auth state; a
 * logged-in user is then logged out and shown a version, login-error or banned alert, while a user
 * who is not logged in only sees alerts for 2, 21 and, with valid stored info, 8. Every code
 * except 64 then reaches at least one ChatSessionManager handler, chosen by code and reason, while
 * 64 rebuilds the TCP client instead.
 */
package com.zalsabex.buddy.login;

import Auth.S2C.ErrorInfo;

import android.text.TextUtils;

import com.zalsabex.R;
import com.zalsabex.auth.AuthStateManager;
import com.renvemex.network.dispatch.NetworkDispatcher;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.model.RequestId;
import com.veltenex.chat.ProtocolParser;
import com.veltenex.session.ContextUtil;
import com.veltenex.session.FileCacheManager;
import com.veltenex.session.LogoutManager;
import com.veltenex.session.MyInfoStore;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.util.Logger;
import com.veltenex.util.LocaleUtil;

import java.util.Set;

public final class ErrorInfoHandler extends com.veltenex.packet.PacketHandlerBase {
	// error types that end the current login
	private static Set<Integer> logoutErrorCodes = new IntegerHashSet();
	static {
		logoutErrorCodes.add(5);
		logoutErrorCodes.add(8);
		logoutErrorCodes.add(2);
		logoutErrorCodes.add(12);
		logoutErrorCodes.add(21);
	}

	public ErrorInfoHandler() {
		super();
	}

	@Override
	public int getCommand() {
		return 32;
	}

	@Override
	public void handlePacket(final byte[] data, final int offset, final int length) {
		ErrorInfo error = ProtocolParser.parseFrom(data, offset, length, ErrorInfo.class);
		Logger.info("Zalsabex Error info:%d", error.Type);
		
		Integer errorCode = error.Type;
		// The request id is optional; without it no pending request is removed.
		if (error.RequestId != null) {
			RequestId requestId = new RequestId(error.RequestId.toByteArray());
			final String requestIdDecimalStr = requestId.toDecimalString();
			NetworkDispatcher.getInstance().removePendingRequest(requestIdDecimalStr);
		}

		// Auth state is reset for these codes whether or not a session is active.
		if(logoutErrorCodes.contains(errorCode.intValue()) == true)
		{
			AuthStateManager.getInstance().reset();
			
			if(FileCacheManager.getInstance().isLoggedIn()) {
				Logger.info("Failed to login,so need logout ");
				LogoutManager.getInstance().performLogout();
				// After logout, 2 and 21 get their own alerts, and 5, 8 and 12 share the generic
				// login error.
				switch(errorCode) {
				case 2:
					ContextUtil.getInstance().showAlert(R.string.alert_new_zalsabex_version);
					break;
				case 5:
					ContextUtil.getInstance().showLoginError();
					break;
				case 8:
					ContextUtil.getInstance().showLoginError();
					break;
				case 12:
					ContextUtil.getInstance().showLoginError();
					break;	
				case 21:
					ContextUtil.getInstance().showAlert(R.string.hud_login_error_banned_user);
					break;	
				}
			} else {
				// Without a login, codes 5 and 12 show nothing, and 8 shows an alert only when
				// stored user info exists and is valid.
				switch(errorCode) {
				case 2:
					ContextUtil.getInstance().showAlert(R.string.alert_new_zalsabex_version);
					break;
				case 8:
					BBMyInfo myInfo = MyInfoStore.getMyInfo();
					if(myInfo != null && myInfo.isValid()) {
						ContextUtil.getInstance().showAlert(R.string.hud_login_error_other_device);
					}
					break;
				case 21:
					ContextUtil.getInstance().showAlert(R.string.hud_login_error_banned_user);
					break;	
				}
			}
		}
		
		// Code 10 with a non-empty reason goes only to the reason handler; code 10 without a
		// reason falls through to the error code handler below.
		if (errorCode.intValue() == 10 && LocaleUtil.isEmpty(error.Reason) == false) {
			ChatSessionManager.getInstance().getReasonErrorHandler().fire(error);
		} else {
			// Codes 14 and 81 also reach the error code handler below, since only 64 skips it.
			if (errorCode.intValue() == 14 && !TextUtils.isEmpty(error.Reason)) {
				ChatSessionManager.getInstance().getReasonNoticeHandler().fire(error);
			}
			if (errorCode.intValue() == 81) {
				ChatSessionManager.getInstance().getErrorInfoHandler().fire(error);
			}
			// Example: code 64 releases and reconnects the TCP client and is never passed to the
			// error code handler.
			if (errorCode.intValue() == 64) {
				Logger.info("Not login but send out command - attempt to re-connect");
				TcpClientManager.getInstance().releaseClient();
				TcpClientManager.getInstance().connect();
			} else {
				ChatSessionManager.getInstance().getErrorCodeHandler().fire(errorCode);
			}
		}
	}
}
