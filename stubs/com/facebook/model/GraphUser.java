/*
 * Stand-in for the Facebook SDK 3.x (not served by any registry): a Graph user.
 */
package com.facebook.model;

public interface GraphUser extends GraphObject {
    String getId();

    String getName();
}
