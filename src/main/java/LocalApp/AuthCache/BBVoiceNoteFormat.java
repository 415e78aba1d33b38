package LocalApp.AuthCache;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * A recorded voice note as it is stored: its frames in order, each with its time (ms from the
 * start) and its encoded bytes.
 */
public final class BBVoiceNoteFormat extends com.squareup.wire.Message {
  public static final List<BBVoiceNoteItem> DEFAULT_ITEM = Collections.emptyList();

  @ProtoField(tag = 1, label = Label.REPEATED)
  public final List<BBVoiceNoteItem> Item;

  BBVoiceNoteFormat(Builder builder) {
    super(builder);
    this.Item = immutableCopyOf(builder.Item);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BBVoiceNoteFormat)) {
      return false;
    }
    return equals(Item, ((BBVoiceNoteFormat) other).Item);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    return result != 0 ? result : (hashCode = Item != null ? Item.hashCode() : 1);
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<BBVoiceNoteFormat> {
    public List<BBVoiceNoteItem> Item;

    public Builder() {
    }

    public final Builder Item(List<BBVoiceNoteItem> Item) {
      this.Item = Item;
      return this;
    }

    @Override
    public final BBVoiceNoteFormat build() {
      return new BBVoiceNoteFormat(this);
    }
  }

  public static final class BBVoiceNoteItem extends com.squareup.wire.Message {
    public static final Integer DEFAULT_TS = 0;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer Ts;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString Content;

    BBVoiceNoteItem(Builder builder) {
      super(builder);
      this.Ts = builder.Ts;
      this.Content = builder.Content;
    }

    @Override
    public final boolean equals(Object other) {
      if (other == this) {
        return true;
      }
      if (!(other instanceof BBVoiceNoteItem)) {
        return false;
      }
      BBVoiceNoteItem o = (BBVoiceNoteItem) other;
      return equals(Ts, o.Ts)
          && equals(Content, o.Content);
    }

    @Override
    public final int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = (Ts != null ? Ts.hashCode() : 0);
        result = result * 37 + (Content != null ? Content.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<BBVoiceNoteItem> {
      public Integer Ts;
      public ByteString Content;

      public Builder() {
      }

      public final Builder Ts(Integer Ts) {
        this.Ts = Ts;
        return this;
      }

      public final Builder Content(ByteString Content) {
        this.Content = Content;
        return this;
      }

      @Override
      public final BBVoiceNoteItem build() {
        return new BBVoiceNoteItem(this);
      }
    }
  }
}
