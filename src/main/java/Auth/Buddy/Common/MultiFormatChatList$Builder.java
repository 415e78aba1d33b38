package Auth.Buddy.Common;

import java.util.List;

public final class MultiFormatChatList$Builder extends com.squareup.wire.Message.Builder<MultiFormatChatList> {
  public List<MultiFormatChatItem> ChatItems;

  public MultiFormatChatList$Builder() {
  }

  public MultiFormatChatList$Builder(MultiFormatChatList message) {
    super(message);
    if (message == null) {
      return;
    }
    this.ChatItems = message.ChatItems == null ? null : new java.util.ArrayList<>(message.ChatItems);
  }

  public final MultiFormatChatList$Builder ChatItems(List<MultiFormatChatItem> ChatItems) {
    this.ChatItems = ChatItems;
    return this;
  }

  @Override
  public final MultiFormatChatList build() {
    return new MultiFormatChatList(this);
  }
}
