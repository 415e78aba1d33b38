package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class OAuthLogin extends com.squareup.wire.Message {
  public static final ByteString DEFAULT_PASSWORD = ByteString.EMPTY;
  public static final Integer DEFAULT_CLIENTTYPE = 0;
  public static final String DEFAULT_MACHINEID = "";
  public static final Integer DEFAULT_SOFTWAREVERSION = 0;
  public static final ByteString DEFAULT_OAUTHINFO = ByteString.EMPTY;
  public static final Boolean DEFAULT_NOTFORCELOGIN = false;
  public static final ByteString DEFAULT_DEVICEID = ByteString.EMPTY;
  public static final ByteString DEFAULT_DEVICESIGNATURE = ByteString.EMPTY;
  public static final Boolean DEFAULT_ISNEW = false;
  public static final Boolean DEFAULT_NEEDPHONECALL = false;
  public static final Integer DEFAULT_LANGUAGE = 0;
  public static final Boolean DEFAULT_VERIFYONLY = false;
  public static final ByteString DEFAULT_TOKEN = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString Password;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer ClientType;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String MachineId;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer SoftwareVersion;

  @ProtoField(tag = 5, type = Datatype.BYTES)
  public final ByteString OAuthInfo;

  @ProtoField(tag = 6, type = Datatype.BOOL)
  public final Boolean NotForceLogin;

  @ProtoField(tag = 7, type = Datatype.BYTES)
  public final ByteString DeviceId;

  @ProtoField(tag = 8, type = Datatype.BYTES)
  public final ByteString DeviceSignature;

  @ProtoField(tag = 9, type = Datatype.BOOL)
  public final Boolean IsNew;

  @ProtoField(tag = 10, type = Datatype.BOOL)
  public final Boolean NeedPhoneCall;

  @ProtoField(tag = 11, type = Datatype.INT32)
  public final Integer Language;

  @ProtoField(tag = 12, type = Datatype.BOOL)
  public final Boolean VerifyOnly;

  @ProtoField(tag = 13, type = Datatype.BYTES)
  public final ByteString Token;

  OAuthLogin(OAuthLogin$Builder builder) {
    super(builder);
    this.Password = builder.Password;
    this.ClientType = builder.ClientType;
    this.MachineId = builder.MachineId;
    this.SoftwareVersion = builder.SoftwareVersion;
    this.OAuthInfo = builder.OAuthInfo;
    this.NotForceLogin = builder.NotForceLogin;
    this.DeviceId = builder.DeviceId;
    this.DeviceSignature = builder.DeviceSignature;
    this.IsNew = builder.IsNew;
    this.NeedPhoneCall = builder.NeedPhoneCall;
    this.Language = builder.Language;
    this.VerifyOnly = builder.VerifyOnly;
    this.Token = builder.Token;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof OAuthLogin)) {
      return false;
    }
    OAuthLogin o = (OAuthLogin) other;
    return equals(Password, o.Password)
        && equals(ClientType, o.ClientType)
        && equals(MachineId, o.MachineId)
        && equals(SoftwareVersion, o.SoftwareVersion)
        && equals(OAuthInfo, o.OAuthInfo)
        && equals(NotForceLogin, o.NotForceLogin)
        && equals(DeviceId, o.DeviceId)
        && equals(DeviceSignature, o.DeviceSignature)
        && equals(IsNew, o.IsNew)
        && equals(NeedPhoneCall, o.NeedPhoneCall)
        && equals(Language, o.Language)
        && equals(VerifyOnly, o.VerifyOnly)
        && equals(Token, o.Token);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Password != null ? Password.hashCode() : 0);
      result = result * 37 + (ClientType != null ? ClientType.hashCode() : 0);
      result = result * 37 + (MachineId != null ? MachineId.hashCode() : 0);
      result = result * 37 + (SoftwareVersion != null ? SoftwareVersion.hashCode() : 0);
      result = result * 37 + (OAuthInfo != null ? OAuthInfo.hashCode() : 0);
      result = result * 37 + (NotForceLogin != null ? NotForceLogin.hashCode() : 0);
      result = result * 37 + (DeviceId != null ? DeviceId.hashCode() : 0);
      result = result * 37 + (DeviceSignature != null ? DeviceSignature.hashCode() : 0);
      result = result * 37 + (IsNew != null ? IsNew.hashCode() : 0);
      result = result * 37 + (NeedPhoneCall != null ? NeedPhoneCall.hashCode() : 0);
      result = result * 37 + (Language != null ? Language.hashCode() : 0);
      result = result * 37 + (VerifyOnly != null ? VerifyOnly.hashCode() : 0);
      result = result * 37 + (Token != null ? Token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
