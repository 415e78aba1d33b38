package com.veltenex.ui.base;

/**
 * The steps a screen's view goes through while its activity builds, shows, hides and destroys it.
 */
public interface ViewLifecycle {

    void onViewInit();

    void onShowView();

    void onHideView();

    void onDestroy();
}
