/*
 * Contract for a control with an expanded state that callers can set, query or toggle.
 */
package com.veltenex.ui.control;

public interface ExpandableControl {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    void toggle();
}
