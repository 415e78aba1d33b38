package com.sellevel.discussion.S2C;

import com.squareup.wire.ProtoEnum;

public enum DiscussionEventType implements ProtoEnum {

  INVITE,

  LEAVE,

  REMOVE,

  CHANGE;

  /** The wire value is the constant's position. */
  @Override
  public int getValue() {
    return ordinal();
  }
}
