package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * Clubs, each with its profile: the user's clubs (162/1), or the clubs found around a place
 * (162/9) with the number of clubs recruiting there.
 */
public final class ClubList extends Message {

  ClubList(ClubList$Builder builder) {
    super(builder);
    this.clubs = immutableCopyOf(builder.clubs);
    this.recruit_count = builder.recruit_count;
  }

  @ProtoField(tag = 1, label = Label.REPEATED)
  public final List<ClubInfo> clubs;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer recruit_count;
}
