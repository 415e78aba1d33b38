package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * A club's profile (162/3): its name, icon, owner and whether its members' titles show.
 */
public final class ClubInfo extends Message {

  ClubInfo(ClubInfo$Builder builder) {
    super(builder);
    this.club_id = builder.club_id;
    this.name = builder.name;
    this.icon = builder.icon;
    this.owner_id = builder.owner_id;
    this.show_title = builder.show_title;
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
}
