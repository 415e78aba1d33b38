/*
 * Builds client-to-server protocol messages with Wire builders, serializes them and hands them to
 * TcpClientManager under numeric command codes. Each method fills one message from its arguments
 * and sends it in one of four ways: sendCommand, which returns a boolean; sendCommandWithCallback,
 * which registers a BaseRequest or NoResponseRequest under a string tag and returns an int where
 * -1 means failure; a raw TcpPacket; or a SubCommandPacket. Nested messages such as OAuthRawInfo,
 * FlipParam or report contents are serialized to bytes first and embedded as ByteString fields.
 * Request ids go out as bytes, as decimal strings or as int values, depending on the message. Some
 * buddy-result messages are instead wrapped inside an offline-login message when RuntimeFlags
 * reports ready.
 */
package com.veltenex.discussion2;

import APN.DeviceTokenRemove$Builder;
import APN.DeviceTokenSubmit$Builder;

import AccountBinding.BindRequest$Builder;
import AccountBinding.BoundAccount$Builder;
import AccountBinding.ContactUpdateRequest$Builder;
import AccountBinding.RequestBoundAccounts$Builder;
import AccountBinding.RequestContactList$Builder;
import AccountBinding.UnBindRequest$Builder;

import Auth.Buddy.C2S.AddBuddyResult$Builder;
import Auth.Buddy.C2S.AddBuddyResultAck$Builder;
import Auth.Buddy.C2S.BuddyRequestType;
import Auth.Buddy.C2S.ChangeBuddyInfo$Builder;
import Auth.Buddy.C2S.ChangeUserInfo;
import Auth.Buddy.C2S.ChangeUserInfo$Builder;
import Auth.Buddy.C2S.ChangeUserInfo$ChangeInfo$Builder;
import Auth.Buddy.C2S.ChangeUserInfo$ChangeInfoEx$Builder;
import Auth.Buddy.C2S.ChangeUserInfo$ChangeSignature$Builder;
import Auth.Buddy.C2S.Chat2AckRemote;
import Auth.Buddy.C2S.Chat2AckRemote$Builder;
import Auth.Buddy.C2S.ChatAckRemote$Builder;
import Auth.Buddy.C2S.ChatInfo2$Builder;
import Auth.Buddy.C2S.DeleteBuddy$Builder;
import Auth.Buddy.C2S.Filters;
import Auth.Buddy.C2S.FlipParam$Builder;
import Auth.Buddy.C2S.GetMyLikes$Builder;
import Auth.Buddy.C2S.LikeProfile$Builder;
import Auth.Buddy.C2S.MobileFeatureAction$Builder;
import Auth.Buddy.C2S.P2PRequest$Builder;
import Auth.Buddy.C2S.P2PResponse$Builder;
import Auth.Buddy.C2S.RequestAddBuddy$Builder;
import Auth.Buddy.C2S.RequestBanUser$Builder;
import Auth.Buddy.C2S.RequestBlackList$Builder;
import Auth.Buddy.C2S.RequestBuddyInfo$Builder;
import Auth.Buddy.C2S.RequestBuddyInfo$Request;
import Auth.Buddy.C2S.RequestBuddyInfo$Request$Builder;
import Auth.Buddy.C2S.RequestBuddyOnlineList$Builder;
import Auth.Buddy.C2S.RequestBuddySignature$Builder;
import Auth.Buddy.C2S.RequestLocationParam$Builder;
import Auth.Buddy.C2S.RequestUnbanUser$Builder;
import Auth.Buddy.C2S.RequestUserInfo$Builder;
import Auth.Buddy.C2S.RequestUserInfoList$Builder;
import Auth.Buddy.C2S.RequestUserInfoSingle;
import Auth.Buddy.C2S.RequestUserInfoSingle$Builder;
import Auth.Buddy.S2C.RemoteAddBuddyResult;
import Auth.C2S.ChangeNotification$Builder;
import Auth.C2S.ChangeNotificationSetting$Builder;
import Auth.C2S.ChangePassword$Builder;
import Auth.C2S.ChangePluginNotification$Builder;
import Auth.C2S.DeleteAccount$Builder;
import Auth.C2S.FillFinishReg$Builder;
import Auth.C2S.GetLastSeenTime$Builder;
import Auth.C2S.LastSeenSetting$Builder;
import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;
import Auth.C2S.PrefetchMessageLogin$Builder;

import Synetia.CreateFeedback$Builder;
import Synetia.FeedbackInfo$Builder;
import Synetia.ReportBuzzInfoContent$Builder;
import Synetia.ReportInfo$Builder;
import Synetia.ReportInfoContent$Builder;

import LocalApp.AuthCache.LocalMessageOptionsInfo$Builder;

import Mobile.Game.GameOAuth$Builder;

import Service.C2S.AddRequest$Builder;
import Service.C2S.MyServicesQuery$Builder;
import Service.C2S.RemoveRequest$Builder;

import android.text.TextUtils;

import com.renvemex.network.protocol.TcpPacket;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.device.DeviceIdentity;
import com.veltenex.location.GeoLocation;
import com.veltenex.model.ItemStatus;
import com.veltenex.model.LoginInfo;
import com.veltenex.model.RequestId;
import com.veltenex.model.RequestIdFactory;
import com.veltenex.orm.main.UserDatabaseManager;
import com.veltenex.session.AddressFormatter;
import com.veltenex.session.LocaleHelper;
import com.veltenex.session.RuntimeFlags;
import com.veltenex.util.ByteUtil;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.squareup.wire.ByteString;

import java.util.ArrayList;
import java.util.List;

public final class ProtocolRequests {

    /**
     * Created eagerly when the class loads, and the private constructor prevents any other
     * instance. The instance is only needed for sendChatMessage and clearMobileFeatures, which are
     * the two non-static methods; every other method is static.
     */
    private static ProtocolRequests instance = new ProtocolRequests();

    public static ProtocolRequests getInstance() {
        return instance;
    }

    private ProtocolRequests() {

    }

    /**
     * Sends the mobile login as command 4 with a BaseRequest(2) callback under the tag
     * "login_request". The account, the provider "mobile" and the token go into an OAuthRawInfo,
     * which is serialized and carried inside the OAuthLogin. Device id, Android id, language,
     * new-user flag and phone-call flag are copied straight from DeviceIdentity, LocaleHelper and
     * loginInfo.
     */
    public static void sendMobileAuth(boolean forceLoginOnAnotherDevice, boolean isNewUser, LoginInfo loginInfo) {
        OAuthLogin$Builder oAuthLoginBuilder = new OAuthLogin$Builder();
        OAuthRawInfo$Builder oAuthRawInfoBuilder = new OAuthRawInfo$Builder();

        String credential = loginInfo.getToken();
        String password = loginInfo.getPassword();
        boolean need_phone_call = loginInfo.isPhoneCallNeeded();

        oAuthRawInfoBuilder.Account(loginInfo.getAccount());
        oAuthRawInfoBuilder.Provider("mobile");

        // A null token leaves Content unset, so the raw info carries only the account and
        // provider.
        if (credential != null) {
            oAuthRawInfoBuilder.Content(ByteString.of(credential.getBytes()));
        }

        if (password != null) {
            // The password is never sent as typed. ByteUtil.hashString is applied first, its
            // string's bytes go through ByteUtil.hashBytes, and the bytes of that result become
            // Password. A null password leaves the field unset.
            oAuthLoginBuilder.Password(ByteString.of(ByteUtil.hashBytes(ByteUtil.hashString(password).getBytes()).getBytes()));
        }
        oAuthLoginBuilder.ClientType(2);
        oAuthLoginBuilder.MachineId("android");
        oAuthLoginBuilder.SoftwareVersion(417);
        // The raw info must be fully filled before this line, because build() serializes it here;
        // changes to oAuthRawInfoBuilder made later would not reach the message.
        oAuthLoginBuilder.OAuthInfo(ByteString.of(oAuthRawInfoBuilder.build().toByteArray()));
        // The field holds the negation of the argument. Passing forceLoginOnAnotherDevice true
        // sends NotForceLogin false.
        oAuthLoginBuilder.NotForceLogin(!forceLoginOnAnotherDevice);
        oAuthLoginBuilder.DeviceId(ByteString.of(DeviceIdentity.getDeviceId().getBytes()));
        oAuthLoginBuilder.DeviceSignature(ByteString.of(DeviceIdentity.getAndroidId().getBytes()));
        oAuthLoginBuilder.IsNew(isNewUser);
        oAuthLoginBuilder.NeedPhoneCall(need_phone_call);
        oAuthLoginBuilder.Language(LocaleHelper.getLanguageCode());

        // TextUtils.isEmpty rejects null before equals is called. Only a token exactly equal to
        // the six-character literal shown sets VerifyOnly true; any other token, including null or
        // empty, sends false.
        if (!TextUtils.isEmpty(credential) && credential.equals("000000")) {
            oAuthLoginBuilder.VerifyOnly(true);
        } else {
            oAuthLoginBuilder.VerifyOnly(false);
        }

        // Any exception from the send is caught and only logged, so the caller gets no signal that
        // the login was not sent.
        try {
            TcpClientManager.getInstance().sendCommandWithCallback(4, oAuthLoginBuilder.build(),
                    new BaseRequest(2), "login_request");
        } catch (Exception e) {
            Logger.info("doMobileAuth failed " + e.getMessage());
        }
    }

    /**
     * Sends command 53 with a NoResponseRequest under "offline_login_request". It can carry
     * another, already serialized message (prefetch_msg) together with that message's command
     * code, so a command can travel inside the login; the buddy-result methods below use it this
     * way.
     */
    public static void sendOfflineLogin(LoginInfo loginInfo, byte[] prefetch_msg, int cmd) {
        PrefetchMessageLogin$Builder builder = new PrefetchMessageLogin$Builder();
        builder.Account(loginInfo.getAccount());
        builder.DeviceId(ByteString.of(DeviceIdentity.getDeviceId().getBytes()));
        builder.ClientType(2);
        builder.Timestamp(TimeUtil.getTimestamp());
        builder.MachineId("android");
        builder.SoftwareVersion(417);
        // protodata and cmd are set together or not at all. When prefetch_msg is null, the cmd
        // argument is ignored and the login goes out with no embedded payload.
        if (prefetch_msg != null) {
            builder.protodata(ByteString.of(prefetch_msg, 0, prefetch_msg.length));
            builder.cmd(cmd);
        }
        // As in sendMobileAuth, exceptions are swallowed and logged, so callers such as
        // sendBuddyAddResult cannot detect a failed send through this method.
        try {
            TcpClientManager.getInstance().sendCommandWithCallback(53, builder.build(), new NoResponseRequest(),
                    "offline_login_request");
        } catch (Exception e) {
            Logger.info("offline login failed " + e.getMessage());
        }
    }

    /**
     * Same as sendOfflineLogin, except that one prefix byte is put before the embedded payload.
     * Unlike sendOfflineLogin, it requires a non-null prefetch_msg and does not catch exceptions.
     */
    public static void sendOfflineLoginWithPrefix(LoginInfo loginInfo, byte[] prefetch_msg, int cmd, int prefix) {
        PrefetchMessageLogin$Builder builder = new PrefetchMessageLogin$Builder();
        builder.Account(loginInfo.getAccount());
        builder.DeviceId(ByteString.of(DeviceIdentity.getDeviceId().getBytes()));
        builder.ClientType(2);
        builder.Timestamp(TimeUtil.getTimestamp());
        builder.MachineId("android");
        builder.SoftwareVersion(417);

        // The copy is one byte longer, with prefetch_msg shifted to index 1. For prefix 5 and a
        // 3-byte message {a,b,c}, data is {5,a,b,c}. The cast keeps only the low 8 bits, so prefix
        // 300 is stored as 44.
        byte[] data = new byte[prefetch_msg.length + 1];
        data[0] = (byte) prefix;
        System.arraycopy(prefetch_msg, 0, data, 1, prefetch_msg.length);
        builder.protodata(ByteString.of(data, 0, data.length));
        builder.cmd(cmd);
        // There is no try/catch here, so send exceptions reach the caller. A null prefetch_msg
        // already fails earlier, at the length read.
        TcpClientManager.getInstance().sendCommandWithCallback(53, builder.build(), new NoResponseRequest(),
                "offline_login_request");
    }

    /**
     * Sends a verify-only OAuth login as command 4 for an external provider. Here the password
     * travels unhashed as the raw-info Content, unlike the hashed Password field in
     * sendMobileAuth.
     */
    public static void sendOAuthLogin(String username, String password, String provider, String verificationToken) {
        // A null password logs an error and returns before anything is built, so nothing is sent.
        if (password == null) {
            Logger.error("password can't be null");
            return;
        }

        OAuthLogin$Builder oAuthLoginReq = new OAuthLogin$Builder();
        oAuthLoginReq.ClientType(2);
        oAuthLoginReq.MachineId("android");
        oAuthLoginReq.SoftwareVersion(417);
        oAuthLoginReq.DeviceId(ByteString.of(DeviceIdentity.getDeviceId().getBytes()));
        // The verification token is attached only when it is non-empty; null and "" both leave
        // Token unset.
        if (!TextUtils.isEmpty(verificationToken)) {
            oAuthLoginReq.Token(ByteString.of(verificationToken.getBytes()));
        }
        // VerifyOnly is always true on this path, and IsNew is always false.
        oAuthLoginReq.VerifyOnly(true);
        oAuthLoginReq.IsNew(false);
        oAuthLoginReq.DeviceSignature(ByteString.of(DeviceIdentity.getAndroidId().getBytes()));

        OAuthRawInfo$Builder oAuthRawInfo = new OAuthRawInfo$Builder();
        oAuthRawInfo.Account(username);
        oAuthRawInfo.Provider(provider);
        oAuthRawInfo.Content(ByteString.of(password.getBytes()));
        oAuthLoginReq.OAuthInfo(ByteString.of(oAuthRawInfo.build().toByteArray()));
        oAuthLoginReq.Language(LocaleHelper.getLanguageCode());

        // Plain sendCommand with no callback; its boolean result is discarded, so the caller
        // cannot tell whether the send succeeded.
        TcpClientManager.getInstance().sendCommand(4, oAuthLoginReq.build());
    }

    /**
     * Sends command 12 and returns sendCommand's boolean. A null token leaves the token field
     * unset, while account is always set.
     */
    public static boolean deleteAccount(String token, String account) {
        DeleteAccount$Builder builder = new DeleteAccount$Builder();
        if (token != null) {
            builder.token(ByteString.of(token.getBytes()));
        }
        builder.account(account);
        return TcpClientManager.getInstance().sendCommand(12, builder.build());
    }

    /**
     * Wraps a single RequestBuddyInfo$Request (given user, Type 23) in a one-element list and
     * sends it as command 104.
     */
    public static void requestBuddyInfo(int userId) {
        RequestBuddyInfo$Builder builder = new RequestBuddyInfo$Builder();
        RequestBuddyInfo$Request$Builder info_builder = new RequestBuddyInfo$Request$Builder();
        info_builder.UserId(userId);
        info_builder.Type(23);

        List<RequestBuddyInfo$Request> list = new ArrayList<RequestBuddyInfo$Request>();
        list.add(info_builder.build());
        builder.Requests(list);

        TcpClientManager.getInstance().sendCommand(104, builder.build());
    }

    /**
     * Acknowledges one message as command 119. The message id and sender form a single
     * Chat2AckRemote pair, and IsSecondAck is always false.
     */
    public static void sendChatAck(int userid, long msgid) {
        ChatAckRemote$Builder builder = new ChatAckRemote$Builder();
        builder.IsSecondAck(false);

        Chat2AckRemote$Builder chatAckBuilder = new Chat2AckRemote$Builder();
        chatAckBuilder.MsgId(msgid);
        chatAckBuilder.UserId(userid);
        List<Chat2AckRemote> list = new ArrayList<Chat2AckRemote>();
        list.add(chatAckBuilder.build());
        builder.MsgPairs(list);
        TcpClientManager.getInstance().sendCommand(119, builder.build());
    }

    // send chat message
    public final void sendChatMessage(BBBuddyChat chat) {
        // Sends one chat as command 129. Whisper duration, animation id and app key are collected
        // in a separate LocalMessageOptionsInfo, which is serialized into Options only when at
        // least one of them was set.
        int userid = chat.getUserInfo().getUserId();
        ChatInfo2$Builder builder = new ChatInfo2$Builder();
        builder.UserId(userid);
        builder.MsgId(chat.getMsgid());
        builder.type(chat.getType());
        LocalMessageOptionsInfo$Builder optionsbuilder = new LocalMessageOptionsInfo$Builder();
        // A whisper with a timer of 0 or less is sent without WhisperDuration.
        if (chat.isWhisperType() && chat.getWhisperTimer() > 0) {
            optionsbuilder.WhisperDuration(chat.getWhisperTimer());
        }

        // A null send content is replaced by ByteString.EMPTY, so Message is always present.
        if (chat.getSendContent() != null) {
            builder.Message(ByteString.of(chat.getSendContent()));
        } else {
            builder.Message(ByteString.EMPTY);
        }

        if (!TextUtils.isEmpty(chat.getAppKey())) {
            optionsbuilder.AppKey(chat.getAppKey());
        }

        // The literal comes first in equals, so a null metatag does not throw and takes this first
        // branch. There MetaTag is set to whatever the chat holds, and SubMetaTag is added only
        // when it is non-empty.
        if (!"text".equals(chat.getMetatag())) {
            builder.MetaTag(chat.getMetatag());
            if (!TextUtils.isEmpty(chat.getSubMetaTag())) {
                builder.SubMetaTag(chat.getSubMetaTag());
            }
        } else {
            // anim meta tag,metatag = chat.getMetaTag()=text,subMetaTag = animid
            if (!TextUtils.isEmpty(chat.getSubMetaTag())) {
                // For "text" chats, a numeric sub meta tag becomes AnimationId, for example "12"
                // gives 12. A non-numeric value such as "abc" is dropped, and MetaTag is not set
                // on this path.
                try {
                    optionsbuilder.AnimationId(Integer.valueOf(chat.getSubMetaTag()));
                } catch (NumberFormatException e) {
                    // not a numeric animation id, ignore
                }
            }

        }
        // The builder fields are read directly because nothing else records which options were
        // set. If none of the three is non-null, Options is omitted rather than sent as an empty
        // message.
        if (optionsbuilder.WhisperDuration != null
                || optionsbuilder.AnimationId != null || optionsbuilder.AppKey != null) {
            builder.Options(ByteString.of(optionsbuilder.build().toByteArray()));
        }
        TcpClientManager.getInstance().sendCommand(129, builder.build());
    }

    /**
     * Requests the online buddy list as command 99 with RequestId 0.
     */
    public static void requestBuddyOnlineList() {
        RequestBuddyOnlineList$Builder builder = new RequestBuddyOnlineList$Builder();
        builder.RequestId(0);
        TcpClientManager.getInstance().sendCommand(99, builder.build());
    }

    public static void requestBuddySignature(int version) {
        RequestBuddySignature$Builder builder = new RequestBuddySignature$Builder();
        builder.Version(0);
        TcpClientManager.getInstance().sendCommand(106, builder.build());
    }

    /**
     * The request id is sent as bytes, and the target user id is sent alongside it as command 52.
     */
    public static void requestLastSeenTime(RequestId requestId, int targetid) {
        GetLastSeenTime$Builder builder = new GetLastSeenTime$Builder();
        builder.RequestId(ByteString.of(requestId.toBytes()));
        builder.targetid(targetid);
        TcpClientManager.getInstance().sendCommand(52, builder.build());
    }

    /**
     * Maps true to disable 1 and false to disable 0 before sending command 51.
     */
    public static void setLastSeenSetting(RequestId requestId, boolean needlastseen) {
        LastSeenSetting$Builder builder = new LastSeenSetting$Builder();
        builder.RequestId(ByteString.of(requestId.toBytes()));
        builder.disable(needlastseen ? 1 : 0);
        TcpClientManager.getInstance().sendCommand(51, builder.build());
    }

    /**
     * Registers a device token as command 144 with a fixed Source string. The token must be
     * non-null because getBytes is called on it. This method and the next differ only in that
     * Source literal.
     */
    public static boolean submitGarenaDeviceToken(String token) {
        DeviceTokenSubmit$Builder builder = new DeviceTokenSubmit$Builder();
        builder.DeviceToken(ByteString.of(token.getBytes()));
        builder.Source("garena");

        return TcpClientManager.getInstance().sendCommand(144, builder.build());
    }

    public static boolean submitGoogleDeviceToken(String token) {
        DeviceTokenSubmit$Builder builder = new DeviceTokenSubmit$Builder();
        builder.DeviceToken(ByteString.of(token.getBytes()));
        builder.Source("google");

        return TcpClientManager.getInstance().sendCommand(144, builder.build());
    }

    /**
     * Removes a token for the same source as the method above, as command 145; the send result is
     * discarded.
     */
    public static void removeGoogleDeviceToken(String token) {
        DeviceTokenRemove$Builder drb = new DeviceTokenRemove$Builder();
        drb.DeviceToken(ByteString.of(token.getBytes()));
        drb.Source("google");
        TcpClientManager.getInstance().sendCommand(145, drb.build());
    }

    /**
     * Sends command 121 for the named action. The request id goes out as a decimal string.
     * Location, param and filter are each optional and are left unset when null, so the action
     * alone is valid.
     */
    public static boolean sendMobileFeatureAction(RequestId requestId, String action, GeoLocation location, ByteString bsParam, Filters filter) {
        MobileFeatureAction$Builder builder = new MobileFeatureAction$Builder();
        builder
                .Action(action)
                .RequestId(requestId.toDecimalString());

        if (location != null) {
            builder
                    .Latitude(location.latitude)
                    .Longitude(location.longitude);
        }

        if (bsParam != null) {
            builder.Param(bsParam);
        }
        if (filter != null) {
            builder.FilterInfo(filter);
        }

        return TcpClientManager.getInstance().sendCommand(121, builder.build());
    }

    /**
     * Sends the "clear" action with a fresh RequestId and no location, param or filter, and
     * returns the send result.
     */
    public final boolean clearMobileFeatures() {
        return sendMobileFeatureAction(new RequestId(), "clear", null, null, null);
    }


    /**
     * Requests one user's info by id as command 109. UserInfo2Version is set from the locally
     * cached extended info, so the server can compare it with its own version.
     */
    public static void requestUserInfoById(
            int requestId, int userId, boolean isMyBuddy) {
        RequestUserInfo$Builder builder = new RequestUserInfo$Builder();
        builder.UserId(userId);
        builder.NoSignature(false);

        // When no extended info is cached, version 0 is sent. Otherwise the stored version is cast
        // to int.
        BBUserExtendedInfo myCircleUserExtendedInfo =
                UserDatabaseManager.getInstance().dailyCircleUserManager.getExtendedInfo(userId);
        builder.UserInfo2Version(myCircleUserExtendedInfo != null ? (int) myCircleUserExtendedInfo.getVersion() : 0);

        // A requestId of 0 or below leaves RequestId unset. The same rule holds in the unique-id
        // and name variants.
        if (requestId > 0) {
            builder.RequestId(requestId);
        }

        TcpClientManager.getInstance().sendCommand(109, builder.build());
    }

    /**
     * Same as requestUserInfoById, but looks the user up by unique id and always sends
     * UserInfo2Version 0, without reading any cache.
     */
    public static void requestUserInfoByUniqueId(int requestId, String uniqueId, boolean needSpecial) {
        RequestUserInfo$Builder builder = new RequestUserInfo$Builder();
        builder.UniqueId(uniqueId);
        builder.UserInfo2Version(0);
        builder.NoSignature(false);

        if (requestId > 0) {
            builder.RequestId(requestId);
        }

        TcpClientManager.getInstance().sendCommand(109, builder.build());
    }

    /**
     * Looks the user up by name and, like the unique-id variant, sends version 0.
     */
    public static void requestUserInfoByName(int requestId, String name, boolean isMyBuddy) {
        RequestUserInfo$Builder builder = new RequestUserInfo$Builder();
        builder.Name(name);
        builder.UserInfo2Version(0);
        builder.NoSignature(false);

        if (requestId > 0) {
            builder.RequestId(requestId);
        }
        TcpClientManager.getInstance().sendCommand(109, builder.build());
    }

    /**
     * Builds one RequestUserInfoSingle per id, in list order; an empty list sends an empty
     * Requests list. The int result of sendCommandWithCallback is returned, with BaseRequest(138)
     * registered under the request id's decimal string.
     */
    public static int requestUserInfoList(RequestId requestId, List<Integer> userIds) {
        RequestUserInfoList$Builder builder = new RequestUserInfoList$Builder();
        builder.RequestId(requestId.getValue());
        List<RequestUserInfoSingle> requestUserInfoSingleList = new ArrayList<RequestUserInfoSingle>();
        for (int userId : userIds) {
            RequestUserInfoSingle$Builder uisbuilder = new RequestUserInfoSingle$Builder();
            uisbuilder.UserId(userId);
            requestUserInfoSingleList.add(uisbuilder.build());
        }
        builder.Requests(requestUserInfoSingleList);
        return TcpClientManager.getInstance().sendCommandWithCallback(122, builder.build(),
                new BaseRequest(138), requestId.toDecimalString());
    }

    /**
     * Sends command 50 with the given version and returns the boolean send result.
     */
    public static boolean requestMyLikes(int version) {
        GetMyLikes$Builder builder = new GetMyLikes$Builder();
        builder.Version = version;
        return TcpClientManager.getInstance().sendCommand(50, builder.build());
    }

    /**
     * Puts the single user id into a one-element list and sends it as command 49. likeProfiles
     * sends the same message with a caller-supplied list.
     */
    public static boolean likeProfile(int userId, RequestId requestId, boolean fromFlip) {
        LikeProfile$Builder builder = new LikeProfile$Builder();
        builder.RequestId = ByteString.of(requestId.toBytes());
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ids.add(userId);
        builder.UserId = ids;
        builder.FromFlip = fromFlip;
        return TcpClientManager.getInstance().sendCommand(49, builder.build());
    }

    /**
     * The caller's list is assigned directly to the builder field.
     */
    public static boolean likeProfiles(List<Integer> userIdList, RequestId requestId, boolean fromFlip) {
        LikeProfile$Builder builder = new LikeProfile$Builder();
        builder.RequestId = ByteString.of(requestId.toBytes());
        builder.UserId = userIdList;
        builder.FromFlip = fromFlip;
        return TcpClientManager.getInstance().sendCommand(49, builder.build());
    }

    /**
     * Sends a buddy request as command 101. The type is first normalized, then sent twice: as a
     * BuddyRequestType enum value and as the raw SubType number.
     */
    public static boolean sendAddBuddyRequest(int userid, String message, int type, ByteString info) {
        RequestAddBuddy$Builder builder = new RequestAddBuddy$Builder();
        builder.Message(message);
        builder.UserId(userid);
        // -1 means no type given; type 9 is sent as type 10
        int interalType = type;
        if (type == -1) {
            interalType = 8;
        }
        if (type == 9) {
            interalType = 10;
        }

        // Indexes below 11 are used directly as enum ordinals. This relies on BuddyRequestType
        // having at least eleven constants and on the normalized type being non-negative.
        if (interalType < 11) {
            builder.Type(BuddyRequestType.values()[interalType]);
        } else {
            builder.Type(BuddyRequestType.Others);
        }
        builder.SubType(interalType);

        if (info != null) {
            builder.Info(info);
        }
        return TcpClientManager.getInstance().sendCommand(101, builder.build());
    }

    /**
     * Sends command 132 for the given service id. A null requestId leaves RequestId unset.
     */
    public static void sendAddRequest(int toid, RequestId requestId) {
        AddRequest$Builder request = new AddRequest$Builder();
        request.Sid(toid);
        if (requestId != null) {
            request.RequestId(requestId.getValue());
        }

        TcpClientManager.getInstance().sendCommand(132, request.build());
    }

    /**
     * Only exactly 1 counts as disabled; 0, 2 or -1 all send Disabled false. FromService is always
     * false here.
     */
    public static void changeNotificationSetting(int toid, int disabled, RequestId requestId) {
        ChangeNotificationSetting$Builder builder = new ChangeNotificationSetting$Builder();
        builder.RequestId(ByteString.of(requestId.toBytes()));
        builder.UserId(toid);
        builder.Disabled(disabled == 1);
        builder.FromService(false);

        TcpClientManager.getInstance().sendCommand(14, builder.build());
    }

    /**
     * Builds a RemoveRequest holding the service id and sends it as command 133, discarding the
     * boolean result.
     */
    public static void sendRemoveRequest(int sid, RequestId requestId) {
        RemoveRequest$Builder request = new RemoveRequest$Builder();
        request.ServiceId(sid);

        TcpClientManager.getInstance().sendCommand(133, request.build());
    }

    /**
     * Sends command 103 with a one-element id list and returns the send result.
     */
    public static boolean deleteBuddy(int userId) {
        DeleteBuddy$Builder builder = new DeleteBuddy$Builder();
        List<Integer> userid_list = new ArrayList<Integer>();
        userid_list.add(userId);
        builder.UserId(userid_list);
        return TcpClientManager.getInstance().sendCommand(103, builder.build());
    }

    /**
     * Replies to a buddy request with Action 3. Type uses the same below-11 ordinal rule as
     * sendAddBuddyRequest, but without the -1 and 9 remapping.
     */
    public static boolean sendBuddyAddResult(int userid, int type, RequestId requestId) {
        boolean sendok = false;

        AddBuddyResult$Builder result = new AddBuddyResult$Builder();
        result.UserId(userid);
        result.Action(3);
        if (type < 11) {
            result.Type(BuddyRequestType.values()[type]);
        } else {
            result.Type(BuddyRequestType.Others);
        }
        result.SubType(type);

        if (requestId != null) {
            result.RequestId(ByteString.of(requestId.toBytes()));
        }

        // When RuntimeFlags is ready, the result is serialized and carried inside an offline login
        // as inner command 102. sendOfflineLogin catches its own errors, so this branch always
        // reports true.
        if (RuntimeFlags.getInstance().isReady()) {
            sendOfflineLogin(RuntimeFlags.createDefaultRequest(),
                    result.build().toByteArray(), 102);

            sendok = true;
        } else {
            // Otherwise the result goes directly as command 102, and sendCommand's boolean is
            // returned.
            sendok = TcpClientManager.getInstance().sendCommand(102, result.build());
        }
        return sendok;
    }

    /**
     * Sends the Action 2 variant, which has only a user id, using the same ready check as
     * sendBuddyAddResult.
     */
    public static boolean sendBuddyAddResultSimple(int userId) {
        boolean sendok = true;
        AddBuddyResult$Builder builder = new AddBuddyResult$Builder();
        builder.UserId(userId);
        builder.Action(2);

        if (RuntimeFlags.getInstance().isReady()) {
            sendOfflineLogin(RuntimeFlags.createDefaultRequest(), builder.build().toByteArray(), 102);
        } else {
            // In the direct path, only -1 from sendCommandWithCallback counts as failure; any
            // other int keeps the true result. The NoResponseRequest is registered with an empty
            // tag.
            if (-1 == TcpClientManager.getInstance().sendCommandWithCallback(102, builder.build(), new NoResponseRequest(), "")) {
                sendok = false;
            }
        }
        return sendok;
    }

    /**
     * Acknowledges a remote add-buddy result by echoing its FromId and MsgId in command 140. When
     * RuntimeFlags is ready, it is wrapped in an offline login as in sendBuddyAddResult, and that
     * branch reports true.
     */
    public static boolean sendAddBuddyResultAck(RemoteAddBuddyResult remoteAddBuddyResult) {
        AddBuddyResultAck$Builder b = new AddBuddyResultAck$Builder();
        b.FromId(remoteAddBuddyResult.FromId);
        b.MsgId(remoteAddBuddyResult.MsgId);

        boolean sendok = false;
        if (RuntimeFlags.getInstance().isReady()) {
            sendOfflineLogin(RuntimeFlags.createDefaultRequest(), b.build().toByteArray(), 140);

            sendok = true;
        } else {
            sendok = TcpClientManager.getInstance().sendCommand(140, b.build());
        }
        return sendok;
    }

    /**
     * Sends command 71 with a BaseRequest(10) callback keyed by the decimal request id, and turns
     * the -1 failure code into false.
     */
    public static boolean requestBlackList(RequestId requestId) {
        RequestBlackList$Builder builder = new RequestBlackList$Builder();
        builder.RequestId(ByteString.of(requestId.toBytes()));
        return TcpClientManager.getInstance().sendCommandWithCallback(
                71, builder.build(), new BaseRequest(10),
                requestId.toDecimalString()) == -1 ? false : true;
    }

    /**
     * Wraps the single id in a list and sends command 69. The raw int from sendCommandWithCallback
     * is returned, and -1 signals failure.
     */
    public static int banUser(RequestId requestId, int userId) {
        RequestBanUser$Builder builder = new RequestBanUser$Builder();
        builder.RequestId(ByteString.of(requestId.toBytes()));
        List<Integer> uidlist = new ArrayList<Integer>();
        uidlist.add(userId);
        builder.UserId(uidlist);
        return TcpClientManager.getInstance().sendCommandWithCallback(69,
                builder.build(), new BaseRequest(10), requestId.toDecimalString());
    }

    /**
     * List form of banUser, with the same command, callback and return value.
     */
    public static int banUsers(RequestId requestId, List<Integer> uidlist) {
        RequestBanUser$Builder builder = new RequestBanUser$Builder();
        builder.RequestId(ByteString.of(requestId.toBytes()));
        builder.UserId(uidlist);
        return TcpClientManager.getInstance().sendCommandWithCallback(69,
                builder.build(), new BaseRequest(10), requestId.toDecimalString());
    }

    /**
     * Mirror of banUser on command 70, with the same BaseRequest(10) callback keyed by the decimal
     * request id.
     */
    public static int unbanUser(RequestId requestId, int userId) {
        RequestUnbanUser$Builder builder = new RequestUnbanUser$Builder();
        builder.RequestId(ByteString.of(requestId.toBytes()));
        List<Integer> uidlist = new ArrayList<Integer>();
        uidlist.add(userId);
        builder.UserId(uidlist);
        return TcpClientManager.getInstance().sendCommandWithCallback(70,
                builder.build(), new BaseRequest(10), requestId.toDecimalString());
    }

    /**
     * List form of unbanUser on command 70.
     */
    public static int unbanUsers(RequestId requestId, List<Integer> uidlist) {
        RequestUnbanUser$Builder builder = new RequestUnbanUser$Builder();
        builder.RequestId(ByteString.of(requestId.toBytes()));
        builder.UserId(uidlist);
        return TcpClientManager.getInstance().sendCommandWithCallback(70,
                builder.build(), new BaseRequest(10), requestId.toDecimalString());
    }


    /**
     * Copies five ItemStatus getters into the FillFinishReg fields, paired as written, and sends
     * command 5 without checking the result.
     */
    public static void sendFinishRegistration(final ItemStatus status) {
        FillFinishReg$Builder builder = new FillFinishReg$Builder();
        builder.AvatarId(status.getTimestamp());
        builder.Birthday(status.getSequence());
        builder.Gender(status.getIndex());
        builder.NickName(status.getName());
        builder.UserId(status.getStatus());

        TcpClientManager.getInstance().sendCommand(5, builder.build());
    }

    /**
     * Sends command 111 containing only a NewSignature sub-message. newSignature must be non-null
     * because getBytes is called on it.
     */
    public static boolean changeSignature(String newSignature) {
        ChangeUserInfo$Builder builder = new ChangeUserInfo$Builder();

        ChangeUserInfo$ChangeSignature$Builder changeSignature = new ChangeUserInfo$ChangeSignature$Builder();
        changeSignature.Signature(ByteString.of(newSignature.getBytes()));
        builder.NewSignature(changeSignature.build());

        return TcpClientManager.getInstance().sendCommand(111, builder.build());
    }

    /**
     * The birthday, gender and relationship setters each send command 111 with a NewInfoEx holding
     * just the one changed field.
     */
    public static boolean changeBirthday(int date) {
        ChangeUserInfo$Builder builder = new ChangeUserInfo$Builder();

        ChangeUserInfo$ChangeInfoEx$Builder changeInfo = new ChangeUserInfo$ChangeInfoEx$Builder();
        changeInfo.BirthDay(date);

        builder.NewInfoEx(changeInfo.build());
        return TcpClientManager.getInstance().sendCommand(111, builder.build());
    }

    public static boolean changeGender(int gender) {
        ChangeUserInfo$Builder builder = new ChangeUserInfo$Builder();

        ChangeUserInfo$ChangeInfoEx$Builder changeInfo = new ChangeUserInfo$ChangeInfoEx$Builder();
        changeInfo.Gender(gender);

        builder.NewInfoEx(changeInfo.build());
        return TcpClientManager.getInstance().sendCommand(111, builder.build());
    }

    public static boolean changeRelationship(int relation) {
        ChangeUserInfo$Builder builder = new ChangeUserInfo$Builder();

        ChangeUserInfo$ChangeInfoEx$Builder changeInfo = new ChangeUserInfo$ChangeInfoEx$Builder();
        changeInfo.Relationship(relation);

        builder.NewInfoEx(changeInfo.build());
        return TcpClientManager.getInstance().sendCommand(111, builder.build());
    }

    /**
     * Sets NewUniqueId on the outer message and attaches an empty NewInfoEx, then sends command
     * 111; the result is discarded.
     */
    public static void changeUniqueId(String newUniqueId) {
        ChangeUserInfo$Builder builder = new ChangeUserInfo$Builder();

        ChangeUserInfo$ChangeInfoEx$Builder changeInfo = new ChangeUserInfo$ChangeInfoEx$Builder();
        builder.NewUniqueId(newUniqueId);

        builder.NewInfoEx(changeInfo.build());

        TcpClientManager.getInstance().sendCommand(111, builder.build());
    }


    /**
     * The cover and nickname setters use the NewInfo sub-message instead of NewInfoEx, each with
     * one field set.
     */
    public static void changeCover(long cover) {
        ChangeUserInfo$Builder builder = new ChangeUserInfo$Builder();
        ChangeUserInfo$ChangeInfo$Builder changeInfo = new ChangeUserInfo$ChangeInfo$Builder();
        changeInfo.Cover(cover);
        builder.NewInfo(changeInfo.build());

        TcpClientManager.getInstance().sendCommand(111, builder.build());
    }

    public static boolean changeNickname(String nickname) {
        ChangeUserInfo$Builder builder = new ChangeUserInfo$Builder();
        ChangeUserInfo$ChangeInfo$Builder changeInfo = new ChangeUserInfo$ChangeInfo$Builder();
        changeInfo.Nickname(nickname);
        builder.NewInfo(changeInfo.build());

        return TcpClientManager.getInstance().sendCommand(111, builder.build());
    }

    /**
     * Sends a caller-built ChangeUserInfo unchanged as command 111 and returns the send result.
     */
    public static boolean sendChangeUserInfo(ChangeUserInfo changeUserInfo) {
        return TcpClientManager.getInstance().sendCommand(111, changeUserInfo);
    }


    /**
     * Accepts a call with a P2PResponse on command 115. NeedAck is true, as in startVideoCall. The
     * busy, reject and hang-up responses below set it false and send no Address.
     */
    public static void acceptVideoCall(int userId, String token) {
        P2PResponse$Builder resp = new P2PResponse$Builder();
        resp.Action("vc.accept");
        resp.UserId(userId);
        resp.NeedAck(true);
        resp.Token("1");
        // The Address string joins AddressFormatter.format(AppConfig.salt) and AppConfig.timeoutMs
        // with a colon. requestVideoCall and startVideoCall build it the same way.
        resp.Address(AddressFormatter.format(AppConfig.salt) + ":" + AppConfig.timeoutMs);
        resp.Parameter(ByteString.of(token.getBytes()));

        TcpClientManager.getInstance().sendCommand(115, resp.build());
    }

    /**
     * Starts a call with a P2PRequest on command 114, which is the only video message sent as a
     * request rather than a response. The subscriber token is carried as Parameter bytes.
     */
    public static void requestVideoCall(int userId, String subscriberToken) {
        P2PRequest$Builder request = new P2PRequest$Builder();
        request.Action("v.call");
        request.UserId(userId);
        request.Token("1");
        request.Address(AddressFormatter.format(AppConfig.salt) + ":" + AppConfig.timeoutMs);

        request.Parameter(ByteString.of(subscriberToken.getBytes()));

        TcpClientManager.getInstance().sendCommand(114, request.build());
    }

    /**
     * Same shape as acceptVideoCall, but with action "videocall" and the publisher token as
     * Parameter.
     */
    public static void startVideoCall(int userId, String publisherToken) {
        P2PResponse$Builder resp = new P2PResponse$Builder();
        resp.Action("videocall");
        resp.UserId(userId);
        resp.Address(AddressFormatter.format(AppConfig.salt) + ":" + AppConfig.timeoutMs);
        resp.NeedAck(true);
        resp.Token("1");
        resp.Parameter(ByteString.of(publisherToken.getBytes()));

        TcpClientManager.getInstance().sendCommand(115, resp.build());
    }

    /**
     * The only video response that returns sendCommand's boolean; it has no Address, and NeedAck
     * is false.
     */
    public static boolean sendVideoBusy(int userid, String token) {
        P2PResponse$Builder resp = new P2PResponse$Builder();
        resp.Action("vc.busy");
        resp.UserId(userid);
        resp.NeedAck(false);
        resp.Token("1");
        resp.Parameter(ByteString.of(token.getBytes()));

        return TcpClientManager.getInstance().sendCommand(115, resp.build());
    }

    /**
     * Rejection on command 115 with NeedAck false and the token as Parameter bytes; the result is
     * discarded.
     */
    public static void rejectVideoCall(int userid, String token) {
        P2PResponse$Builder resp = new P2PResponse$Builder();
        resp.Action("vc.reject");
        resp.UserId(userid);
        resp.NeedAck(false);
        resp.Token("1");
        resp.Parameter(ByteString.of(token.getBytes()));

        TcpClientManager.getInstance().sendCommand(115, resp.build());
    }

    /**
     * Hang-up message with the same shape as the reject message; only the action differs.
     */
    public static void hangUpVideoCall(int userid, String token) {
        P2PResponse$Builder resp = new P2PResponse$Builder();
        resp.Action("vc.hang");
        resp.UserId(userid);
        resp.NeedAck(false);
        resp.Token("1");
        resp.Parameter(ByteString.of(token.getBytes()));
        TcpClientManager.getInstance().sendCommand(115, resp.build());
    }


    /**
     * Puts the feedback fields into a FeedbackInfo with fixed SoftwareVersion and OSType values,
     * wraps it with the request id bytes in CreateFeedback, and sends command 146.
     */
    public static boolean submitFeedback(int Version, int ospoping, String osVersion,
                                         String title, String comment, String email, RequestId requestId) {

        FeedbackInfo$Builder builder = new FeedbackInfo$Builder();

        builder.SoftwareVersion(417);
        builder.OSType(1);
        builder.OSVersion(osVersion);
        builder.Title(title);
        builder.Email(email);
        builder.Comment(comment);

        CreateFeedback$Builder cfBuidler = new CreateFeedback$Builder();
        cfBuidler.RequestId(ByteString.of(requestId.toBytes()));
        cfBuidler.FeedbackInfo(builder.build());
        return TcpClientManager.getInstance().sendCommand(146, cfBuidler.build());
    }

    /**
     * Serializes a ReportBuzzInfoContent (buzz id, description, club id) into the Content bytes of
     * a ReportInfo and sends command 147, returning the boolean result.
     */
    public static boolean reportBuzz(int userId, int reporttype, String desc, RequestId request_id, long buzz_id,
                                     int clubId) {
        ReportBuzzInfoContent$Builder riBuilder = new ReportBuzzInfoContent$Builder();
        riBuilder.BuzzId(buzz_id);
        riBuilder.ChatHistory(desc);
        riBuilder.ClubId(clubId);
        ReportInfo$Builder builder = new ReportInfo$Builder();
        builder.RequestId(ByteString.of(request_id.toBytes()));
        builder.UserId(userId);
        builder.ReportType(reporttype);
        builder.Content(ByteString.of(riBuilder.build().toByteArray()));
        return TcpClientManager.getInstance().sendCommand(147, builder.build());
    }

    /**
     * Also uses command 147, but the content is ReportInfoContent and the send registers a
     * BaseRequest(10) callback. The int result is returned, with -1 on failure.
     */
    public static int reportChatHistory(int userId, int reporttype, String desc, Integer newMsgStartSeq, RequestId request_id) {
        ReportInfoContent$Builder riBuilder = new ReportInfoContent$Builder();
        riBuilder.ChatHistory(desc);
        // A null newMsgStartSeq leaves UserSource unset. Any non-null value is copied into it
        // unchanged.
        if (newMsgStartSeq != null) {
            riBuilder.UserSource(newMsgStartSeq);
        }
        ReportInfo$Builder builder = new ReportInfo$Builder();
        builder.RequestId(ByteString.of(request_id.toBytes()));
        builder.UserId(userId);
        builder.ReportType(reporttype);
        builder.Content(ByteString.of(riBuilder.build().toByteArray()));
        return TcpClientManager.getInstance().sendCommandWithCallback(147, builder.build(),
                new BaseRequest(10), request_id.toDecimalString());
    }

    /**
     * Passes the enabled flag, silence flag, start time, end time and time zone straight into
     * command 7 with the request id bytes; nothing is checked and the result is discarded.
     */
    public static void changeNotification(boolean enabled, boolean isSilence,
                                          int starttime, int endtime, int timezone, RequestId requestId) {

        ChangeNotification$Builder builder = new ChangeNotification$Builder();
        builder.Enabled(enabled);
        builder.TimeSilence(isSilence);
        builder.StartTime(starttime);
        builder.EndTime(endtime);
        builder.TimeZone(timezone);
        builder.RequestId(ByteString.of(requestId.toBytes()));
        TcpClientManager.getInstance().sendCommand(7, builder.build());
    }

    /**
     * Returns the builder unbuilt and unsent, with the provider and a freshly created request id
     * already set; the caller adds its own fields, builds and sends.
     */
    public static ContactUpdateRequest$Builder newContactUpdateRequest(String provider) {
        ContactUpdateRequest$Builder builder = new ContactUpdateRequest$Builder();
        builder.provider(provider);
        RequestIdFactory.getInstance();
        builder.request_id(ByteString.of(RequestIdFactory.createRequestId().toBytes()));
        return builder;
    }

    /**
     * Sends command 64. force_delete_data is passed through as force_delete, and a null access
     * token leaves parameter unset.
     */
    public static boolean bindAccount(String provider, String account, String access_token,
                                      RequestId rid, boolean force_delete_data) {
        BoundAccount$Builder baBuider = new BoundAccount$Builder();
        baBuider.provider(provider);
        baBuider.account(account);
        if (access_token != null) {
            baBuider.parameter(ByteString.of(access_token.getBytes()));
        }

        BindRequest$Builder builder = new BindRequest$Builder();
        builder.account(baBuider.build());
        builder.request_id(ByteString.of(rid.toBytes()));
        builder.force_delete(force_delete_data);

        return TcpClientManager.getInstance().sendCommand(64, builder.build());
    }

    //UnBindRequest
    public static boolean unbindAccount(String provider, String account, String access_token, RequestId rid) {
        // As for a bind, a null token (a mobile binding has none) leaves parameter unset.
        BoundAccount$Builder baBuider = new BoundAccount$Builder();
        baBuider.provider(provider);
        baBuider.account(account);
        if (access_token != null) {
            baBuider.parameter(ByteString.of(access_token.getBytes()));
        }

        // Unlike a bind request, an unbind carries no force_delete flag; it is sent as command 67.
        UnBindRequest$Builder builder = new UnBindRequest$Builder();
        builder.account(baBuider.build());
        builder.request_id(ByteString.of(rid.toBytes()));

        return TcpClientManager.getInstance().sendCommand(67, builder.build());
    }

    //RequestBoundAccounts
    public static boolean requestBoundAccounts(RequestId rid) {
        // Sends command 66 with only the request id bytes.
        RequestBoundAccounts$Builder builder = new RequestBoundAccounts$Builder();
        builder.request_id(ByteString.of(rid.toBytes()));

        return TcpClientManager.getInstance().sendCommand(66, builder.build());
    }

    /**
     * Reads the stored version for key 13. Version is included only when it differs from
     * UserDatabaseManager.defaultVersion, so a first query omits it. The message is sent as
     * command 134.
     */
    public static void requestMyServices(RequestId requestId) {
        MyServicesQuery$Builder request = new MyServicesQuery$Builder();
        int version = UserDatabaseManager.getInstance().getVersion(13);
        if (version != UserDatabaseManager.defaultVersion) {
            request.Version(version);
        }
        TcpClientManager.getInstance().sendCommand(134, request.build());
    }

    /**
     * Sends command 123 with the buddy id, the nickname and the request id bytes. alias must be
     * non-null because equals is called on it.
     */
    public static boolean changeBuddyNickname(int userid, String alias, RequestId requestId) {
        ChangeBuddyInfo$Builder builder = new ChangeBuddyInfo$Builder();
        builder.BuddyId(userid);
        // An empty alias is sent as the fixed placeholder literal instead of an empty string.
        if (alias.equals("")) {
            builder.Nickname("[BT_EMPTY_ALIAS]");
        } else {
            builder.Nickname(alias);
        }
        builder.RequestId(ByteString.of(requestId.toBytes()));
        return TcpClientManager.getInstance().sendCommand(123, builder.build());
    }

    public static boolean sendGenericRequest(RequestId requestId) {
        // Command 254 goes out as a raw TcpPacket. Its body is just the request id bytes, with
        // no protobuf message.
        TcpPacket bncp = new TcpPacket(254, requestId.toBytes());
        // Returns sendPacket's result directly, and no callback object is registered here.
        return TcpClientManager.getInstance().sendPacket(bncp);
    }

    /**
     * request contact list from server.
     */
    public static boolean requestContactList(int timestamp, String provider) {
        RequestContactList$Builder builder = new RequestContactList$Builder();
        // The timestamp argument is placed in the version field, and the message is sent as
        // command 68.
        builder.version = timestamp;
        builder.provider = provider;
        return TcpClientManager.getInstance().sendCommand(68, builder.build());
    }


    /**
     * Builds a GameOAuth with os_type 2 and an empty scope list, then sends its bytes as
     * sub-command 1 of command 171 through sendSubCommandPacket.
     */
    public static boolean gameOAuth(String reqid, String appid, String app_secret_key, String redirect_url) {
        GameOAuth$Builder builder = new GameOAuth$Builder();
        // A null reqid leaves the field at its default, while the other string fields are assigned
        // even when null.
        if (reqid != null) {
            builder.reqid = reqid;
        }
        builder.app_secret_key = app_secret_key;
        // appid must be a decimal long, for example "1001" gives 1001. Otherwise Long.parseLong
        // throws, and the exception is not caught here.
        builder.appid = Long.parseLong(appid);
        builder.os_type = 2;
        builder.redirect_url = redirect_url;
        builder.scope = new ArrayList<String>();
        SubCommandPacket packet = new SubCommandPacket(
                171,
                1,
                builder.build().toByteArray());

        return TcpClientManager.getInstance().sendSubCommandPacket(packet);
    }

    /**
     * Sends a "flip" mobile-feature action as command 121. Count and dislike ids go into a
     * serialized FlipParam, and NeedReport is always false.
     */
    public static boolean requestFlip(int countnum, boolean verifyservices,
                                      List<Integer> disLikeList, GeoLocation geoLocation, Filters filter, RequestId rid) {
        MobileFeatureAction$Builder builder = new MobileFeatureAction$Builder();

        builder.RequestId = rid.toDecimalString();

        FlipParam$Builder flip_param_builder = new FlipParam$Builder();
        flip_param_builder.Count = countnum;
        flip_param_builder.NeedReport = false;
        flip_param_builder.DislikeUserIds = disLikeList;

        // Unlike sendMobileFeatureAction, geoLocation is required here, because its coordinates
        // are read without a null check.
        builder.Latitude(geoLocation.latitude);
        builder.Longitude(geoLocation.longitude);

        if (filter != null) {
            builder.FilterInfo = filter;
        }

        builder.Param(ByteString.of(flip_param_builder.build().toByteArray()));
        builder.Action = "flip";

        return TcpClientManager.getInstance().sendCommand(121, builder.build());

    }

    /**
     * Serializes the id list into a RequestLocationParam and sends it as the Param of a "loc"
     * action on command 121.
     */
    public static boolean requestLocation(List<Integer> userid_list, RequestId rid) {
        MobileFeatureAction$Builder builder = new MobileFeatureAction$Builder();
        builder.RequestId(rid.toDecimalString());

        RequestLocationParam$Builder bufInner = new RequestLocationParam$Builder();
        bufInner.UserIds(userid_list);

        builder.Param(ByteString.of(bufInner.build().toByteArray()));
        builder.Action = "loc";

        return TcpClientManager.getInstance().sendCommand(121, builder.build());
    }

    /**
     * Sends the "queryloc" action with no param or coordinates after logging the request id.
     */
    public static boolean requestLocationByIp(RequestId rid) {
        Logger.info("BBQueryUserLocationWithIpResponseProcessor requestUserLocationByIp %s", rid.toString());
        MobileFeatureAction$Builder builder = new MobileFeatureAction$Builder();
        builder.RequestId(rid.toDecimalString());
        builder.Action = "queryloc";

        return TcpClientManager.getInstance().sendCommand(121, builder.build());
    }

    /**
     * Both passwords are sent exactly as the given bytes, with no hashing here, as command 9 with
     * the request id.
     */
    public static boolean changePassword(byte[] oldPassword, byte[] newPassword, RequestId rid) {
        ChangePassword$Builder builder = new ChangePassword$Builder();
        builder.NewPassword(ByteString.of(newPassword));
        builder.OldPassword(ByteString.of(oldPassword));
        builder.RequestId(ByteString.of(rid.toBytes()));
        return TcpClientManager.getInstance().sendCommand(9, builder.build());
    }

    /**
     * Sends command 11 with a BaseRequest(10) callback keyed by the decimal request id. The int
     * send result is discarded, so failures are not reported to the caller.
     */
    public static void changePluginNotification(RequestId request_id, String tag, boolean enabled) {
        ChangePluginNotification$Builder punBuilder = new ChangePluginNotification$Builder();
        punBuilder.Tag(tag);
        punBuilder.Enabled(enabled);
        punBuilder.RequestId(ByteString.of(request_id.toBytes()));

        TcpClientManager.getInstance().sendCommandWithCallback(11,
                        punBuilder.build(),
                        new BaseRequest(10),
                        request_id.toDecimalString());
    }
}
