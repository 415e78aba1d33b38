package com.sellevel.discussion.local;

public final class VoiceInfo$Builder extends com.squareup.wire.Message.Builder<VoiceInfo> {
  public String VoiceUrl;
  public Integer TimeLength;

  public VoiceInfo$Builder() {
  }

  public VoiceInfo$Builder(VoiceInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.VoiceUrl = message.VoiceUrl;
    this.TimeLength = message.TimeLength;
  }

  public final VoiceInfo$Builder VoiceUrl(String VoiceUrl) {
    this.VoiceUrl = VoiceUrl;
    return this;
  }

  public final VoiceInfo$Builder TimeLength(Integer TimeLength) {
    this.TimeLength = TimeLength;
    return this;
  }

  @Override
  public final VoiceInfo build() {
    return new VoiceInfo(this);
  }
}
