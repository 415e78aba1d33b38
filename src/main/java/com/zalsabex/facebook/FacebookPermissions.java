/*
 * Shares one mutable permission list, created from DefaultPermissionList when the class
 * initializes.
 */
package com.zalsabex.facebook;

import java.util.List;

public final class FacebookPermissions {
    
    public static final List<String> permissions = new DefaultPermissionList();
}
