package com.veltenex.data.item;

import com.veltenex.location.GeoLocation;

/** A message row showing a place, which the menu can open in a map. */
public abstract class LocationChatItem extends ChatItem {

    public abstract GeoLocation getLocation();
}
