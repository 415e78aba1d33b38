package Auth.Buddy.Common;

import com.squareup.wire.ByteString;

public final class MultiFormatChatItem$Builder extends com.squareup.wire.Message.Builder<MultiFormatChatItem> {
  public String Format;
  public ByteString Content;

  public MultiFormatChatItem$Builder() {
  }

  public MultiFormatChatItem$Builder(MultiFormatChatItem message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Format = message.Format;
    this.Content = message.Content;
  }

  public final MultiFormatChatItem$Builder Format(String Format) {
    this.Format = Format;
    return this;
  }

  public final MultiFormatChatItem$Builder Content(ByteString Content) {
    this.Content = Content;
    return this;
  }

  @Override
  public final MultiFormatChatItem build() {
    return new MultiFormatChatItem(this);
  }
}
