package com.veltenex.ui.base;

import com.veltenex.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes list rows by tag: subclasses map each tag to the row class in HOST_MAPPING, and
 * createByTag builds a new row of that class (null for an unknown tag).
 */
public abstract class BaseHostRegistry<T> {

    protected final Map<String, Class<? extends T>> HOST_MAPPING = new HashMap<String, Class<? extends T>>();

    public T createByTag(String tag) {
        Class<? extends T> hostClass = HOST_MAPPING.get(tag);
        if (hostClass == null) {
            return null;
        }
        try {
            return hostClass.newInstance();
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }
}
