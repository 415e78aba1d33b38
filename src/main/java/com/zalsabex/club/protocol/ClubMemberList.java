package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * All the members of a club (162/26).
 */
public final class ClubMemberList extends Message {

  ClubMemberList(ClubMemberList$Builder builder) {
    super(builder);
    this.club_id = builder.club_id;
    this.members = immutableCopyOf(builder.members);
  }

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long club_id;

  @ProtoField(tag = 2, label = Label.REPEATED)
  public final List<ClubMember> members;
}
