/*
 * One batch of contacts queued for upload, together with its state ("1" means removal, anything
 * else addition), its account type and the request id that identifies it.
 */
package com.zalsabex.features;

import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.model.RequestId;

import java.util.List;

public final class ContactSendingItem
{
    public List<BBLocalContactInfo> contacts;
    public String                   state;
    public String                   accountType;
    public RequestId                request;

    public ContactSendingItem(List<BBLocalContactInfo> contacts, String state, String accountType, RequestId request)
    {
        this.state = state;
        this.contacts = contacts;
        this.accountType = accountType;
        this.request = request;
    }

    
    @Override
    public final boolean equals(Object o)
    {
        // Two items are equal when their request ids have the same value, whatever contacts, state
        // or account type they hold.
        return o instanceof ContactSendingItem && ((ContactSendingItem)o).request.getValue() == request.getValue();
    }
}
