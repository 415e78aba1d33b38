package Auth.Buddy.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class RequestLocationParam extends com.squareup.wire.Message {
  public static final List<Integer> DEFAULT_USERIDS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REPEATED)
  public final List<Integer> UserIds;

  RequestLocationParam(RequestLocationParam$Builder builder) {
    super(builder);
    this.UserIds = immutableCopyOf(builder.UserIds);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestLocationParam)) {
      return false;
    }
    RequestLocationParam o = (RequestLocationParam) other;
    return equals(UserIds, o.UserIds);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (UserIds != null ? UserIds.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
