package Discussion.Vote;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * A vote in a discussion. Flag 1 allows several choices; Duration is in seconds from StartTime;
 * Status 0 is open.
 */
public final class VoteInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_VOTEID = 0;
  public static final Long DEFAULT_DISCUSSIONID = 0L;
  public static final Integer DEFAULT_CREATOR = 0;
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_DESCRIPTION = "";
  public static final Long DEFAULT_ICON = 0L;
  public static final Integer DEFAULT_FLAG = 0;
  public static final Integer DEFAULT_DURATION = 0;
  public static final Integer DEFAULT_STARTTIME = 0;
  public static final Integer DEFAULT_STATUS = 0;
  public static final Integer DEFAULT_VERSION = 0;
  public static final List<VoteOption> DEFAULT_OPTIONS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer VoteId;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long DiscussionId;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer Creator;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String Title;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String Description;

  @ProtoField(tag = 6, type = Datatype.INT64)
  public final Long Icon;

  @ProtoField(tag = 7, type = Datatype.INT32)
  public final Integer Flag;

  @ProtoField(tag = 8, type = Datatype.INT32)
  public final Integer Duration;

  @ProtoField(tag = 9, type = Datatype.INT32)
  public final Integer StartTime;

  @ProtoField(tag = 10, type = Datatype.INT32)
  public final Integer Status;

  @ProtoField(tag = 11, type = Datatype.INT32)
  public final Integer Version;

  @ProtoField(tag = 12, label = Label.REPEATED)
  public final List<VoteOption> Options;

  VoteInfo(VoteInfo$Builder builder) {
    super(builder);
    this.VoteId = builder.VoteId;
    this.DiscussionId = builder.DiscussionId;
    this.Creator = builder.Creator;
    this.Title = builder.Title;
    this.Description = builder.Description;
    this.Icon = builder.Icon;
    this.Flag = builder.Flag;
    this.Duration = builder.Duration;
    this.StartTime = builder.StartTime;
    this.Status = builder.Status;
    this.Version = builder.Version;
    this.Options = immutableCopyOf(builder.Options);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof VoteInfo)) {
      return false;
    }
    VoteInfo o = (VoteInfo) other;
    return equals(VoteId, o.VoteId)
        && equals(DiscussionId, o.DiscussionId)
        && equals(Creator, o.Creator)
        && equals(Title, o.Title)
        && equals(Description, o.Description)
        && equals(Icon, o.Icon)
        && equals(Flag, o.Flag)
        && equals(Duration, o.Duration)
        && equals(StartTime, o.StartTime)
        && equals(Status, o.Status)
        && equals(Version, o.Version)
        && equals(Options, o.Options);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (VoteId != null ? VoteId.hashCode() : 0);
      result = result * 37 + (DiscussionId != null ? DiscussionId.hashCode() : 0);
      result = result * 37 + (Creator != null ? Creator.hashCode() : 0);
      result = result * 37 + (Title != null ? Title.hashCode() : 0);
      result = result * 37 + (Description != null ? Description.hashCode() : 0);
      result = result * 37 + (Icon != null ? Icon.hashCode() : 0);
      result = result * 37 + (Flag != null ? Flag.hashCode() : 0);
      result = result * 37 + (Duration != null ? Duration.hashCode() : 0);
      result = result * 37 + (StartTime != null ? StartTime.hashCode() : 0);
      result = result * 37 + (Status != null ? Status.hashCode() : 0);
      result = result * 37 + (Version != null ? Version.hashCode() : 0);
      result = result * 37 + (Options != null ? Options.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
