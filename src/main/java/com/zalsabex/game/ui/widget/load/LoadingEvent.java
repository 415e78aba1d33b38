package com.zalsabex.game.ui.widget.load;

/**
 * The loading state of what a LoadWrapper watches (0 finished, 1 loading, 2 failed), for the
 * wrapper of that class and identifier.
 */
public class LoadingEvent {
    private final Class clazz;
    private final int identifier;
    private final int loadingState;

    public LoadingEvent(Class clazz, int identifier, int loadingState) {
        this.clazz = clazz;
        this.identifier = identifier;
        this.loadingState = loadingState;
    }

    public Class getClazz() {
        return clazz;
    }

    public int getIdentifier() {
        return identifier;
    }

    public int getLoadingState() {
        return loadingState;
    }
}
