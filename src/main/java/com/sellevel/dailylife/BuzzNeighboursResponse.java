package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Channel 161 sub 13: the posts around the place asked for (error_no 0), or error_no and error_msg.
 */
public final class BuzzNeighboursResponse extends com.squareup.wire.Message {
  public static final Integer DEFAULT_ERROR_NO = 0;
  public static final String DEFAULT_ERROR_MSG = "";
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final List<BuzzLocationInfo> DEFAULT_NEIGHBOURS_BUZZ_INFOS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer error_no;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String error_msg;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 4, label = Label.REPEATED)
  public final List<BuzzLocationInfo> neighbours_buzz_infos;

  BuzzNeighboursResponse(BuzzNeighboursResponse$Builder builder) {
    super(builder);
    this.error_no = builder.error_no;
    this.error_msg = builder.error_msg;
    this.request_id = builder.request_id;
    this.neighbours_buzz_infos = immutableCopyOf(builder.neighbours_buzz_infos);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BuzzNeighboursResponse)) {
      return false;
    }
    BuzzNeighboursResponse o = (BuzzNeighboursResponse) other;
    return equals(error_no, o.error_no)
        && equals(error_msg, o.error_msg)
        && equals(request_id, o.request_id)
        && equals(neighbours_buzz_infos, o.neighbours_buzz_infos);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (error_no != null ? error_no.hashCode() : 0);
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (neighbours_buzz_infos != null ? neighbours_buzz_infos.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
