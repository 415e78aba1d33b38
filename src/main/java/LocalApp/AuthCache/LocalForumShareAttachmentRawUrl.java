package LocalApp.AuthCache;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LocalForumShareAttachmentRawUrl extends com.squareup.wire.Message {
  public static final String DEFAULT_URL = "";
  public static final String DEFAULT_THUMBURL = "";

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String url;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String thumbUrl;

  LocalForumShareAttachmentRawUrl(LocalForumShareAttachmentRawUrl$Builder builder) {
    super(builder);
    this.url = builder.url;
    this.thumbUrl = builder.thumbUrl;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LocalForumShareAttachmentRawUrl)) {
      return false;
    }
    LocalForumShareAttachmentRawUrl o = (LocalForumShareAttachmentRawUrl) other;
    return equals(url, o.url)
        && equals(thumbUrl, o.thumbUrl);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (url != null ? url.hashCode() : 0);
      result = result * 37 + (thumbUrl != null ? thumbUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
