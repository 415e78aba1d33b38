package LocalApp.AuthCache;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LocalWebRawInfo extends com.squareup.wire.Message {
  public static final String DEFAULT_DATA = "";
  public static final Integer DEFAULT_FORWARDING = 0;
  public static final Integer DEFAULT_LAYOUT = 0;
  public static final String DEFAULT_TAG = "";
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_THUMBURL = "";
  public static final String DEFAULT_TEXT = "";

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String Data;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer Forwarding;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer Layout;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String Tag;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String Title;

  @ProtoField(tag = 6, type = Datatype.STRING)
  public final String ThumbURL;

  @ProtoField(tag = 7, type = Datatype.STRING)
  public final String Text;

  LocalWebRawInfo(LocalWebRawInfo$Builder builder) {
    super(builder);
    this.Data = builder.Data;
    this.Forwarding = builder.Forwarding;
    this.Layout = builder.Layout;
    this.Tag = builder.Tag;
    this.Title = builder.Title;
    this.ThumbURL = builder.ThumbURL;
    this.Text = builder.Text;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LocalWebRawInfo)) {
      return false;
    }
    LocalWebRawInfo o = (LocalWebRawInfo) other;
    return equals(Data, o.Data)
        && equals(Forwarding, o.Forwarding)
        && equals(Layout, o.Layout)
        && equals(Tag, o.Tag)
        && equals(Title, o.Title)
        && equals(ThumbURL, o.ThumbURL)
        && equals(Text, o.Text);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Data != null ? Data.hashCode() : 0);
      result = result * 37 + (Forwarding != null ? Forwarding.hashCode() : 0);
      result = result * 37 + (Layout != null ? Layout.hashCode() : 0);
      result = result * 37 + (Tag != null ? Tag.hashCode() : 0);
      result = result * 37 + (Title != null ? Title.hashCode() : 0);
      result = result * 37 + (ThumbURL != null ? ThumbURL.hashCode() : 0);
      result = result * 37 + (Text != null ? Text.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
