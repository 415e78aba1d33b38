package Discussion.Vote;

import java.util.List;

public final class VoteResult$Builder extends com.squareup.wire.Message.Builder<VoteResult> {
  public Integer VoteId;
  public Integer Version;
  public Integer Total;
  public List<OptionResult> Results;
  public List<Integer> MyOptions;

  public VoteResult$Builder() {
  }

  public VoteResult$Builder(VoteResult message) {
    super(message);
    if (message == null) {
      return;
    }
    this.VoteId = message.VoteId;
    this.Version = message.Version;
    this.Total = message.Total;
    this.Results = message.Results == null ? null : new java.util.ArrayList<>(message.Results);
    this.MyOptions = message.MyOptions == null ? null : new java.util.ArrayList<>(message.MyOptions);
  }

  public final VoteResult$Builder VoteId(Integer VoteId) {
    this.VoteId = VoteId;
    return this;
  }

  public final VoteResult$Builder Version(Integer Version) {
    this.Version = Version;
    return this;
  }

  public final VoteResult$Builder Total(Integer Total) {
    this.Total = Total;
    return this;
  }

  public final VoteResult$Builder Results(List<OptionResult> Results) {
    this.Results = Results;
    return this;
  }

  public final VoteResult$Builder MyOptions(List<Integer> MyOptions) {
    this.MyOptions = MyOptions;
    return this;
  }

  @Override
  public final VoteResult build() {
    return new VoteResult(this);
  }
}
