package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;

public final class ChatInfo2$Builder extends com.squareup.wire.Message.Builder<ChatInfo2> {
  public Integer UserId;
  public Long MsgId;
  public Integer type;
  public ByteString Message;
  public String MetaTag;
  public String SubMetaTag;
  public ByteString Options;

  public ChatInfo2$Builder() {
  }

  public ChatInfo2$Builder(ChatInfo2 message) {
    super(message);
    if (message == null) {
      return;
    }
    this.UserId = message.UserId;
    this.MsgId = message.MsgId;
    this.type = message.type;
    this.Message = message.Message;
    this.MetaTag = message.MetaTag;
    this.SubMetaTag = message.SubMetaTag;
    this.Options = message.Options;
  }

  public final ChatInfo2$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  public final ChatInfo2$Builder MsgId(Long MsgId) {
    this.MsgId = MsgId;
    return this;
  }

  public final ChatInfo2$Builder type(Integer type) {
    this.type = type;
    return this;
  }

  public final ChatInfo2$Builder Message(ByteString Message) {
    this.Message = Message;
    return this;
  }

  public final ChatInfo2$Builder MetaTag(String MetaTag) {
    this.MetaTag = MetaTag;
    return this;
  }

  public final ChatInfo2$Builder SubMetaTag(String SubMetaTag) {
    this.SubMetaTag = SubMetaTag;
    return this;
  }

  public final ChatInfo2$Builder Options(ByteString Options) {
    this.Options = Options;
    return this;
  }

  @Override
  public final ChatInfo2 build() {
    return new ChatInfo2(this);
  }
}
