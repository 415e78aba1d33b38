/*
 * Stand-in Facebook Graph service (not the real one): the in-memory graph that the Facebook SDK
 * stand-in (com.facebook.Session, Request, widget.WebDialog) reaches in place of the network.
 * Everything is computed from what it receives:
 *   sign-in     the device's account (the first user added, else a new one) gets a token good
 *               for 60 days with the permissions asked; grant adds permissions to a token.
 *   GET  id     the object ("me" is the token's user), cut to the "fields" asked;
 *        id/picture  {"data": {"url", "is_silhouette"}} from the user's "picture";
 *        id/edge     {"data": [objects]} of that edge (friends, feed, ...).
 *   POST id/staging_resources  keeps the "file" bytes, answers {"uri"};
 *        id/objects/type       creates the object sent as JSON in "object", answers {"id"};
 *        id/edge               creates an object from the parameters on that edge (feed posts,
 *                              Open Graph actions), from the user, answers {"id"}.
 *   dialogs     feed: a post on the user's feed {"post_id"}; apprequests: a request to each id
 *               of "to" {"request", "to": [...]}.
 * Errors come as {"error": {"message", "type", "code"}}: 190 bad or expired token, 200 a POST
 * without "publish_actions", 17 past the user's calls per hour, 803 unknown object, 100 bad
 * parameters. Users, friendships and the hourly limit are set through addUser, addFriends and
 * setCallsPerHour (the service's own administration); received() lists the requests it got.
 */
package stubserver.facebook;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GraphServer {
    private static final long TOKEN_LIFE_MS = 60L * 24 * 3600 * 1000;
    private static final long HOUR_MS = 3600L * 1000;

    public static final class Grant {
        public final String token;
        public final long expires;
        public final List<String> permissions;

        Grant(String token, long expires, List<String> permissions) {
            this.token = token;
            this.expires = expires;
            this.permissions = permissions;
        }
    }

    public static final class Result {
        public final int status;
        public final JSONObject body;

        Result(int status, JSONObject body) {
            this.status = status;
            this.body = body;
        }
    }

    /** One request as received: method, path, parameters, the user it came from and the status. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Bundle params;
        public final String userId;
        public final int status;

        Call(String method, String path, Bundle params, String userId, int status) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.userId = userId;
            this.status = status;
        }
    }

    private static final class Token {
        final String userId;
        final long expires;
        final Set<String> permissions = new LinkedHashSet<String>();

        Token(String userId, long expires) {
            this.userId = userId;
            this.expires = expires;
        }
    }

    private static GraphServer instance;

    private final Map<String, JSONObject> objects = new HashMap<String, JSONObject>();
    private final Map<String, List<String>> edges = new HashMap<String, List<String>>();
    private final Map<String, Token> tokens = new HashMap<String, Token>();
    private final Map<String, List<Long>> callTimes = new HashMap<String, List<Long>>();
    private final Map<String, byte[]> staged = new HashMap<String, byte[]>();
    private final List<Call> calls = new ArrayList<Call>();
    private String deviceUser;
    private int callsPerHour = 200;
    private long nextId = 100001;

    public static synchronized GraphServer get() {
        if (instance == null) {
            instance = new GraphServer();
        }
        return instance;
    }

    /** A fresh, empty service in place of the running one. */
    public static synchronized GraphServer start() {
        instance = new GraphServer();
        return instance;
    }

    /** Adds a user with the given profile fields; the first one added is the device's account. */
    public synchronized String addUser(JSONObject profile) {
        String id = String.valueOf(nextId++);
        try {
            JSONObject user = new JSONObject(profile.toString()).put("id", id);
            objects.put(id, user);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        if (deviceUser == null) {
            deviceUser = id;
        }
        return id;
    }

    public synchronized void addFriends(String userId, String otherId) {
        edge(userId, "friends").add(otherId);
        edge(otherId, "friends").add(userId);
    }

    public synchronized void setCallsPerHour(int callsPerHour) {
        this.callsPerHour = callsPerHour;
    }

    public synchronized List<Call> received() {
        return new ArrayList<Call>(calls);
    }

    public synchronized JSONObject getObject(String id) {
        return objects.get(id);
    }

    public synchronized Grant signIn(String applicationId, List<String> permissions) {
        if (deviceUser == null) {
            addUser(new JSONObject());
        }
        Token token = new Token(deviceUser, System.currentTimeMillis() + TOKEN_LIFE_MS);
        token.permissions.addAll(permissions);
        String key = "T" + (nextId++) + deviceUser;
        tokens.put(key, token);
        return new Grant(key, token.expires, new ArrayList<String>(token.permissions));
    }

    public synchronized Grant grant(String key, List<String> permissions) {
        Token token = valid(key);
        if (token == null) {
            return new Grant(null, Long.MIN_VALUE, new ArrayList<String>());
        }
        token.permissions.addAll(permissions);
        return new Grant(key, token.expires, new ArrayList<String>(token.permissions));
    }

    private Token valid(String key) {
        Token token = key == null ? null : tokens.get(key);
        return token != null && token.expires > System.currentTimeMillis() ? token : null;
    }

    public synchronized Result handle(String key, String method, String path, Bundle params) {
        Token token = valid(key);
        Result result = token == null ? error(400, 190, "Invalid OAuth access token.")
                : limited(token.userId) ? error(400, 17, "User request limit reached")
                : answer(token, method, path.replaceFirst("^/", "").replaceFirst("^v\\d+\\.\\d+/", ""), params);
        calls.add(new Call(method, path, new Bundle(params), token == null ? null : token.userId, result.status));
        return result;
    }

    private boolean limited(String userId) {
        List<Long> times = callTimes.get(userId);
        if (times == null) {
            times = new ArrayList<Long>();
            callTimes.put(userId, times);
        }
        long now = System.currentTimeMillis();
        for (Iterator<Long> it = times.iterator(); it.hasNext(); ) {
            if (it.next() <= now - HOUR_MS) {
                it.remove();
            }
        }
        if (times.size() >= callsPerHour) {
            return true;
        }
        times.add(now);
        return false;
    }

    private Result answer(Token token, String method, String path, Bundle params) {
        String[] parts = path.split("/");
        String id = "me".equals(parts[0]) ? token.userId : parts[0];
        JSONObject node = objects.get(id);
        if (node == null) {
            return error(404, 803, "(#803) Some of the aliases you requested do not exist: " + parts[0]);
        }
        try {
            if ("GET".equals(method)) {
                if (parts.length == 1) {
                    return ok(fields(node, params.getString("fields")));
                }
                if ("picture".equals(parts[1])) {
                    String url = node.optString("picture", "");
                    return ok(new JSONObject().put("data",
                            new JSONObject().put("url", url).put("is_silhouette", url.isEmpty())));
                }
                JSONArray data = new JSONArray();
                for (String member : edge(id, parts[1])) {
                    data.put(fields(objects.get(member), params.getString("fields")));
                }
                return ok(new JSONObject().put("data", data));
            }
            if (!"POST".equals(method) || parts.length < 2) {
                return error(400, 100, "(#100) Unsupported request: " + method + " " + path);
            }
            if (!token.permissions.contains("publish_actions")) {
                return error(403, 200, "(#200) The user hasn't authorized the application to perform this action");
            }
            if ("staging_resources".equals(parts[1])) {
                byte[] file = params.getByteArray("file");
                if (file == null || file.length == 0) {
                    return error(400, 100, "(#100) Missing file");
                }
                String staging = String.valueOf(nextId++);
                staged.put(staging, file);
                return ok(new JSONObject().put("uri", "fbstaging://graph/staging_resources/" + staging));
            }
            JSONObject object;
            if ("objects".equals(parts[1]) && parts.length == 3) {
                object = new JSONObject(params.getString("object", "{}")).put("type", parts[2]);
            } else {
                object = new JSONObject();
                for (String k : params.keySet()) {
                    object.put(k, String.valueOf(params.get(k)));
                }
            }
            return ok(new JSONObject().put("id", create(token.userId, parts[1], object)));
        } catch (JSONException e) {
            return error(400, 100, "(#100) " + e.getMessage());
        }
    }

    /** A dialog the user confirmed: a feed post or app requests, for the token's user. */
    public synchronized JSONObject dialog(String key, String action, Bundle params) {
        Token token = valid(key);
        JSONObject result;
        try {
            if (token == null) {
                result = error(400, 190, "Invalid OAuth access token.").body;
            } else if ("feed".equals(action)) {
                JSONObject post = new JSONObject();
                for (String k : params.keySet()) {
                    post.put(k, params.getString(k));
                }
                result = new JSONObject().put("post_id", create(token.userId, "feed", post));
            } else if ("apprequests".equals(action)) {
                String to = params.getString("to", "");
                JSONArray recipients = new JSONArray();
                JSONObject request = new JSONObject().put("message", params.getString("message"));
                String requestId = create(token.userId, "apprequests_sent", request);
                for (String recipient : to.isEmpty() ? new String[0] : to.split(",")) {
                    if (objects.containsKey(recipient)) {
                        edge(recipient, "apprequests").add(requestId);
                        recipients.put(recipient);
                    }
                }
                result = new JSONObject().put("request", requestId).put("to", recipients);
            } else {
                result = error(400, 100, "(#100) Unknown dialog " + action).body;
            }
        } catch (JSONException e) {
            result = new JSONObject();
        }
        calls.add(new Call("DIALOG", action, new Bundle(params), token == null ? null : token.userId,
                result.has("error") ? 400 : 200));
        return result;
    }

    private String create(String userId, String edgeName, JSONObject object) throws JSONException {
        String id = "feed".equals(edgeName) ? userId + "_" + (nextId++) : String.valueOf(nextId++);
        JSONObject user = objects.get(userId);
        object.put("id", id).put("from", new JSONObject().put("id", userId).put("name", user.optString("name")))
                .put("created_time", System.currentTimeMillis() / 1000);
        objects.put(id, object);
        edge(userId, edgeName).add(0, id);
        return id;
    }

    private List<String> edge(String id, String name) {
        List<String> members = edges.get(id + "/" + name);
        if (members == null) {
            members = new ArrayList<String>();
            edges.put(id + "/" + name, members);
        }
        return members;
    }

    private static JSONObject fields(JSONObject object, String fields) throws JSONException {
        if (fields == null || fields.isEmpty()) {
            return new JSONObject(object.toString());
        }
        JSONObject cut = new JSONObject();
        for (String field : Arrays.asList(fields.split(","))) {
            if (object.has(field.trim())) {
                cut.put(field.trim(), object.get(field.trim()));
            }
        }
        return cut;
    }

    private static Result ok(JSONObject body) {
        return new Result(200, body);
    }

    private static Result error(int status, int code, String message) {
        try {
            return new Result(status, new JSONObject().put("error",
                    new JSONObject().put("message", message).put("type", "OAuthException").put("code", code)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
