package LocalApp.AuthCache;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LocalGameFormattedRawInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_GAMEID = 0;
  public static final String DEFAULT_URL = "";
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_DETAIL = "";
  public static final String DEFAULT_THUMBURL = "";
  public static final String DEFAULT_OPENID = "";
  public static final String DEFAULT_MEDIATAGNAME = "";
  public static final String DEFAULT_MESSAGEEXT = "";

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer GameId;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String Url;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String Title;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String Detail;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String ThumbUrl;

  @ProtoField(tag = 6, type = Datatype.STRING)
  public final String OpenId;

  @ProtoField(tag = 7, type = Datatype.STRING)
  public final String MediaTagName;

  @ProtoField(tag = 8, type = Datatype.STRING)
  public final String MessageExt;

  LocalGameFormattedRawInfo(LocalGameFormattedRawInfo$Builder builder) {
    super(builder);
    this.GameId = builder.GameId;
    this.Url = builder.Url;
    this.Title = builder.Title;
    this.Detail = builder.Detail;
    this.ThumbUrl = builder.ThumbUrl;
    this.OpenId = builder.OpenId;
    this.MediaTagName = builder.MediaTagName;
    this.MessageExt = builder.MessageExt;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LocalGameFormattedRawInfo)) {
      return false;
    }
    LocalGameFormattedRawInfo o = (LocalGameFormattedRawInfo) other;
    return equals(GameId, o.GameId)
        && equals(Url, o.Url)
        && equals(Title, o.Title)
        && equals(Detail, o.Detail)
        && equals(ThumbUrl, o.ThumbUrl)
        && equals(OpenId, o.OpenId)
        && equals(MediaTagName, o.MediaTagName)
        && equals(MessageExt, o.MessageExt);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (GameId != null ? GameId.hashCode() : 0);
      result = result * 37 + (Url != null ? Url.hashCode() : 0);
      result = result * 37 + (Title != null ? Title.hashCode() : 0);
      result = result * 37 + (Detail != null ? Detail.hashCode() : 0);
      result = result * 37 + (ThumbUrl != null ? ThumbUrl.hashCode() : 0);
      result = result * 37 + (OpenId != null ? OpenId.hashCode() : 0);
      result = result * 37 + (MediaTagName != null ? MediaTagName.hashCode() : 0);
      result = result * 37 + (MessageExt != null ? MessageExt.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
