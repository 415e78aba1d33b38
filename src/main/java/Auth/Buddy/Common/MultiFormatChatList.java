package Auth.Buddy.Common;

import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MultiFormatChatList extends com.squareup.wire.Message {
  public static final List<MultiFormatChatItem> DEFAULT_CHATITEMS = Collections.emptyList();

  @ProtoField(tag = 1, label = Label.REPEATED)
  public final List<MultiFormatChatItem> ChatItems;

  MultiFormatChatList(MultiFormatChatList$Builder builder) {
    super(builder);
    this.ChatItems = immutableCopyOf(builder.ChatItems);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof MultiFormatChatList)) {
      return false;
    }
    MultiFormatChatList o = (MultiFormatChatList) other;
    return equals(ChatItems, o.ChatItems);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (ChatItems != null ? ChatItems.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
