package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * One member of a club: an admin or not, the level of his title (1 the first) and when he joined.
 */
public final class ClubMember extends Message {

  ClubMember(ClubMember$Builder builder) {
    super(builder);
    this.user_id = builder.user_id;
    this.admin = builder.admin;
    this.title_level = builder.title_level;
    this.add_time = builder.add_time;
  }

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer user_id;

  @ProtoField(tag = 2, type = Datatype.BOOL)
  public final Boolean admin;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer title_level;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer add_time;
}
