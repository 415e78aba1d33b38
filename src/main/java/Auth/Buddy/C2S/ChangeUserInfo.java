package Auth.Buddy.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ByteString;
import com.squareup.wire.ProtoField;

public final class ChangeUserInfo extends com.squareup.wire.Message {
  public static final String DEFAULT_NEWUNIQUEID = "";

  @ProtoField(tag = 1)
  public final ChangeUserInfo$ChangeInfo NewInfo;

  @ProtoField(tag = 2)
  public final ChangeUserInfo$ChangeInfoEx NewInfoEx;

  @ProtoField(tag = 3)
  public final ChangeUserInfo$ChangeSignature NewSignature;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String NewUniqueId;

  /** The profile photos, a LocalUserIconList, the first one the avatar. */
  @ProtoField(tag = 5, type = Datatype.BYTES)
  public final ByteString NewIconList;

  /** The profile fields (school, company, places, hobbies), a LocalUserExtraInfo. */
  @ProtoField(tag = 6, type = Datatype.BYTES)
  public final ByteString NewExtraInfo;

  ChangeUserInfo(ChangeUserInfo$Builder builder) {
    super(builder);
    this.NewInfo = builder.NewInfo;
    this.NewInfoEx = builder.NewInfoEx;
    this.NewSignature = builder.NewSignature;
    this.NewUniqueId = builder.NewUniqueId;
    this.NewIconList = builder.NewIconList;
    this.NewExtraInfo = builder.NewExtraInfo;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ChangeUserInfo)) {
      return false;
    }
    ChangeUserInfo o = (ChangeUserInfo) other;
    return equals(NewInfo, o.NewInfo)
        && equals(NewInfoEx, o.NewInfoEx)
        && equals(NewSignature, o.NewSignature)
        && equals(NewUniqueId, o.NewUniqueId)
        && equals(NewIconList, o.NewIconList)
        && equals(NewExtraInfo, o.NewExtraInfo);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (NewInfo != null ? NewInfo.hashCode() : 0);
      result = result * 37 + (NewInfoEx != null ? NewInfoEx.hashCode() : 0);
      result = result * 37 + (NewSignature != null ? NewSignature.hashCode() : 0);
      result = result * 37 + (NewUniqueId != null ? NewUniqueId.hashCode() : 0);
      result = result * 37 + (NewIconList != null ? NewIconList.hashCode() : 0);
      result = result * 37 + (NewExtraInfo != null ? NewExtraInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
