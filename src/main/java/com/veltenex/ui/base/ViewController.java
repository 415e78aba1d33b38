package com.veltenex.ui.base;

/**
 * Drives one view of a screen (a list...) for the ActivityHost that holds it.
 */
public abstract class ViewController<T> {

    private T m_view;
    private ActivityHost m_host;

    public void attach(T view, ActivityHost host) {
        m_view = view;
        m_host = host;
        onHostInit();
    }

    public T _getAttachedView() {
        return m_view;
    }

    public ActivityHost _getHostView() {
        return m_host;
    }

    /**
     * Called once the view and its host are attached.
     */
    public abstract void onHostInit();
}
