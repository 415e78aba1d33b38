/*
 * Stand-in for the Facebook SDK 3.x web dialog (not served by any registry): in place of the
 * Facebook page in a web view, a plain dialog lists what will be posted or sent, and its button
 * hands it to the stand-in Graph service (stubserver.facebook.GraphServer) for the session's user:
 * the feed dialog posts to the user's feed ("post_id" back), the requests dialog sends app
 * requests ("request" and "to[i]" back). Cancelling answers with
 * FacebookOperationCanceledException.
 */
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

import stubserver.facebook.GraphServer;

public class WebDialog extends Dialog {
    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    private final Session session;
    private final String action;
    private final Bundle parameters;
    private OnCompleteListener listener;
    private boolean completed;

    WebDialog(Context context, Session session, String action, Bundle parameters, OnCompleteListener listener) {
        super(context);
        this.session = session;
        this.action = action;
        this.parameters = parameters != null ? new Bundle(parameters) : new Bundle();
        this.listener = listener;

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        for (String key : this.parameters.keySet()) {
            TextView line = new TextView(context);
            line.setText(key + ": " + this.parameters.get(key));
            content.addView(line);
        }
        Button send = new Button(context);
        send.setText("feed".equals(action) ? "Share" : "Send");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        content.addView(send);
        Button cancel = new Button(context);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        content.addView(cancel);
        setContentView(content);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                complete(null, new FacebookOperationCanceledException("User canceled request"));
            }
        });
    }

    private void send() {
        JSONObject result = GraphServer.get().dialog(session == null ? null : session.getAccessToken(), action, parameters);
        JSONObject error = result.optJSONObject("error");
        if (error != null) {
            complete(null, new FacebookException(error.optString("message")));
        } else {
            Bundle values = new Bundle();
            for (Iterator<String> keys = result.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONArray array = result.optJSONArray(key);
                for (int i = 0; array != null && i < array.length(); i++) {
                    values.putString(key + "[" + i + "]", array.optString(i));
                }
                if (array == null) {
                    values.putString(key, result.optString(key));
                }
            }
            complete(values, null);
        }
        dismiss();
    }

    private void complete(Bundle values, FacebookException error) {
        if (!completed && listener != null) {
            completed = true;
            listener.onComplete(values, error);
        }
    }

    private static class BuilderBase<T extends BuilderBase<T>> {
        private final Context context;
        private final Session session;
        private final String action;
        private final Bundle parameters;
        private OnCompleteListener listener;

        BuilderBase(Context context, Session session, String action, Bundle parameters) {
            this.context = context;
            this.session = session;
            this.action = action;
            this.parameters = parameters;
        }

        @SuppressWarnings("unchecked")
        public T setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return (T) this;
        }

        public WebDialog build() {
            return new WebDialog(context, session, action, parameters, listener);
        }
    }

    public static class FeedDialogBuilder extends BuilderBase<FeedDialogBuilder> {
        public FeedDialogBuilder(Context context, Session session, Bundle parameters) {
            super(context, session, "feed", parameters);
        }
    }

    public static class RequestsDialogBuilder extends BuilderBase<RequestsDialogBuilder> {
        public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
            super(context, session, "apprequests", parameters);
        }
    }
}
