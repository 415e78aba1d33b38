/*
 * Stand-in for the Facebook SDK 3.x (not served by any registry): an Open Graph action.
 */
package com.facebook.model;

public interface OpenGraphAction extends GraphObject {
}
