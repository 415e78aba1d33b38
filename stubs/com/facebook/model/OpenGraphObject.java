/*
 * Stand-in for the Facebook SDK 3.x (not served by any registry): an Open Graph object of an
 * app-defined type, created by the app when it is posted.
 */
package com.facebook.model;

public interface OpenGraphObject extends GraphObject {
    String getType();

    void setTitle(String title);

    void setDescription(String description);

    void setImage(GraphObjectList<GraphObject> image);

    final class Factory {
        private Factory() {
        }

        public static OpenGraphObject createForPost(String type) {
            OpenGraphObject object = GraphObject.Factory.create(OpenGraphObject.class);
            object.setProperty("type", type);
            object.setProperty("fbsdk:create_object", true);
            return object;
        }
    }
}
