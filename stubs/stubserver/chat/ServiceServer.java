/*
 * Stand-in public-account part of the stand-in chat server (not the real one).
 *   132 AddRequest       the user follows the public account Sid: answered with 133
 *                        RemoteAddResult, Action 1 (rejected) when Sid is no public account.
 *   133 RemoveRequest    the user stops following ServiceId: answered with 134 RemoteRemoveResult.
 *   134 MyServicesQuery  answered with 135 MyServicesResult: the accounts the user follows, with
 *                        the version of that list (raised on each change of it).
 * Public accounts are users made with ChatServer.addService; who follows what lives in memory.
 */
package stubserver.chat;

import Service.C2S.AddRequest;
import Service.C2S.RemoveRequest;
import Service.S2C.MyServicesResult$Builder;
import Service.S2C.RemoteAddResult$Builder;
import Service.S2C.RemoteRemoveResult$Builder;
import Service.S2C.ServiceInfo;
import Service.S2C.ServiceInfo$Builder;

import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ServiceServer {
    static final int ADD = 132;
    static final int REMOVE = 133;
    static final int QUERY = 134;
    static final int LIST = 135;

    private final Wire wire = new Wire();
    /** public account names by id */
    private final Map<Integer, String> services = new HashMap<Integer, String>();
    /** the accounts each user follows */
    private final Map<Integer, Set<Integer>> follows = new HashMap<Integer, Set<Integer>>();
    /** the version of each user's list */
    private final Map<Integer, Integer> versions = new HashMap<Integer, Integer>();

    synchronized void add(int id, String name) {
        services.put(id, name);
    }

    void handle(ChatServer.Session session, int command, byte[] body) throws IOException {
        int self = session.user.userId;
        if (command == ADD) {
            AddRequest request = wire.parseFrom(body, AddRequest.class);
            boolean known;
            synchronized (this) {
                known = services.containsKey(request.Sid);
                if (known && followed(self).add(request.Sid)) {
                    changed(self);
                }
            }
            session.send(ADD + 1, new RemoteAddResult$Builder().Sid(request.Sid).Action(known ? 0 : 1).build());
        } else if (command == REMOVE) {
            RemoveRequest request = wire.parseFrom(body, RemoveRequest.class);
            synchronized (this) {
                if (followed(self).remove(request.ServiceId)) {
                    changed(self);
                }
            }
            session.send(REMOVE + 1, new RemoteRemoveResult$Builder().Sid(request.ServiceId).build());
        } else {
            List<ServiceInfo> list = new ArrayList<ServiceInfo>();
            int version;
            synchronized (this) {
                for (Integer id : followed(self)) {
                    list.add(new ServiceInfo$Builder().ServiceId(id).ServiceName(services.get(id)).build());
                }
                version = versions.containsKey(self) ? versions.get(self) : 0;
            }
            session.send(LIST, new MyServicesResult$Builder().services(list).Version(version).build());
        }
    }

    private Set<Integer> followed(int user) {
        Set<Integer> set = follows.get(user);
        if (set == null) {
            set = new LinkedHashSet<Integer>();
            follows.put(user, set);
        }
        return set;
    }

    private void changed(int user) {
        versions.put(user, (versions.containsKey(user) ? versions.get(user) : 0) + 1);
    }
}
