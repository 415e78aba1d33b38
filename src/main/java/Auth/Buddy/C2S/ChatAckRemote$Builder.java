package Auth.Buddy.C2S;

import java.util.List;

public final class ChatAckRemote$Builder extends com.squareup.wire.Message.Builder<ChatAckRemote> {
  public Boolean IsSecondAck;
  public List<Chat2AckRemote> MsgPairs;

  public ChatAckRemote$Builder() {
  }

  public ChatAckRemote$Builder(ChatAckRemote message) {
    super(message);
    if (message == null) {
      return;
    }
    this.IsSecondAck = message.IsSecondAck;
    this.MsgPairs = message.MsgPairs == null ? null : new java.util.ArrayList<>(message.MsgPairs);
  }

  public final ChatAckRemote$Builder IsSecondAck(Boolean IsSecondAck) {
    this.IsSecondAck = IsSecondAck;
    return this;
  }

  public final ChatAckRemote$Builder MsgPairs(List<Chat2AckRemote> MsgPairs) {
    this.MsgPairs = MsgPairs;
    return this;
  }

  @Override
  public final ChatAckRemote build() {
    return new ChatAckRemote(this);
  }
}
