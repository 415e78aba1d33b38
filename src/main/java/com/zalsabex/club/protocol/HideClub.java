package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Hides (true) or shows the user's clubs on his profile (162/48); the answer is the same message
 * with the server's result, 0 for success.
 */
public final class HideClub extends Message {

  HideClub(HideClub$Builder builder) {
    super(builder);
    this.user_id = builder.user_id;
    this.hide = builder.hide;
    this.result = builder.result;
  }

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer user_id;

  @ProtoField(tag = 2, type = Datatype.BOOL)
  public final Boolean hide;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer result;
}
