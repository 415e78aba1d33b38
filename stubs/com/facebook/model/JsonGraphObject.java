/*
 * Stand-in for the Facebook SDK 3.x (not served by any registry): the one implementation of the
 * Graph object views over a JSON object.
 */
package com.facebook.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class JsonGraphObject implements GraphUser, OpenGraphAction, OpenGraphObject {
    private final JSONObject json;

    JsonGraphObject(JSONObject json) {
        this.json = json;
    }

    @Override
    public Object getProperty(String propertyName) {
        return json.opt(propertyName);
    }

    @Override
    public void setProperty(String propertyName, Object propertyValue) {
        try {
            json.put(propertyName, toJson(propertyValue));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static Object toJson(Object value) {
        if (value instanceof GraphObject) {
            return ((GraphObject) value).getInnerJSONObject();
        }
        if (value instanceof GraphObjectList) {
            JSONArray array = new JSONArray();
            for (Object item : (GraphObjectList<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        return value;
    }

    @Override
    public JSONObject getInnerJSONObject() {
        return json;
    }

    @Override
    public <T extends GraphObject> T cast(Class<T> graphObjectClass) {
        return graphObjectClass.cast(this);
    }

    @Override
    public String getId() {
        return json.optString("id", null);
    }

    @Override
    public String getName() {
        return json.optString("name", null);
    }

    @Override
    public String getType() {
        return json.optString("type", null);
    }

    @Override
    public void setTitle(String title) {
        setProperty("title", title);
    }

    @Override
    public void setDescription(String description) {
        setProperty("description", description);
    }

    @Override
    public void setImage(GraphObjectList<GraphObject> image) {
        setProperty("image", image);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
