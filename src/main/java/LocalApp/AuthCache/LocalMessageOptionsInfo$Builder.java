package LocalApp.AuthCache;

public final class LocalMessageOptionsInfo$Builder extends com.squareup.wire.Message.Builder<LocalMessageOptionsInfo> {
  public Integer WhisperDuration;
  public String AppKey;
  public Integer AnimationId;

  public LocalMessageOptionsInfo$Builder() {
  }

  public LocalMessageOptionsInfo$Builder(LocalMessageOptionsInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.WhisperDuration = message.WhisperDuration;
    this.AppKey = message.AppKey;
    this.AnimationId = message.AnimationId;
  }

  public final LocalMessageOptionsInfo$Builder WhisperDuration(Integer WhisperDuration) {
    this.WhisperDuration = WhisperDuration;
    return this;
  }

  public final LocalMessageOptionsInfo$Builder AppKey(String AppKey) {
    this.AppKey = AppKey;
    return this;
  }

  public final LocalMessageOptionsInfo$Builder AnimationId(Integer AnimationId) {
    this.AnimationId = AnimationId;
    return this;
  }

  @Override
  public final LocalMessageOptionsInfo build() {
    return new LocalMessageOptionsInfo(this);
  }
}
