package Discussion.Vote;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Sub-command 17: the chosen option ids.
 */
public final class CastVote extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Integer DEFAULT_VOTEID = 0;
  public static final List<Integer> DEFAULT_OPTIONID = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString RequestId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer VoteId;

  @ProtoField(tag = 3, type = Datatype.INT32, label = Label.REPEATED)
  public final List<Integer> OptionId;

  CastVote(CastVote$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.VoteId = builder.VoteId;
    this.OptionId = immutableCopyOf(builder.OptionId);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CastVote)) {
      return false;
    }
    CastVote o = (CastVote) other;
    return equals(RequestId, o.RequestId)
        && equals(VoteId, o.VoteId)
        && equals(OptionId, o.OptionId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (RequestId != null ? RequestId.hashCode() : 0);
      result = result * 37 + (VoteId != null ? VoteId.hashCode() : 0);
      result = result * 37 + (OptionId != null ? OptionId.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
