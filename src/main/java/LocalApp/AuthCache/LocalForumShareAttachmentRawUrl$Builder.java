package LocalApp.AuthCache;

public final class LocalForumShareAttachmentRawUrl$Builder extends com.squareup.wire.Message.Builder<LocalForumShareAttachmentRawUrl> {
  public String url;
  public String thumbUrl;

  public LocalForumShareAttachmentRawUrl$Builder() {
  }

  public LocalForumShareAttachmentRawUrl$Builder(LocalForumShareAttachmentRawUrl message) {
    super(message);
    if (message == null) {
      return;
    }
    this.url = message.url;
    this.thumbUrl = message.thumbUrl;
  }

  public final LocalForumShareAttachmentRawUrl$Builder url(String url) {
    this.url = url;
    return this;
  }

  public final LocalForumShareAttachmentRawUrl$Builder thumbUrl(String thumbUrl) {
    this.thumbUrl = thumbUrl;
    return this;
  }

  @Override
  public final LocalForumShareAttachmentRawUrl build() {
    return new LocalForumShareAttachmentRawUrl(this);
  }
}
