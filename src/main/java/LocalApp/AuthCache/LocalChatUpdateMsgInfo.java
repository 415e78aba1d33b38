package LocalApp.AuthCache;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LocalChatUpdateMsgInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_GENERATETIME = 0;
  public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer GenerateTime;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString Message;

  LocalChatUpdateMsgInfo(LocalChatUpdateMsgInfo$Builder builder) {
    super(builder);
    this.GenerateTime = builder.GenerateTime;
    this.Message = builder.Message;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LocalChatUpdateMsgInfo)) {
      return false;
    }
    LocalChatUpdateMsgInfo o = (LocalChatUpdateMsgInfo) other;
    return equals(GenerateTime, o.GenerateTime)
        && equals(Message, o.Message);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (GenerateTime != null ? GenerateTime.hashCode() : 0);
      result = result * 37 + (Message != null ? Message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
