package LocalApp.AuthCache;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LocalGameImageRawInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_GAMEID = 0;
  public static final String DEFAULT_THUMBURL = "";
  public static final String DEFAULT_IMAGEURL = "";
  public static final String DEFAULT_OPENID = "";
  public static final String DEFAULT_MEDIATAGNAME = "";
  public static final String DEFAULT_MESSAGEEXT = "";

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer GameId;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String ThumbUrl;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String ImageUrl;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String OpenId;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String MediaTagName;

  @ProtoField(tag = 6, type = Datatype.STRING)
  public final String MessageExt;

  LocalGameImageRawInfo(LocalGameImageRawInfo$Builder builder) {
    super(builder);
    this.GameId = builder.GameId;
    this.ThumbUrl = builder.ThumbUrl;
    this.ImageUrl = builder.ImageUrl;
    this.OpenId = builder.OpenId;
    this.MediaTagName = builder.MediaTagName;
    this.MessageExt = builder.MessageExt;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LocalGameImageRawInfo)) {
      return false;
    }
    LocalGameImageRawInfo o = (LocalGameImageRawInfo) other;
    return equals(GameId, o.GameId)
        && equals(ThumbUrl, o.ThumbUrl)
        && equals(ImageUrl, o.ImageUrl)
        && equals(OpenId, o.OpenId)
        && equals(MediaTagName, o.MediaTagName)
        && equals(MessageExt, o.MessageExt);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (GameId != null ? GameId.hashCode() : 0);
      result = result * 37 + (ThumbUrl != null ? ThumbUrl.hashCode() : 0);
      result = result * 37 + (ImageUrl != null ? ImageUrl.hashCode() : 0);
      result = result * 37 + (OpenId != null ? OpenId.hashCode() : 0);
      result = result * 37 + (MediaTagName != null ? MediaTagName.hashCode() : 0);
      result = result * 37 + (MessageExt != null ? MessageExt.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
