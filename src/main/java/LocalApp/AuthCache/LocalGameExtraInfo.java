package LocalApp.AuthCache;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LocalGameExtraInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_GAMEID = 0;
  public static final String DEFAULT_OPENID = "";
  public static final String DEFAULT_MEDIATAGNAME = "";
  public static final String DEFAULT_MESSAGEEXT = "";

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer GameId;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String OpenId;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String MediaTagName;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String MessageExt;

  LocalGameExtraInfo(LocalGameExtraInfo$Builder builder) {
    super(builder);
    this.GameId = builder.GameId;
    this.OpenId = builder.OpenId;
    this.MediaTagName = builder.MediaTagName;
    this.MessageExt = builder.MessageExt;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LocalGameExtraInfo)) {
      return false;
    }
    LocalGameExtraInfo o = (LocalGameExtraInfo) other;
    return equals(GameId, o.GameId)
        && equals(OpenId, o.OpenId)
        && equals(MediaTagName, o.MediaTagName)
        && equals(MessageExt, o.MessageExt);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (GameId != null ? GameId.hashCode() : 0);
      result = result * 37 + (OpenId != null ? OpenId.hashCode() : 0);
      result = result * 37 + (MediaTagName != null ? MediaTagName.hashCode() : 0);
      result = result * 37 + (MessageExt != null ? MessageExt.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
