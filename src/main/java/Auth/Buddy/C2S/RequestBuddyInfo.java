package Auth.Buddy.C2S;

import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class RequestBuddyInfo extends com.squareup.wire.Message {
  public static final List<RequestBuddyInfo$Request> DEFAULT_REQUESTS = Collections.emptyList();

  @ProtoField(tag = 1, label = Label.REPEATED)
  public final List<RequestBuddyInfo$Request> Requests;

  RequestBuddyInfo(RequestBuddyInfo$Builder builder) {
    super(builder);
    this.Requests = immutableCopyOf(builder.Requests);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestBuddyInfo)) {
      return false;
    }
    RequestBuddyInfo o = (RequestBuddyInfo) other;
    return equals(Requests, o.Requests);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Requests != null ? Requests.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
