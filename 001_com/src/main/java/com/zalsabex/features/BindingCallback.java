package com.zalsabex.features;

import com.veltenex.session.BindingListener;

/**
 * @see BindingOwner
 */
final class BindingCallback implements BindingListener
{
    
    /**
     * @see BindingOwner
     */
    final BindingOwner owner;
    
    final String value;
    
    /**
     * Carries an owner reference and one string value; both fields are final.
     */
    BindingCallback(BindingOwner owner, String value)
    {
        this.owner = owner;
        this.value = value;
    }
}
