package Auth.Buddy.Common;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class MultiFormatChatItem extends com.squareup.wire.Message {
  public static final String DEFAULT_FORMAT = "";
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String Format;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString Content;

  MultiFormatChatItem(MultiFormatChatItem$Builder builder) {
    super(builder);
    this.Format = builder.Format;
    this.Content = builder.Content;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof MultiFormatChatItem)) {
      return false;
    }
    MultiFormatChatItem o = (MultiFormatChatItem) other;
    return equals(Format, o.Format)
        && equals(Content, o.Content);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Format != null ? Format.hashCode() : 0);
      result = result * 37 + (Content != null ? Content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
