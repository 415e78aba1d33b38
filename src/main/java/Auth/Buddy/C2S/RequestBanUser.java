package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class RequestBanUser extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final List<Integer> DEFAULT_USERID = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString RequestId;

  @ProtoField(tag = 2, type = Datatype.INT32, label = Label.REPEATED)
  public final List<Integer> UserId;

  RequestBanUser(RequestBanUser$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.UserId = immutableCopyOf(builder.UserId);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestBanUser)) {
      return false;
    }
    RequestBanUser o = (RequestBanUser) other;
    return equals(RequestId, o.RequestId)
        && equals(UserId, o.UserId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (RequestId != null ? RequestId.hashCode() : 0);
      result = result * 37 + (UserId != null ? UserId.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
