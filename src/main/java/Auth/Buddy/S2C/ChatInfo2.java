package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ChatInfo2 extends com.squareup.wire.Message {
  public static final Integer DEFAULT_FROMID = 0;
  public static final Long DEFAULT_MSGID = 0L;
  public static final Integer DEFAULT_TYPE = 0;
  public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;
  public static final String DEFAULT_METATAG = "";
  public static final String DEFAULT_SUBMETATAG = "";
  public static final ByteString DEFAULT_OPTIONS = ByteString.EMPTY;
  public static final Integer DEFAULT_TIMESTAMP = 0;
  public static final Integer DEFAULT_FLAGS = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer FromId;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long MsgId;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer type;

  @ProtoField(tag = 4, type = Datatype.BYTES)
  public final ByteString Message;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String MetaTag;

  @ProtoField(tag = 6, type = Datatype.STRING)
  public final String SubMetaTag;

  @ProtoField(tag = 7, type = Datatype.BYTES)
  public final ByteString Options;

  @ProtoField(tag = 8, type = Datatype.INT32)
  public final Integer Timestamp;

  @ProtoField(tag = 9, type = Datatype.INT32)
  public final Integer flags;

  ChatInfo2(ChatInfo2$Builder builder) {
    super(builder);
    this.FromId = builder.FromId;
    this.MsgId = builder.MsgId;
    this.type = builder.type;
    this.Message = builder.Message;
    this.MetaTag = builder.MetaTag;
    this.SubMetaTag = builder.SubMetaTag;
    this.Options = builder.Options;
    this.Timestamp = builder.Timestamp;
    this.flags = builder.flags;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ChatInfo2)) {
      return false;
    }
    ChatInfo2 o = (ChatInfo2) other;
    return equals(FromId, o.FromId)
        && equals(MsgId, o.MsgId)
        && equals(type, o.type)
        && equals(Message, o.Message)
        && equals(MetaTag, o.MetaTag)
        && equals(SubMetaTag, o.SubMetaTag)
        && equals(Options, o.Options)
        && equals(Timestamp, o.Timestamp)
        && equals(flags, o.flags);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (FromId != null ? FromId.hashCode() : 0);
      result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (Message != null ? Message.hashCode() : 0);
      result = result * 37 + (MetaTag != null ? MetaTag.hashCode() : 0);
      result = result * 37 + (SubMetaTag != null ? SubMetaTag.hashCode() : 0);
      result = result * 37 + (Options != null ? Options.hashCode() : 0);
      result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
      result = result * 37 + (flags != null ? flags.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
