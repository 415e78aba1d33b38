package LocalApp.AuthCache;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LocalForumShareAttachment extends com.squareup.wire.Message {
  public static final String DEFAULT_TAG = "";
  public static final String DEFAULT_METAINFO = "";
  public static final ByteString DEFAULT_INFO = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String tag;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String metaInfo;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString info;

  LocalForumShareAttachment(LocalForumShareAttachment$Builder builder) {
    super(builder);
    this.tag = builder.tag;
    this.metaInfo = builder.metaInfo;
    this.info = builder.info;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LocalForumShareAttachment)) {
      return false;
    }
    LocalForumShareAttachment o = (LocalForumShareAttachment) other;
    return equals(tag, o.tag)
        && equals(metaInfo, o.metaInfo)
        && equals(info, o.info);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (tag != null ? tag.hashCode() : 0);
      result = result * 37 + (metaInfo != null ? metaInfo.hashCode() : 0);
      result = result * 37 + (info != null ? info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
