/*
 * Stand-in for the Facebook SDK 3.x (not served by any registry): the answer to a Graph request,
 * its graph object or its error.
 */
package com.facebook;

import com.facebook.model.GraphObject;

import org.json.JSONObject;

public class Response {
    private final GraphObject graphObject;
    private final FacebookRequestError error;

    Response(GraphObject graphObject, FacebookRequestError error) {
        this.graphObject = graphObject;
        this.error = error;
    }

    /** From the Graph service's status and body: an "error" member makes it an error. */
    static Response fromBody(int status, JSONObject body) {
        JSONObject error = body.optJSONObject("error");
        if (error != null) {
            return new Response(null, new FacebookRequestError(status, error.optInt("code"), error.optString("type"),
                    error.optString("message")));
        }
        return new Response(GraphObject.Factory.create(body), null);
    }

    public final GraphObject getGraphObject() {
        return graphObject;
    }

    public final <T extends GraphObject> T getGraphObjectAs(Class<T> graphObjectClass) {
        return graphObject == null ? null : graphObject.cast(graphObjectClass);
    }

    public final FacebookRequestError getError() {
        return error;
    }

    @Override
    public String toString() {
        return "{Response: graphObject: " + graphObject + ", error: " + error + "}";
    }
}
