package Auth.Buddy.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

public final class ChatAckRemote extends com.squareup.wire.Message {
  public static final Boolean DEFAULT_ISSECONDACK = false;
  public static final List<Chat2AckRemote> DEFAULT_MSGPAIRS = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.BOOL)
  public final Boolean IsSecondAck;

  @ProtoField(tag = 2, label = Label.REPEATED)
  public final List<Chat2AckRemote> MsgPairs;

  ChatAckRemote(ChatAckRemote$Builder builder) {
    super(builder);
    this.IsSecondAck = builder.IsSecondAck;
    this.MsgPairs = immutableCopyOf(builder.MsgPairs);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ChatAckRemote)) {
      return false;
    }
    ChatAckRemote o = (ChatAckRemote) other;
    return equals(IsSecondAck, o.IsSecondAck)
        && equals(MsgPairs, o.MsgPairs);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (IsSecondAck != null ? IsSecondAck.hashCode() : 0);
      result = result * 37 + (MsgPairs != null ? MsgPairs.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
