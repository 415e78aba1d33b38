package com.ixtefen.android.uikit.tab;

/**
 * Told when a GTabView's selected tab changes and when its pages start or stop scrolling.
 */
public interface GTabChangeListener {

    void onTabChanged(int currentTab, int previousTab);

    void onPageScrollStateChanged(int state);
}
