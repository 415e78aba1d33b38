/*
 * Holds one discussion's record as an immutable Wire message, with DiscussionId, Title and Version
 * marked required and eight further fields optional. The package-private constructor copies every
 * field from a DiscussionInfo$Builder exactly as set, so an unset field stays null and the
 * DEFAULT_ constants are not applied here. equals and hashCode both walk the same eleven fields in
 * declaration order.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

public final class DiscussionInfo extends Message {
  public static final String DEFAULT_TITLE = "";
  public static final Long DEFAULT_DISCUSSIONID = 0L;
  public static final Integer DEFAULT_KIND = 0;
  public static final Integer DEFAULT_OPTION = 0;
  public static final Long DEFAULT_ICON = 0L;
  public static final Integer DEFAULT_VERSION = 0;
  public static final Integer DEFAULT_MEMBERVERSION = 0;
  public static final Integer DEFAULT_CREATEDATE = 0;
  public static final Integer DEFAULT_STATUS = 0;
  public static final ByteString DEFAULT_TOPIC = ByteString.EMPTY;
  public static final Integer DEFAULT_VOTEID = 0;

  /**
   * Builder values, including nulls, are stored as they are, with no validation or defaulting in
   * this constructor.
   */
  DiscussionInfo(DiscussionInfo$Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.Title = builder.Title;
    this.Kind = builder.Kind;
    this.Option = builder.Option;
    this.Icon = builder.Icon;
    this.Version = builder.Version;
    this.MemberVersion = builder.MemberVersion;
    this.CreateDate = builder.CreateDate;
    this.Status = builder.Status;
    this.Topic = builder.Topic;
    this.VoteId = builder.VoteId;
  }

  /**
   * Tag numbers are each field's identity on the wire, so changing one breaks compatibility with
   * peers that use the existing numbering.
   */
  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
  public final Long DiscussionId;

  @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
  public final String Title;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer Kind;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer Option;

  @ProtoField(tag = 5, type = Datatype.INT64)
  public final Long Icon;

  @ProtoField(label = Label.REQUIRED, tag = 6, type = Datatype.INT32)
  public final Integer Version;

  @ProtoField(tag = 7, type = Datatype.INT32)
  public final Integer MemberVersion;

  @ProtoField(tag = 8, type = Datatype.INT32)
  public final Integer CreateDate;

  @ProtoField(tag = 9, type = Datatype.INT32)
  public final Integer Status;

  /**
   * Topic is kept as raw bytes rather than a String, so no text decoding happens at this layer.
   */
  @ProtoField(tag = 10, type = Datatype.BYTES)
  public final ByteString Topic;

  @ProtoField(tag = 11, type = Datatype.INT32)
  public final Integer VoteId;

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof DiscussionInfo)) return false;
    DiscussionInfo o = (DiscussionInfo) obj;
    // Message's two-argument equals treats two nulls as equal, but a null never matches a set
    // value such as 0.
    return equals(DiscussionId, o.DiscussionId)
        && equals(Title, o.Title)
        && equals(Kind, o.Kind)
        && equals(Option, o.Option)
        && equals(Icon, o.Icon)
        && equals(Version, o.Version)
        && equals(MemberVersion, o.MemberVersion)
        && equals(CreateDate, o.CreateDate)
        && equals(Status, o.Status)
        && equals(Topic, o.Topic)
        && equals(VoteId, o.VoteId);
  }

  @Override
  public final int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and
    // adds the next field's hash, and int overflow wraps silently.
    int result = hashCode;
    if (result == 0) {
      result = DiscussionId != null ? DiscussionId.hashCode() : 0;
      result = result * 37 + (Title != null ? Title.hashCode() : 0);
      result = result * 37 + (Kind != null ? Kind.hashCode() : 0);
      result = result * 37 + (Option != null ? Option.hashCode() : 0);
      result = result * 37 + (Icon != null ? Icon.hashCode() : 0);
      result = result * 37 + (Version != null ? Version.hashCode() : 0);
      result = result * 37 + (MemberVersion != null ? MemberVersion.hashCode() : 0);
      result = result * 37 + (CreateDate != null ? CreateDate.hashCode() : 0);
      result = result * 37 + (Status != null ? Status.hashCode() : 0);
      result = result * 37 + (Topic != null ? Topic.hashCode() : 0);
      result = result * 37 + (VoteId != null ? VoteId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
