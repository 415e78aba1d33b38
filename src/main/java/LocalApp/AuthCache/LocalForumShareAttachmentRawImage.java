package LocalApp.AuthCache;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LocalForumShareAttachmentRawImage extends com.squareup.wire.Message {
  public static final String DEFAULT_FILENAME = "";

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String filename;

  LocalForumShareAttachmentRawImage(LocalForumShareAttachmentRawImage$Builder builder) {
    super(builder);
    this.filename = builder.filename;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LocalForumShareAttachmentRawImage)) {
      return false;
    }
    LocalForumShareAttachmentRawImage o = (LocalForumShareAttachmentRawImage) other;
    return equals(filename, o.filename);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (filename != null ? filename.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
