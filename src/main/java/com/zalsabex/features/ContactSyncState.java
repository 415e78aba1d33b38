/*
 * Phases of contact sync; ContactManager sets them and the sending queue resets the state to
 * silence when it drains.
 */
package com.zalsabex.features;

public enum ContactSyncState
{
    
    importing, updating, silence;
    
}
