package com.sellevel.discussion.local;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class VoiceInfo extends com.squareup.wire.Message {
  public static final String DEFAULT_VOICEURL = "";
  public static final Integer DEFAULT_TIMELENGTH = 0;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String VoiceUrl;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer TimeLength;

  VoiceInfo(VoiceInfo$Builder builder) {
    super(builder);
    this.VoiceUrl = builder.VoiceUrl;
    this.TimeLength = builder.TimeLength;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof VoiceInfo)) {
      return false;
    }
    VoiceInfo o = (VoiceInfo) other;
    return equals(VoiceUrl, o.VoiceUrl)
        && equals(TimeLength, o.TimeLength);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (VoiceUrl != null ? VoiceUrl.hashCode() : 0);
      result = result * 37 + (TimeLength != null ? TimeLength.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
