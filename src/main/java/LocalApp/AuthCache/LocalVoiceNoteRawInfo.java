package LocalApp.AuthCache;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LocalVoiceNoteRawInfo extends com.squareup.wire.Message {
  public static final String DEFAULT_NAME = "";
  public static final Integer DEFAULT_VOICELENGTH = 0;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String Name;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer VoiceLength;

  LocalVoiceNoteRawInfo(LocalVoiceNoteRawInfo$Builder builder) {
    super(builder);
    this.Name = builder.Name;
    this.VoiceLength = builder.VoiceLength;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LocalVoiceNoteRawInfo)) {
      return false;
    }
    LocalVoiceNoteRawInfo o = (LocalVoiceNoteRawInfo) other;
    return equals(Name, o.Name)
        && equals(VoiceLength, o.VoiceLength);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Name != null ? Name.hashCode() : 0);
      result = result * 37 + (VoiceLength != null ? VoiceLength.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
