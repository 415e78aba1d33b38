package Auth.Buddy.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class FlipParam extends com.squareup.wire.Message {
  public static final Integer DEFAULT_COUNT = 0;
  public static final Boolean DEFAULT_NEEDREPORT = false;
  public static final List<Integer> DEFAULT_DISLIKEUSERIDS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer Count;

  @ProtoField(tag = 2, type = Datatype.BOOL)
  public final Boolean NeedReport;

  @ProtoField(tag = 3, type = Datatype.INT32, label = Label.REPEATED)
  public final List<Integer> DislikeUserIds;

  FlipParam(FlipParam$Builder builder) {
    super(builder);
    this.Count = builder.Count;
    this.NeedReport = builder.NeedReport;
    this.DislikeUserIds = immutableCopyOf(builder.DislikeUserIds);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof FlipParam)) {
      return false;
    }
    FlipParam o = (FlipParam) other;
    return equals(Count, o.Count)
        && equals(NeedReport, o.NeedReport)
        && equals(DislikeUserIds, o.DislikeUserIds);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Count != null ? Count.hashCode() : 0);
      result = result * 37 + (NeedReport != null ? NeedReport.hashCode() : 0);
      result = result * 37 + (DislikeUserIds != null ? DislikeUserIds.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
