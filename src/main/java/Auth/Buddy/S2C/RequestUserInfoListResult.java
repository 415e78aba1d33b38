package Auth.Buddy.S2C;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestUserInfoListResult extends com.squareup.wire.Message {
  public static final Long DEFAULT_REQUESTID = 0L;
  public static final List<RequestUserInfoResult> DEFAULT_USERINFOS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long RequestId;

  @ProtoField(tag = 2, label = Label.REPEATED)
  public final List<RequestUserInfoResult> UserInfos;

  RequestUserInfoListResult(RequestUserInfoListResult$Builder builder) {
    super(builder);
    this.RequestId = builder.RequestId;
    this.UserInfos = immutableCopyOf(builder.UserInfos);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestUserInfoListResult)) {
      return false;
    }
    RequestUserInfoListResult o = (RequestUserInfoListResult) other;
    return equals(RequestId, o.RequestId)
        && equals(UserInfos, o.UserInfos);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (RequestId != null ? RequestId.hashCode() : 0);
      result = result * 37 + (UserInfos != null ? UserInfos.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
