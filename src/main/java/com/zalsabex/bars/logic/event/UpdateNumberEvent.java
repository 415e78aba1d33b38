/*
 * Event that pairs a BTBarUserTabContent Type with an int number.
 */
package com.zalsabex.bars.logic.event;

import com.zalsabex.bars.ui.user.BTBarUserTabContent.Type;
import com.veltenex.event.Event2;

public class UpdateNumberEvent extends Event2 {
    
    public final Type type;
    public final int number;
    
    public UpdateNumberEvent(Type type, int number) { 
        this.type = type; 
        this.number = number; 
    }        
}
