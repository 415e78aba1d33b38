package com.sellevel.dailylife;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * One attachment of a post: meta tag "img", "voice", "game.image", "link", "forum"..., its sub tag and its memo (a file id or a transfer string).
 */
public final class DailyMedia extends com.squareup.wire.Message {
  public static final String DEFAULT_META_TAG = "";
  public static final String DEFAULT_SUB_META_TAG = "";
  public static final String DEFAULT_MEMO = "";

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String meta_tag;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String sub_meta_tag;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String memo;

  DailyMedia(DailyMedia$Builder builder) {
    super(builder);
    this.meta_tag = builder.meta_tag;
    this.sub_meta_tag = builder.sub_meta_tag;
    this.memo = builder.memo;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof DailyMedia)) {
      return false;
    }
    DailyMedia o = (DailyMedia) other;
    return equals(meta_tag, o.meta_tag)
        && equals(sub_meta_tag, o.sub_meta_tag)
        && equals(memo, o.memo);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (meta_tag != null ? meta_tag.hashCode() : 0);
      result = result * 37 + (sub_meta_tag != null ? sub_meta_tag.hashCode() : 0);
      result = result * 37 + (memo != null ? memo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
