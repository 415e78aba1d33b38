package Discussion.Vote;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * Votes cast for one option.
 */
public final class OptionResult extends com.squareup.wire.Message {
  public static final Integer DEFAULT_OPTIONID = 0;
  public static final Integer DEFAULT_TOTAL = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer OptionId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer Total;

  OptionResult(OptionResult$Builder builder) {
    super(builder);
    this.OptionId = builder.OptionId;
    this.Total = builder.Total;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof OptionResult)) {
      return false;
    }
    OptionResult o = (OptionResult) other;
    return equals(OptionId, o.OptionId)
        && equals(Total, o.Total);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (OptionId != null ? OptionId.hashCode() : 0);
      result = result * 37 + (Total != null ? Total.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
