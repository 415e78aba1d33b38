package Auth.C2S;

import com.squareup.wire.ByteString;

public final class OAuthLogin$Builder extends com.squareup.wire.Message.Builder<OAuthLogin> {
  public ByteString Password;
  public Integer ClientType;
  public String MachineId;
  public Integer SoftwareVersion;
  public ByteString OAuthInfo;
  public Boolean NotForceLogin;
  public ByteString DeviceId;
  public ByteString DeviceSignature;
  public Boolean IsNew;
  public Boolean NeedPhoneCall;
  public Integer Language;
  public Boolean VerifyOnly;
  public ByteString Token;

  public OAuthLogin$Builder() {
  }

  public OAuthLogin$Builder(OAuthLogin message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Password = message.Password;
    this.ClientType = message.ClientType;
    this.MachineId = message.MachineId;
    this.SoftwareVersion = message.SoftwareVersion;
    this.OAuthInfo = message.OAuthInfo;
    this.NotForceLogin = message.NotForceLogin;
    this.DeviceId = message.DeviceId;
    this.DeviceSignature = message.DeviceSignature;
    this.IsNew = message.IsNew;
    this.NeedPhoneCall = message.NeedPhoneCall;
    this.Language = message.Language;
    this.VerifyOnly = message.VerifyOnly;
    this.Token = message.Token;
  }

  public final OAuthLogin$Builder Password(ByteString Password) {
    this.Password = Password;
    return this;
  }

  public final OAuthLogin$Builder ClientType(Integer ClientType) {
    this.ClientType = ClientType;
    return this;
  }

  public final OAuthLogin$Builder MachineId(String MachineId) {
    this.MachineId = MachineId;
    return this;
  }

  public final OAuthLogin$Builder SoftwareVersion(Integer SoftwareVersion) {
    this.SoftwareVersion = SoftwareVersion;
    return this;
  }

  public final OAuthLogin$Builder OAuthInfo(ByteString OAuthInfo) {
    this.OAuthInfo = OAuthInfo;
    return this;
  }

  public final OAuthLogin$Builder NotForceLogin(Boolean NotForceLogin) {
    this.NotForceLogin = NotForceLogin;
    return this;
  }

  public final OAuthLogin$Builder DeviceId(ByteString DeviceId) {
    this.DeviceId = DeviceId;
    return this;
  }

  public final OAuthLogin$Builder DeviceSignature(ByteString DeviceSignature) {
    this.DeviceSignature = DeviceSignature;
    return this;
  }

  public final OAuthLogin$Builder IsNew(Boolean IsNew) {
    this.IsNew = IsNew;
    return this;
  }

  public final OAuthLogin$Builder NeedPhoneCall(Boolean NeedPhoneCall) {
    this.NeedPhoneCall = NeedPhoneCall;
    return this;
  }

  public final OAuthLogin$Builder Language(Integer Language) {
    this.Language = Language;
    return this;
  }

  public final OAuthLogin$Builder VerifyOnly(Boolean VerifyOnly) {
    this.VerifyOnly = VerifyOnly;
    return this;
  }

  public final OAuthLogin$Builder Token(ByteString Token) {
    this.Token = Token;
    return this;
  }

  @Override
  public final OAuthLogin build() {
    return new OAuthLogin(this);
  }
}
