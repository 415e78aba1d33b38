package LocalApp.AuthCache;

import com.squareup.wire.ByteString;

public final class LocalForumShareAttachment$Builder extends com.squareup.wire.Message.Builder<LocalForumShareAttachment> {
  public String tag;
  public String metaInfo;
  public ByteString info;

  public LocalForumShareAttachment$Builder() {
  }

  public LocalForumShareAttachment$Builder(LocalForumShareAttachment message) {
    super(message);
    if (message == null) {
      return;
    }
    this.tag = message.tag;
    this.metaInfo = message.metaInfo;
    this.info = message.info;
  }

  public final LocalForumShareAttachment$Builder tag(String tag) {
    this.tag = tag;
    return this;
  }

  public final LocalForumShareAttachment$Builder metaInfo(String metaInfo) {
    this.metaInfo = metaInfo;
    return this;
  }

  public final LocalForumShareAttachment$Builder info(ByteString info) {
    this.info = info;
    return this;
  }

  @Override
  public final LocalForumShareAttachment build() {
    return new LocalForumShareAttachment(this);
  }
}
