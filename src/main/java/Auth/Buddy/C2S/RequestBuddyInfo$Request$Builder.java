package Auth.Buddy.C2S;

public final class RequestBuddyInfo$Request$Builder extends com.squareup.wire.Message.Builder<RequestBuddyInfo$Request> {
  public Integer UserId;
  public Integer Type;

  public RequestBuddyInfo$Request$Builder() {
  }

  public RequestBuddyInfo$Request$Builder(RequestBuddyInfo$Request message) {
    super(message);
    if (message == null) {
      return;
    }
    this.UserId = message.UserId;
    this.Type = message.Type;
  }

  public final RequestBuddyInfo$Request$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  public final RequestBuddyInfo$Request$Builder Type(Integer Type) {
    this.Type = Type;
    return this;
  }

  @Override
  public final RequestBuddyInfo$Request build() {
    return new RequestBuddyInfo$Request(this);
  }
}
