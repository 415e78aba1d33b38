/*
 * Lists the two action kinds, BUZZ and USER_INFO, that ActionSwitchMap numbers.
 */
package com.veltenex.ui.control;

public enum ActionType {
    BUZZ, USER_INFO
}
