package com.zalsabex.ui.view.doodle;

/**
 * State changes of a doodle that its screen shows: touches, undo and redo availability, and the
 * text being deleted.
 */
public interface DoodleListener {
    void onTouchStart();

    void onTouchEnd();

    void onUndoStateChanged(boolean undoable);

    void onRedoStateChanged(boolean redoable);

    void onTextDeleted();
}
