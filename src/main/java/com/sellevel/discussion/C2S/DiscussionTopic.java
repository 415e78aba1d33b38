package com.sellevel.discussion.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * A discussion's topic: its text and the topic icon, carried as bytes in DiscussionInfo.Topic.
 */
public final class DiscussionTopic extends com.squareup.wire.Message {
  public static final String DEFAULT_TEXT = "";
  public static final Integer DEFAULT_ICON = 0;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String Text;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer Icon;

  DiscussionTopic(DiscussionTopic$Builder builder) {
    super(builder);
    this.Text = builder.Text;
    this.Icon = builder.Icon;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof DiscussionTopic)) {
      return false;
    }
    DiscussionTopic o = (DiscussionTopic) other;
    return equals(Text, o.Text)
        && equals(Icon, o.Icon);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Text != null ? Text.hashCode() : 0);
      result = result * 37 + (Icon != null ? Icon.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
