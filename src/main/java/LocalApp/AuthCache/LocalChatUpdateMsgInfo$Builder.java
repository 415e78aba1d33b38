package LocalApp.AuthCache;

import com.squareup.wire.ByteString;

public final class LocalChatUpdateMsgInfo$Builder extends com.squareup.wire.Message.Builder<LocalChatUpdateMsgInfo> {
  public Integer GenerateTime;
  public ByteString Message;

  public LocalChatUpdateMsgInfo$Builder() {
  }

  public LocalChatUpdateMsgInfo$Builder(LocalChatUpdateMsgInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.GenerateTime = message.GenerateTime;
    this.Message = message.Message;
  }

  public final LocalChatUpdateMsgInfo$Builder GenerateTime(Integer GenerateTime) {
    this.GenerateTime = GenerateTime;
    return this;
  }

  public final LocalChatUpdateMsgInfo$Builder Message(ByteString Message) {
    this.Message = Message;
    return this;
  }

  @Override
  public final LocalChatUpdateMsgInfo build() {
    return new LocalChatUpdateMsgInfo(this);
  }
}
