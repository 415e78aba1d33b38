/*
 * Stand-in for the Facebook SDK 3.x (not served by any registry): a list of Graph objects, written
 * as a JSON array.
 */
package com.facebook.model;

import java.util.List;

public interface GraphObjectList<T> extends List<T> {
}
