/*
 * Binding listener that holds an AccountBindingManager and a string value given at construction;
 * it declares no methods of its own.
 */
package com.zalsabex.features;

import com.veltenex.session.BindingListener;

/**
 * @see AccountBindingManager
 */
final class BindingCallback implements BindingListener
{
    
    /**
     * @see AccountBindingManager
     */
    final AccountBindingManager owner;
    
    final String value;
    
    BindingCallback(AccountBindingManager owner, String value)
    {
        this.owner = owner;
        this.value = value;
    }
}
