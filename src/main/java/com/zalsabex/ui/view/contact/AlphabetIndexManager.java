package com.zalsabex.ui.view.contact;

import java.util.HashMap;
import java.util.Map;

/**
 * The row of each letter header of the contact list: filled while the list is built (reset, put)
 * and taken over as a whole by commit.
 */
final class AlphabetIndexManager {
    private static final AlphabetIndexManager instance = new AlphabetIndexManager();

    private final Map<String, Integer> pending = new HashMap<String, Integer>();
    private Map<String, Integer> positions = new HashMap<String, Integer>();

    static AlphabetIndexManager getInstance() {
        return instance;
    }

    final synchronized void reset() {
        pending.clear();
    }

    final synchronized void put(String letter, int position) {
        pending.put(letter, position);
    }

    final synchronized void commit() {
        positions = new HashMap<String, Integer>(pending);
    }
}
