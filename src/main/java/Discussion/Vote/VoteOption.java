package Discussion.Vote;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * One choice of a vote.
 */
public final class VoteOption extends com.squareup.wire.Message {
  public static final Integer DEFAULT_OPTIONID = 0;
  public static final String DEFAULT_TITLE = "";

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer OptionId;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String Title;

  VoteOption(VoteOption$Builder builder) {
    super(builder);
    this.OptionId = builder.OptionId;
    this.Title = builder.Title;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof VoteOption)) {
      return false;
    }
    VoteOption o = (VoteOption) other;
    return equals(OptionId, o.OptionId)
        && equals(Title, o.Title);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (OptionId != null ? OptionId.hashCode() : 0);
      result = result * 37 + (Title != null ? Title.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
