/*
 * Stand-in for the Facebook SDK 3.x (not served by any registry): the list of Graph objects.
 */
package com.facebook.model;

import java.util.ArrayList;

final class JsonGraphObjectList<T> extends ArrayList<T> implements GraphObjectList<T> {
}
