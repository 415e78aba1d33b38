/*
 * Describes one discussion event as an immutable Wire message: a DiscussionId, a FromId, a
 * repeated list of int32 Ids and a DiscussionEventType, all but the list required, plus optional
 * Content, TimeStamp, MsgId and NewType. The constructor copies builder fields directly, except
 * Ids, which goes through immutableCopyOf. equals compares all eight fields, and hashCode folds
 * them with a factor of 37 and caches the result.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class Info extends Message {
  public static final Long DEFAULT_DISCUSSIONID = 0L;
  public static final Integer DEFAULT_FROMID = 0;
  public static final List<Integer> DEFAULT_IDS = Collections.emptyList();
  /**
   * INVITE is the constant with ordinal 0, and so with wire value 0.
   */
  public static final DiscussionEventType DEFAULT_TYPE = DiscussionEventType.INVITE;
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
  public static final Integer DEFAULT_TIMESTAMP = 0;
  public static final Long DEFAULT_MSGID = 0L;
  public static final Integer DEFAULT_NEWTYPE = 0;

  Info(Info$Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.FromId = builder.FromId;
    this.Ids = immutableCopyOf(builder.Ids);
    this.Type = builder.Type;
    this.Content = builder.Content;
    this.TimeStamp = builder.TimeStamp;
    this.MsgId = builder.MsgId;
    this.NewType = builder.NewType;
  }

  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
  public final Long DiscussionId;

  @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT32)
  public final Integer FromId;

  @ProtoField(label = Label.REPEATED, tag = 3, type = Datatype.INT32)
  public final List<Integer> Ids;

  /**
   * Type is written as DiscussionEventType.getValue, which returns the ordinal: INVITE 0, LEAVE 1,
   * REMOVE 2, CHANGE 3. Reordering or inserting constants changes what each number means to peers.
   */
  @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.ENUM)
  public final DiscussionEventType Type;

  @ProtoField(tag = 5, type = Datatype.BYTES)
  public final ByteString Content;

  @ProtoField(tag = 6, type = Datatype.INT32)
  public final Integer TimeStamp;

  @ProtoField(tag = 7, type = Datatype.INT64)
  public final Long MsgId;

  @ProtoField(tag = 8, type = Datatype.INT32)
  public final Integer NewType;

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof Info)) return false;
    Info o = (Info) obj;
    return equals(DiscussionId, o.DiscussionId)
        && equals(FromId, o.FromId)
        && equals(Ids, o.Ids)
        && equals(Type, o.Type)
        && equals(Content, o.Content)
        && equals(TimeStamp, o.TimeStamp)
        && equals(MsgId, o.MsgId)
        && equals(NewType, o.NewType);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = DiscussionId != null ? DiscussionId.hashCode() : 0;
      result = result * 37 + (FromId != null ? FromId.hashCode() : 0);
      // Ids hashes through List.hashCode, so a list holding just 7 gives 31 * 1 + 7 = 38. Type
      // hashes through Enum.hashCode, which is identity-based, so the cached value can differ
      // between JVM runs.
      result = result * 37 + (Ids != null ? Ids.hashCode() : 0);
      result = result * 37 + (Type != null ? Type.hashCode() : 0);
      result = result * 37 + (Content != null ? Content.hashCode() : 0);
      result = result * 37 + (TimeStamp != null ? TimeStamp.hashCode() : 0);
      result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
      result = result * 37 + (NewType != null ? NewType.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
