package com.sellevel.discussion.local;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ChatItemInfo extends com.squareup.wire.Message {
  public static final String DEFAULT_TAG = "";
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
  public static final String DEFAULT_SUBTAG = "";

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String Tag;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString content;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String SubTag;

  ChatItemInfo(ChatItemInfo$Builder builder) {
    super(builder);
    this.Tag = builder.Tag;
    this.content = builder.content;
    this.SubTag = builder.SubTag;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ChatItemInfo)) {
      return false;
    }
    ChatItemInfo o = (ChatItemInfo) other;
    return equals(Tag, o.Tag)
        && equals(content, o.content)
        && equals(SubTag, o.SubTag);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Tag != null ? Tag.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (SubTag != null ? SubTag.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
