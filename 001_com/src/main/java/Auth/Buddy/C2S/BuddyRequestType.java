package Auth.Buddy.C2S;

import com.squareup.wire.ProtoEnum;

public enum BuddyRequestType {
  @ProtoEnum(0) Type0,
  @ProtoEnum(1) Type1,
  @ProtoEnum(2) Type2,
  @ProtoEnum(3) Type3,
  @ProtoEnum(4) Type4,
  @ProtoEnum(5) Type5,
  @ProtoEnum(6) Type6,
  @ProtoEnum(7) Type7,
  @ProtoEnum(8) Type8,
  @ProtoEnum(9) Type9,
  @ProtoEnum(10) Type10,
  @ProtoEnum(11) Others
}
