package Auth.Buddy.C2S;

import java.util.List;

public final class RequestBuddyInfo$Builder extends com.squareup.wire.Message.Builder<RequestBuddyInfo> {
  public List<RequestBuddyInfo$Request> Requests;

  public RequestBuddyInfo$Builder() {
  }

  public RequestBuddyInfo$Builder(RequestBuddyInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Requests = message.Requests == null ? null : new java.util.ArrayList<>(message.Requests);
  }

  public final RequestBuddyInfo$Builder Requests(List<RequestBuddyInfo$Request> Requests) {
    this.Requests = Requests;
    return this;
  }

  @Override
  public final RequestBuddyInfo build() {
    return new RequestBuddyInfo(this);
  }
}
