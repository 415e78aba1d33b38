package Discussion.Vote;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * The count of a vote: voters, votes per option and the requester's own choices.
 */
public final class VoteResult extends com.squareup.wire.Message {
  public static final Integer DEFAULT_VOTEID = 0;
  public static final Integer DEFAULT_VERSION = 0;
  public static final Integer DEFAULT_TOTAL = 0;
  public static final List<OptionResult> DEFAULT_RESULTS = Collections.emptyList();
  public static final List<Integer> DEFAULT_MYOPTIONS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer VoteId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer Version;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer Total;

  @ProtoField(tag = 4, label = Label.REPEATED)
  public final List<OptionResult> Results;

  @ProtoField(tag = 5, type = Datatype.INT32, label = Label.REPEATED)
  public final List<Integer> MyOptions;

  VoteResult(VoteResult$Builder builder) {
    super(builder);
    this.VoteId = builder.VoteId;
    this.Version = builder.Version;
    this.Total = builder.Total;
    this.Results = immutableCopyOf(builder.Results);
    this.MyOptions = immutableCopyOf(builder.MyOptions);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof VoteResult)) {
      return false;
    }
    VoteResult o = (VoteResult) other;
    return equals(VoteId, o.VoteId)
        && equals(Version, o.Version)
        && equals(Total, o.Total)
        && equals(Results, o.Results)
        && equals(MyOptions, o.MyOptions);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (VoteId != null ? VoteId.hashCode() : 0);
      result = result * 37 + (Version != null ? Version.hashCode() : 0);
      result = result * 37 + (Total != null ? Total.hashCode() : 0);
      result = result * 37 + (Results != null ? Results.hashCode() : 1);
      result = result * 37 + (MyOptions != null ? MyOptions.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
