package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * The titles a club gives its members (162/44), the title of level 1 first.
 */
public final class ClubTitleList extends Message {

  ClubTitleList(ClubTitleList$Builder builder) {
    super(builder);
    this.club_id = builder.club_id;
    this.titles = immutableCopyOf(builder.titles);
  }

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long club_id;

  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REPEATED)
  public final List<String> titles;
}
