package Auth.Buddy.C2S;

public final class RequestBuddySignature$Builder extends com.squareup.wire.Message.Builder<RequestBuddySignature> {
  public Integer Version;

  public RequestBuddySignature$Builder() {
  }

  public RequestBuddySignature$Builder(RequestBuddySignature message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Version = message.Version;
  }

  public final RequestBuddySignature$Builder Version(Integer Version) {
    this.Version = Version;
    return this;
  }

  @Override
  public final RequestBuddySignature build() {
    return new RequestBuddySignature(this);
  }
}
