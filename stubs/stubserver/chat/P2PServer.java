/*
 * Stand-in voice-call part of the stand-in chat server (not the real one): it relays the call
 * signalling between two logged-in users.
 *   114 P2PRequest   a call (action "v.call"): 120 RemoteP2PRequest, with the caller, to the user
 *                    called while that user is online; a call to a user offline reaches no one
 *                    (the caller's own timeout ends it).
 *   115 P2PResponse  an answer (accept, reject, busy, hang-up): 121 RemoteP2PResponse, with the
 *                    sender, to the user named, while online; an answer so passed on that asks
 *                    for an ack (NeedAck) is confirmed to its sender with 122 RemoteP2PResponseAck.
 * The address a side names for its end of the direct link goes on with the IP the server sees it
 * connect from. Nothing is kept: a call is only signalled while both sides are online.
 */
package stubserver.chat;

import Auth.Buddy.C2S.P2PRequest;
import Auth.Buddy.C2S.P2PResponse;
import Auth.Buddy.S2C.RemoteP2PRequest$Builder;
import Auth.Buddy.S2C.RemoteP2PResponse$Builder;
import Auth.Buddy.S2C.RemoteP2PResponseAck$Builder;

import com.squareup.wire.Wire;

import java.io.IOException;

final class P2PServer {
    static final int REQUEST = 114;
    static final int RESPONSE = 115;

    private final ChatServer server;
    private final Wire wire = new Wire();

    P2PServer(ChatServer server) {
        this.server = server;
    }

    void handle(ChatServer.Session session, int command, byte[] body) throws IOException {
        int from = session.user.userId;
        if (command == REQUEST) {
            P2PRequest request = wire.parseFrom(body, P2PRequest.class);
            if (request.UserId != null && server.isOnline(request.UserId)) {
                server.deliver(request.UserId, 120, new RemoteP2PRequest$Builder().FromId(from).Action(request.Action)
                        .Parameter(request.Parameter).Address(seenAddress(session, request.Address)).build().toByteArray());
            }
            return;
        }
        P2PResponse response = wire.parseFrom(body, P2PResponse.class);
        if (response.UserId != null && server.isOnline(response.UserId)) {
            server.deliver(response.UserId, 121, new RemoteP2PResponse$Builder().FromId(from).Action(response.Action)
                    .Parameter(response.Parameter).Address(seenAddress(session, response.Address)).build().toByteArray());
            if (Boolean.TRUE.equals(response.NeedAck)) {
                session.send(122, new RemoteP2PResponseAck$Builder().Action(response.Action).Parameter(response.Parameter).build());
            }
        }
    }

    /**
     * The address a client names for its end of the direct link ("ip:port") goes on with the IP
     * this server sees it connect from, as a client can't know its own address from outside.
     */
    private static String seenAddress(ChatServer.Session session, String address) {
        if (address == null) {
            return null;
        }
        int colon = address.lastIndexOf(':');
        return session.socket.getInetAddress().getHostAddress() + (colon < 0 ? "" : address.substring(colon));
    }
}
