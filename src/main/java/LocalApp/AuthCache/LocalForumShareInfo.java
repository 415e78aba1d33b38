package LocalApp.AuthCache;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LocalForumShareInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_BARID = 0;
  public static final Long DEFAULT_THREADID = 0L;
  public static final Long DEFAULT_POSTID = 0L;
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_CONTENT = "";
  public static final String DEFAULT_BARCOVERIMGID = "";
  public static final String DEFAULT_COUNTRYCODE = "";
  public static final List<LocalForumShareAttachment> DEFAULT_ATTACHMENT = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer barid;

  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long threadid;

  @ProtoField(tag = 3, type = Datatype.INT64)
  public final Long postid;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String title;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String content;

  @ProtoField(tag = 6, type = Datatype.STRING)
  public final String barCoverImgID;

  @ProtoField(tag = 7, type = Datatype.STRING)
  public final String countryCode;

  @ProtoField(tag = 8, label = Label.REPEATED)
  public final List<LocalForumShareAttachment> attachment;

  LocalForumShareInfo(LocalForumShareInfo$Builder builder) {
    super(builder);
    this.barid = builder.barid;
    this.threadid = builder.threadid;
    this.postid = builder.postid;
    this.title = builder.title;
    this.content = builder.content;
    this.barCoverImgID = builder.barCoverImgID;
    this.countryCode = builder.countryCode;
    this.attachment = immutableCopyOf(builder.attachment);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LocalForumShareInfo)) {
      return false;
    }
    LocalForumShareInfo o = (LocalForumShareInfo) other;
    return equals(barid, o.barid)
        && equals(threadid, o.threadid)
        && equals(postid, o.postid)
        && equals(title, o.title)
        && equals(content, o.content)
        && equals(barCoverImgID, o.barCoverImgID)
        && equals(countryCode, o.countryCode)
        && equals(attachment, o.attachment);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (barid != null ? barid.hashCode() : 0);
      result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
      result = result * 37 + (postid != null ? postid.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (barCoverImgID != null ? barCoverImgID.hashCode() : 0);
      result = result * 37 + (countryCode != null ? countryCode.hashCode() : 0);
      result = result * 37 + (attachment != null ? attachment.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
