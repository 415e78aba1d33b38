/*
 * Stand-in profile part of the stand-in chat server (not the real one): the user's own profile.
 *   111 ChangeUserInfo  the name, cover, birthday, gender, relationship, status, ID, photos (a
 *                       LocalUserIconList, the first one the avatar) and profile fields sent are
 *                       kept (an ID another user holds is refused), and the profile as it now
 *                       stands goes back as 111 MyInfoChanged, its version one higher each time.
 * The profile lives with the user in memory.
 */
package stubserver.chat;

import Auth.Buddy.C2S.ChangeUserInfo;
import Auth.Buddy.S2C.MyInfoChanged;
import Auth.Buddy.S2C.MyInfoChanged$Builder;
import Auth.Buddy.S2C.UserInfo$Builder;
import Auth.Buddy.S2C.UserInfo2$Builder;
import LocalApp.AuthCache.LocalUserIconList;

import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.Map;

final class ProfileServer {
    static final int CHANGE = 111;

    private final ChatServer server;
    private final Wire wire = new Wire();

    ProfileServer(ChatServer server) {
        this.server = server;
    }

    void handle(ChatServer.Session session, byte[] body) throws IOException {
        ChangeUserInfo change = wire.parseFrom(body, ChangeUserInfo.class);
        ChatServer.User user = session.user;
        MyInfoChanged.MyInfo.Builder info = new MyInfoChanged.MyInfo.Builder();
        synchronized (server) {
            Map<String, Object> profile = user.settings;
            if (change.NewInfo != null) {
                if (change.NewInfo.Nickname != null) {
                    user.nickname = change.NewInfo.Nickname;
                }
                if (change.NewInfo.Cover != null) {
                    profile.put("cover", change.NewInfo.Cover);
                }
            }
            if (change.NewInfoEx != null) {
                if (change.NewInfoEx.BirthDay != null) {
                    profile.put("birthday", change.NewInfoEx.BirthDay);
                }
                if (change.NewInfoEx.Gender != null) {
                    user.gender = change.NewInfoEx.Gender;
                }
                if (change.NewInfoEx.Relationship != null) {
                    profile.put("relationship", change.NewInfoEx.Relationship);
                }
            }
            if (change.NewSignature != null && change.NewSignature.Signature != null) {
                profile.put("signature", change.NewSignature.Signature);
            }
            if (change.NewUniqueId != null && change.NewUniqueId.length() > 0 && !server.uniqueIdTaken(change.NewUniqueId, user)) {
                profile.put("unique_id", change.NewUniqueId);
            }
            if (change.NewIconList != null) {
                LocalUserIconList icons = wire.parseFrom(change.NewIconList.toByteArray(), LocalUserIconList.class);
                profile.put("icon_list", change.NewIconList);
                if (icons.iconId != null && !icons.iconId.isEmpty()) {
                    user.avatar = icons.iconId.get(0);
                }
            }
            if (change.NewExtraInfo != null) {
                profile.put("extra_info", change.NewExtraInfo);
            }
            int version = profile.containsKey("profile_version") ? (Integer) profile.get("profile_version") + 1 : 1;
            profile.put("profile_version", version);
            info.UserInfo(new UserInfo$Builder().Icon(user.avatar).Nickname(user.nickname).Gender(user.gender)
                    .Cover((Long) profile.get("cover")).Birthday(intOf(profile.get("birthday")))
                    .Relationship(intOf(profile.get("relationship"))).Version(version).build());
            info.Signature((ByteString) profile.get("signature"));
            info.UniqueId((String) profile.get("unique_id"));
            info.UserInfo2(new UserInfo2$Builder().IconList((ByteString) profile.get("icon_list"))
                    .ExtraInfo((ByteString) profile.get("extra_info")).Version(version).build());
        }
        session.send(CHANGE, new MyInfoChanged$Builder().Info(info.build()).build());
        server.buddies.onProfileChanged(user.userId);
    }

    private static Integer intOf(Object value) {
        return value == null ? Integer.valueOf(0) : (Integer) value;
    }
}
