package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * The images of a bar (file names on the file server) and its description.
 */
public final class BarExtraInfo extends com.squareup.wire.Message {
  public static final List<String> DEFAULT_ICONIDS = Collections.emptyList();
  public static final List<String> DEFAULT_COVERICONIDS = Collections.emptyList();
  public static final String DEFAULT_DESCRIPTION = "";

  @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REPEATED)
  public final List<String> iconIds;

  @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REPEATED)
  public final List<String> coverIconIds;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String description;

  BarExtraInfo(BarExtraInfo$Builder builder) {
    super(builder);
    this.iconIds = immutableCopyOf(builder.iconIds);
    this.coverIconIds = immutableCopyOf(builder.coverIconIds);
    this.description = builder.description;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BarExtraInfo)) {
      return false;
    }
    BarExtraInfo o = (BarExtraInfo) other;
    return equals(iconIds, o.iconIds)
        && equals(coverIconIds, o.coverIconIds)
        && equals(description, o.description);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = iconIds != null ? iconIds.hashCode() : 1;
      result = result * 37 + (coverIconIds != null ? coverIconIds.hashCode() : 1);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
