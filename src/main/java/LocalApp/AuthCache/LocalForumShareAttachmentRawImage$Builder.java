package LocalApp.AuthCache;

public final class LocalForumShareAttachmentRawImage$Builder extends com.squareup.wire.Message.Builder<LocalForumShareAttachmentRawImage> {
  public String filename;

  public LocalForumShareAttachmentRawImage$Builder() {
  }

  public LocalForumShareAttachmentRawImage$Builder(LocalForumShareAttachmentRawImage message) {
    super(message);
    if (message == null) {
      return;
    }
    this.filename = message.filename;
  }

  public final LocalForumShareAttachmentRawImage$Builder filename(String filename) {
    this.filename = filename;
    return this;
  }

  @Override
  public final LocalForumShareAttachmentRawImage build() {
    return new LocalForumShareAttachmentRawImage(this);
  }
}
