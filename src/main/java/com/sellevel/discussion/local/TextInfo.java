package com.sellevel.discussion.local;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class TextInfo extends com.squareup.wire.Message {
  public static final String DEFAULT_CONTENT = "";
  public static final List<MessageTag> DEFAULT_TAGS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String Content;

  @ProtoField(tag = 2, label = Label.REPEATED)
  public final List<MessageTag> Tags;

  TextInfo(TextInfo$Builder builder) {
    super(builder);
    this.Content = builder.Content;
    this.Tags = immutableCopyOf(builder.Tags);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof TextInfo)) {
      return false;
    }
    TextInfo o = (TextInfo) other;
    return equals(Content, o.Content)
        && equals(Tags, o.Tags);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Content != null ? Content.hashCode() : 0);
      result = result * 37 + (Tags != null ? Tags.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
