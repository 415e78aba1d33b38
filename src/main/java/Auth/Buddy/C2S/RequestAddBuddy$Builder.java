package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;

public final class RequestAddBuddy$Builder extends com.squareup.wire.Message.Builder<RequestAddBuddy> {
  public Integer UserId;
  public String Message;
  public BuddyRequestType Type;
  public Integer SubType;
  public ByteString Info;

  public RequestAddBuddy$Builder() {
  }

  public RequestAddBuddy$Builder(RequestAddBuddy message) {
    super(message);
    if (message == null) {
      return;
    }
    this.UserId = message.UserId;
    this.Message = message.Message;
    this.Type = message.Type;
    this.SubType = message.SubType;
    this.Info = message.Info;
  }

  public final RequestAddBuddy$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  public final RequestAddBuddy$Builder Message(String Message) {
    this.Message = Message;
    return this;
  }

  public final RequestAddBuddy$Builder Type(BuddyRequestType Type) {
    this.Type = Type;
    return this;
  }

  public final RequestAddBuddy$Builder SubType(Integer SubType) {
    this.SubType = SubType;
    return this;
  }

  public final RequestAddBuddy$Builder Info(ByteString Info) {
    this.Info = Info;
    return this;
  }

  @Override
  public final RequestAddBuddy build() {
    return new RequestAddBuddy(this);
  }
}
