package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * A club's profile (162/3, and each club of a ClubList): its name, icon, owner, whether its members'
 * titles show, its member count and the name of its place.
 */
public final class ClubInfo extends Message {

  ClubInfo(ClubInfo$Builder builder) {
    super(builder);
    this.club_id = builder.club_id;
    this.name = builder.name;
    this.icon = builder.icon;
    this.owner_id = builder.owner_id;
    this.show_title = builder.show_title;
    this.member_count = builder.member_count;
    this.location = builder.location;
  }

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long club_id;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String name;

  @ProtoField(tag = 3, type = Datatype.INT64)
  public final Long icon;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer owner_id;

  @ProtoField(tag = 5, type = Datatype.BOOL)
  public final Boolean show_title;

  @ProtoField(tag = 6, type = Datatype.INT32)
  public final Integer member_count;

  @ProtoField(tag = 7, type = Datatype.STRING)
  public final String location;
}
