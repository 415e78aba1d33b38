/*
 * Chooses whether an ellipsis goes at the start or at the end of shortened text.
 */
package com.veltenex.ui.control;

public enum EllipsizeMode {
    ELLIPSIS_AT_START, ELLIPSIS_AT_END
}
