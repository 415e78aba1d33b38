package Auth.Buddy.C2S;

public final class Chat2AckRemote$Builder extends com.squareup.wire.Message.Builder<Chat2AckRemote> {
  public Integer UserId;
  public Long MsgId;

  public Chat2AckRemote$Builder() {
  }

  public Chat2AckRemote$Builder(Chat2AckRemote message) {
    super(message);
    if (message == null) {
      return;
    }
    this.UserId = message.UserId;
    this.MsgId = message.MsgId;
  }

  public final Chat2AckRemote$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  public final Chat2AckRemote$Builder MsgId(Long MsgId) {
    this.MsgId = MsgId;
    return this;
  }

  @Override
  public final Chat2AckRemote build() {
    return new Chat2AckRemote(this);
  }
}
