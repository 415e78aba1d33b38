package Auth.Buddy.C2S;

public final class RequestBuddySimpleInfoList$Builder extends com.squareup.wire.Message.Builder<RequestBuddySimpleInfoList> {
  public Integer RequestId;

  public RequestBuddySimpleInfoList$Builder() {
  }

  public RequestBuddySimpleInfoList$Builder(RequestBuddySimpleInfoList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
  }

  public final RequestBuddySimpleInfoList$Builder RequestId(Integer RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  @Override
  public final RequestBuddySimpleInfoList build() {
    return new RequestBuddySimpleInfoList(this);
  }
}
