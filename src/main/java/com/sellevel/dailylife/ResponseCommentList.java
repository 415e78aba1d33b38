package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Channel 164 sub 7: all comments of a post and the post's comment version.
 */
public final class ResponseCommentList extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_ERROR_NO = 0;
  public static final Long DEFAULT_ITEM_ID = 0L;
  public static final Integer DEFAULT_VERSION = 0;
  public static final List<DailyComment> DEFAULT_COMMENTS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer error_no;

  @ProtoField(tag = 3, type = Datatype.INT64)
  public final Long item_id;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer version;

  @ProtoField(tag = 5, label = Label.REPEATED)
  public final List<DailyComment> comments;

  ResponseCommentList(ResponseCommentList$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.error_no = builder.error_no;
    this.item_id = builder.item_id;
    this.version = builder.version;
    this.comments = immutableCopyOf(builder.comments);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResponseCommentList)) {
      return false;
    }
    ResponseCommentList o = (ResponseCommentList) other;
    return equals(request_id, o.request_id)
        && equals(error_no, o.error_no)
        && equals(item_id, o.item_id)
        && equals(version, o.version)
        && equals(comments, o.comments);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (error_no != null ? error_no.hashCode() : 0);
      result = result * 37 + (item_id != null ? item_id.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (comments != null ? comments.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
