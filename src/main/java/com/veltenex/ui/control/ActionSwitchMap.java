/*
 * Builds a lookup from each ActionType ordinal to a case number: 1 for BUZZ and 2 for USER_INFO.
 */
package com.veltenex.ui.control;

final class ActionSwitchMap {
    static final int typeOrdinals[];

    static {
        // Sized by the enum's constant count, so every ordinal is a valid index and an unassigned
        // entry reads as 0.
        typeOrdinals = new int[ActionType.values().length];
        try {
            typeOrdinals[ActionType.BUZZ.ordinal()] = 1;
        } catch(NoSuchFieldError nosuchfielderror) {
        }
        try {
            typeOrdinals[ActionType.USER_INFO.ordinal()] = 2;
        } catch(NoSuchFieldError nosuchfielderror1) {
        }
    }
}
