/*
 * Builds a list of eleven user permission names in a fixed insertion order inside its constructor.
 * As an ArrayList, the list stays mutable for anyone who holds it.
 */
package com.zalsabex.facebook;

import java.util.ArrayList;

final class DefaultPermissionList extends ArrayList<String> {
    DefaultPermissionList() {
        super();
        //      get user information
        add("user_photos");
        add("user_about_me");
        add("user_interests");
        add("user_relationships");       
        add("user_relationship_details");
        add("user_education_history");
        add("user_status");
        add("user_birthday");
        add("user_work_history");
        add("user_location");
        add("user_friends");
    }
}
