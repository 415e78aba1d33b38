package com.sellevel.dailylife;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * A circle: its id, name and members.
 */
public final class CircleInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_CIRCLE_ID = 0;
  public static final String DEFAULT_NAME = "";
  public static final List<Integer> DEFAULT_USER_IDS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer circle_id;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String name;

  @ProtoField(tag = 3, type = Datatype.INT32, label = Label.REPEATED)
  public final List<Integer> user_ids;

  CircleInfo(CircleInfo$Builder builder) {
    super(builder);
    this.circle_id = builder.circle_id;
    this.name = builder.name;
    this.user_ids = immutableCopyOf(builder.user_ids);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CircleInfo)) {
      return false;
    }
    CircleInfo o = (CircleInfo) other;
    return equals(circle_id, o.circle_id)
        && equals(name, o.name)
        && equals(user_ids, o.user_ids);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (circle_id != null ? circle_id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (user_ids != null ? user_ids.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
