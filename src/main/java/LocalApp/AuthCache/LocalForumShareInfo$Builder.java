package LocalApp.AuthCache;

import java.util.List;

public final class LocalForumShareInfo$Builder extends com.squareup.wire.Message.Builder<LocalForumShareInfo> {
  public Integer barid;
  public Long threadid;
  public Long postid;
  public String title;
  public String content;
  public String barCoverImgID;
  public String countryCode;
  public List<LocalForumShareAttachment> attachment;

  public LocalForumShareInfo$Builder() {
  }

  public LocalForumShareInfo$Builder(LocalForumShareInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.barid = message.barid;
    this.threadid = message.threadid;
    this.postid = message.postid;
    this.title = message.title;
    this.content = message.content;
    this.barCoverImgID = message.barCoverImgID;
    this.countryCode = message.countryCode;
    this.attachment = message.attachment == null ? null : new java.util.ArrayList<>(message.attachment);
  }

  public final LocalForumShareInfo$Builder barid(Integer barid) {
    this.barid = barid;
    return this;
  }

  public final LocalForumShareInfo$Builder threadid(Long threadid) {
    this.threadid = threadid;
    return this;
  }

  public final LocalForumShareInfo$Builder postid(Long postid) {
    this.postid = postid;
    return this;
  }

  public final LocalForumShareInfo$Builder title(String title) {
    this.title = title;
    return this;
  }

  public final LocalForumShareInfo$Builder content(String content) {
    this.content = content;
    return this;
  }

  public final LocalForumShareInfo$Builder barCoverImgID(String barCoverImgID) {
    this.barCoverImgID = barCoverImgID;
    return this;
  }

  public final LocalForumShareInfo$Builder countryCode(String countryCode) {
    this.countryCode = countryCode;
    return this;
  }

  public final LocalForumShareInfo$Builder attachment(List<LocalForumShareAttachment> attachment) {
    this.attachment = attachment;
    return this;
  }

  @Override
  public final LocalForumShareInfo build() {
    return new LocalForumShareInfo(this);
  }
}
