package LocalApp.AuthCache;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LocalMediaNetInfo extends com.squareup.wire.Message {
  public static final String DEFAULT_PATH = "";
  public static final ByteString DEFAULT_THUMB = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String Path;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString Thumb;

  LocalMediaNetInfo(LocalMediaNetInfo$Builder builder) {
    super(builder);
    this.Path = builder.Path;
    this.Thumb = builder.Thumb;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LocalMediaNetInfo)) {
      return false;
    }
    LocalMediaNetInfo o = (LocalMediaNetInfo) other;
    return equals(Path, o.Path)
        && equals(Thumb, o.Thumb);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Path != null ? Path.hashCode() : 0);
      result = result * 37 + (Thumb != null ? Thumb.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
