package LocalApp.AuthCache;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LocalStickerRawInfo extends com.squareup.wire.Message {
  public static final String DEFAULT_STICKERURL = "";

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String stickerURL;

  LocalStickerRawInfo(LocalStickerRawInfo$Builder builder) {
    super(builder);
    this.stickerURL = builder.stickerURL;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LocalStickerRawInfo)) {
      return false;
    }
    LocalStickerRawInfo o = (LocalStickerRawInfo) other;
    return equals(stickerURL, o.stickerURL);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (stickerURL != null ? stickerURL.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
