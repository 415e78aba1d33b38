/*
 * Stand-in for the Facebook SDK 3.x (not served by any registry): a Graph object, a JSON object
 * read and written through properties; the Factory makes one of any of the typed views.
 */
package com.facebook.model;

import org.json.JSONObject;

public interface GraphObject {
    Object getProperty(String propertyName);

    void setProperty(String propertyName, Object propertyValue);

    JSONObject getInnerJSONObject();

    <T extends GraphObject> T cast(Class<T> graphObjectClass);

    final class Factory {
        private Factory() {
        }

        public static GraphObject create() {
            return new JsonGraphObject(new JSONObject());
        }

        public static GraphObject create(JSONObject json) {
            return new JsonGraphObject(json);
        }

        public static <T extends GraphObject> T create(Class<T> graphObjectClass) {
            return graphObjectClass.cast(new JsonGraphObject(new JSONObject()));
        }

        public static <T> GraphObjectList<T> createList(Class<T> graphObjectClass) {
            return new JsonGraphObjectList<T>();
        }
    }
}
