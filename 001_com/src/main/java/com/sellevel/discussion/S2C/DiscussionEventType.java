package com.sellevel.discussion.S2C;

import com.squareup.wire.ProtoEnum;

public enum DiscussionEventType {

  @ProtoEnum(0) INVITE,

  @ProtoEnum(1) LEAVE,

  @ProtoEnum(2) REMOVE,

  @ProtoEnum(3) CHANGE
}
