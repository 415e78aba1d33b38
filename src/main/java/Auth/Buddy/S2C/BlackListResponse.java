package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BlackListResponse extends com.squareup.wire.Message {
  public static final List<Integer> DEFAULT_USERID = Collections.emptyList();
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REPEATED)
  public final List<Integer> UserId;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString RequestId;

  BlackListResponse(BlackListResponse$Builder builder) {
    super(builder);
    this.UserId = immutableCopyOf(builder.UserId);
    this.RequestId = builder.RequestId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BlackListResponse)) {
      return false;
    }
    BlackListResponse o = (BlackListResponse) other;
    return equals(UserId, o.UserId)
        && equals(RequestId, o.RequestId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (UserId != null ? UserId.hashCode() : 0);
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
