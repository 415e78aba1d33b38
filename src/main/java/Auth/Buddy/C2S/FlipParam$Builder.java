package Auth.Buddy.C2S;

import java.util.List;

public final class FlipParam$Builder extends com.squareup.wire.Message.Builder<FlipParam> {
  public Integer Count;
  public Boolean NeedReport;
  public List<Integer> DislikeUserIds;

  public FlipParam$Builder() {
  }

  public FlipParam$Builder(FlipParam message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Count = message.Count;
    this.NeedReport = message.NeedReport;
    this.DislikeUserIds = message.DislikeUserIds == null ? null : new java.util.ArrayList<>(message.DislikeUserIds);
  }

  public final FlipParam$Builder Count(Integer Count) {
    this.Count = Count;
    return this;
  }

  public final FlipParam$Builder NeedReport(Boolean NeedReport) {
    this.NeedReport = NeedReport;
    return this;
  }

  public final FlipParam$Builder DislikeUserIds(List<Integer> DislikeUserIds) {
    this.DislikeUserIds = DislikeUserIds;
    return this;
  }

  @Override
  public final FlipParam build() {
    return new FlipParam(this);
  }
}
