/*
 * Wraps a GraphUser that may be null. Each getter returns null instead of throwing when nothing is
 * wrapped, and getJson exposes the wrapped user's inner JSON object.
 */
package com.zalsabex.facebook;

import android.support.annotation.Nullable;

import com.facebook.model.GraphUser;

import org.json.JSONObject;

public final class FacebookUser {

    private GraphUser user;

    public FacebookUser(GraphUser user) {
        this.user = user;
    }

    @Nullable
    public final String getName() {
        return user == null ? null : user.getName();
    }

    @Nullable
    public final String getId() {
        return user == null ? null : user.getId();
    }

    @Nullable
    public final JSONObject getJson() {
        return user == null ? null : user.getInnerJSONObject();
    }

    @Nullable
    public final GraphUser getGraphUser() {
        return user;
    }

}
