package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Asks for the clubs around a place (162/9): those matching the keyword (all when empty), the
 * nearest first, a page (from 1) of count clubs.
 */
public final class ClubFind extends Message {

  ClubFind(ClubFind$Builder builder) {
    super(builder);
    this.keyword = builder.keyword;
    this.latitude = builder.latitude;
    this.longitude = builder.longitude;
    this.page = builder.page;
    this.count = builder.count;
    this.look_around = builder.look_around;
  }

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String keyword;

  @ProtoField(tag = 2, type = Datatype.DOUBLE)
  public final Double latitude;

  @ProtoField(tag = 3, type = Datatype.DOUBLE)
  public final Double longitude;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer page;

  @ProtoField(tag = 5, type = Datatype.INT32)
  public final Integer count;

  @ProtoField(tag = 6, type = Datatype.BOOL)
  public final Boolean look_around;
}
