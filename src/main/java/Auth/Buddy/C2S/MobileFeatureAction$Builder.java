package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;

public final class MobileFeatureAction$Builder extends com.squareup.wire.Message.Builder<MobileFeatureAction> {
  public String RequestId;
  public String Action;
  public Float Latitude;
  public Float Longitude;
  public ByteString Param;
  public Filters FilterInfo;

  public MobileFeatureAction$Builder() {
  }

  public MobileFeatureAction$Builder(MobileFeatureAction message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.Action = message.Action;
    this.Latitude = message.Latitude;
    this.Longitude = message.Longitude;
    this.Param = message.Param;
    this.FilterInfo = message.FilterInfo;
  }

  public final MobileFeatureAction$Builder RequestId(String RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final MobileFeatureAction$Builder Action(String Action) {
    this.Action = Action;
    return this;
  }

  public final MobileFeatureAction$Builder Latitude(Float Latitude) {
    this.Latitude = Latitude;
    return this;
  }

  public final MobileFeatureAction$Builder Longitude(Float Longitude) {
    this.Longitude = Longitude;
    return this;
  }

  public final MobileFeatureAction$Builder Param(ByteString Param) {
    this.Param = Param;
    return this;
  }

  public final MobileFeatureAction$Builder FilterInfo(Filters FilterInfo) {
    this.FilterInfo = FilterInfo;
    return this;
  }

  @Override
  public final MobileFeatureAction build() {
    return new MobileFeatureAction(this);
  }
}
