package LocalApp.AuthCache;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LocalMessageOptionsInfo extends com.squareup.wire.Message {
  public static final Integer DEFAULT_WHISPERDURATION = 0;
  public static final String DEFAULT_APPKEY = "";
  public static final Integer DEFAULT_ANIMATIONID = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer WhisperDuration;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String AppKey;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer AnimationId;

  LocalMessageOptionsInfo(LocalMessageOptionsInfo$Builder builder) {
    super(builder);
    this.WhisperDuration = builder.WhisperDuration;
    this.AppKey = builder.AppKey;
    this.AnimationId = builder.AnimationId;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LocalMessageOptionsInfo)) {
      return false;
    }
    LocalMessageOptionsInfo o = (LocalMessageOptionsInfo) other;
    return equals(WhisperDuration, o.WhisperDuration)
        && equals(AppKey, o.AppKey)
        && equals(AnimationId, o.AnimationId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (WhisperDuration != null ? WhisperDuration.hashCode() : 0);
      result = result * 37 + (AppKey != null ? AppKey.hashCode() : 0);
      result = result * 37 + (AnimationId != null ? AnimationId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
