package Discussion.Vote;

import java.util.List;

public final class VoteInfo$Builder extends com.squareup.wire.Message.Builder<VoteInfo> {
  public Integer VoteId;
  public Long DiscussionId;
  public Integer Creator;
  public String Title;
  public String Description;
  public Long Icon;
  public Integer Flag;
  public Integer Duration;
  public Integer StartTime;
  public Integer Status;
  public Integer Version;
  public List<VoteOption> Options;

  public VoteInfo$Builder() {
  }

  public VoteInfo$Builder(VoteInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.VoteId = message.VoteId;
    this.DiscussionId = message.DiscussionId;
    this.Creator = message.Creator;
    this.Title = message.Title;
    this.Description = message.Description;
    this.Icon = message.Icon;
    this.Flag = message.Flag;
    this.Duration = message.Duration;
    this.StartTime = message.StartTime;
    this.Status = message.Status;
    this.Version = message.Version;
    this.Options = message.Options == null ? null : new java.util.ArrayList<>(message.Options);
  }

  public final VoteInfo$Builder VoteId(Integer VoteId) {
    this.VoteId = VoteId;
    return this;
  }

  public final VoteInfo$Builder DiscussionId(Long DiscussionId) {
    this.DiscussionId = DiscussionId;
    return this;
  }

  public final VoteInfo$Builder Creator(Integer Creator) {
    this.Creator = Creator;
    return this;
  }

  public final VoteInfo$Builder Title(String Title) {
    this.Title = Title;
    return this;
  }

  public final VoteInfo$Builder Description(String Description) {
    this.Description = Description;
    return this;
  }

  public final VoteInfo$Builder Icon(Long Icon) {
    this.Icon = Icon;
    return this;
  }

  public final VoteInfo$Builder Flag(Integer Flag) {
    this.Flag = Flag;
    return this;
  }

  public final VoteInfo$Builder Duration(Integer Duration) {
    this.Duration = Duration;
    return this;
  }

  public final VoteInfo$Builder StartTime(Integer StartTime) {
    this.StartTime = StartTime;
    return this;
  }

  public final VoteInfo$Builder Status(Integer Status) {
    this.Status = Status;
    return this;
  }

  public final VoteInfo$Builder Version(Integer Version) {
    this.Version = Version;
    return this;
  }

  public final VoteInfo$Builder Options(List<VoteOption> Options) {
    this.Options = Options;
    return this;
  }

  @Override
  public final VoteInfo build() {
    return new VoteInfo(this);
  }
}
