package Auth.Buddy.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class RequestUserInfoList extends com.squareup.wire.Message {
  public static final Long DEFAULT_REQUESTID = 0L;
  public static final List<RequestUserInfoSingle> DEFAULT_REQUESTS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long RequestId;

  @ProtoField(tag = 2, label = Label.REPEATED)
  public final List<RequestUserInfoSingle> Requests;

  RequestUserInfoList(RequestUserInfoList$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.Requests = immutableCopyOf(builder.Requests);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestUserInfoList)) {
      return false;
    }
    RequestUserInfoList o = (RequestUserInfoList) other;
    return equals(RequestId, o.RequestId)
        && equals(Requests, o.Requests);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (RequestId != null ? RequestId.hashCode() : 0);
      result = result * 37 + (Requests != null ? Requests.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
