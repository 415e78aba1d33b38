/*
 * Stand-in for the Facebook SDK 3.x Graph request (not served by any registry): a graph path, its
 * parameters and method for a session. executeAsync hands it, on a background thread, to the
 * stand-in Graph service (stubserver.facebook.GraphServer) in place of the network, and calls the
 * callback on the main thread, as the SDK does.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;
import com.facebook.model.OpenGraphObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import stubserver.facebook.GraphServer;

public class Request {
    public interface Callback {
        void onCompleted(Response response);
    }

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    public interface GraphUserListCallback {
        void onCompleted(List<GraphUser> users, Response response);
    }

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Session session;
    private final String graphPath;
    private final HttpMethod httpMethod;
    private final Callback callback;
    private Bundle parameters;

    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this(session, graphPath, parameters, httpMethod, callback, null);
    }

    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback,
            String version) {
        this.session = session;
        this.graphPath = version == null ? graphPath : version + "/" + graphPath.replaceFirst("^/", "");
        this.parameters = parameters != null ? new Bundle(parameters) : new Bundle();
        this.httpMethod = httpMethod != null ? httpMethod : HttpMethod.GET;
        this.callback = callback;
    }

    public static Request newMeRequest(Session session, final GraphUserCallback callback) {
        return new Request(session, "me", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(Response response) {
                if (callback != null) {
                    callback.onCompleted(response.getGraphObjectAs(GraphUser.class), response);
                }
            }
        });
    }

    public static Request newMyFriendsRequest(Session session, final GraphUserListCallback callback) {
        return new Request(session, "me/friends", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(Response response) {
                List<GraphUser> users = null;
                if (response.getGraphObject() != null) {
                    JSONArray data = response.getGraphObject().getInnerJSONObject().optJSONArray("data");
                    users = new ArrayList<GraphUser>();
                    for (int i = 0; data != null && i < data.length(); i++) {
                        users.add(GraphObject.Factory.create(data.optJSONObject(i)).cast(GraphUser.class));
                    }
                }
                if (callback != null) {
                    callback.onCompleted(users, response);
                }
            }
        });
    }

    public static Request newStatusUpdateRequest(Session session, String message, Callback callback) {
        Bundle parameters = new Bundle();
        parameters.putString("message", message);
        return new Request(session, "me/feed", parameters, HttpMethod.POST, callback);
    }

    public static Request newUploadStagingResourceWithImageRequest(Session session, File file, Callback callback)
            throws FileNotFoundException {
        FileInputStream in = new FileInputStream(file);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
        } catch (IOException e) {
            throw new FacebookException(e.getMessage());
        }
        Bundle parameters = new Bundle();
        parameters.putByteArray("file", bytes.toByteArray());
        return new Request(session, "me/staging_resources", parameters, HttpMethod.POST, callback);
    }

    public static Request newPostRequest(Session session, String graphPath, GraphObject graphObject, Callback callback) {
        Bundle parameters = new Bundle();
        JSONObject json = graphObject.getInnerJSONObject();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            parameters.putString(key, String.valueOf(json.opt(key)));
        }
        return new Request(session, graphPath, parameters, HttpMethod.POST, callback);
    }

    public static Request newPostOpenGraphObjectRequest(Session session, OpenGraphObject openGraphObject, Callback callback) {
        Bundle parameters = new Bundle();
        parameters.putString("object", openGraphObject.getInnerJSONObject().toString());
        return new Request(session, "me/objects/" + openGraphObject.getType(), parameters, HttpMethod.POST, callback);
    }

    public final void setParameters(Bundle parameters) {
        this.parameters = parameters != null ? new Bundle(parameters) : new Bundle();
    }

    public final void executeAsync() {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Response response = execute();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onCompleted(response);
                        }
                    }
                });
            }
        });
    }

    private Response execute() {
        GraphServer.Result result = GraphServer.get().handle(session == null ? null : session.getAccessToken(),
                httpMethod.name(), graphPath, parameters);
        return Response.fromBody(result.status, result.body);
    }

    @Override
    public String toString() {
        return "{Request: " + httpMethod + " " + graphPath + ", parameters: " + parameters + "}";
    }
}
