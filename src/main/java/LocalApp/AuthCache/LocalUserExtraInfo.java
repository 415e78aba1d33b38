package LocalApp.AuthCache;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LocalUserExtraInfo extends com.squareup.wire.Message {
  public static final String DEFAULT_COMPANY = "";
  public static final String DEFAULT_SCHOOL = "";
  public static final String DEFAULT_PLACES = "";
  public static final String DEFAULT_HOBBY = "";

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String company;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String school;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String places;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public final String hobby;

  LocalUserExtraInfo(LocalUserExtraInfo$Builder builder) {
    super(builder);
    this.company = builder.company;
    this.school = builder.school;
    this.places = builder.places;
    this.hobby = builder.hobby;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof LocalUserExtraInfo)) {
      return false;
    }
    LocalUserExtraInfo o = (LocalUserExtraInfo) other;
    return equals(company, o.company) && equals(school, o.school) && equals(places, o.places)
        && equals(hobby, o.hobby);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = company != null ? company.hashCode() : 0;
      result = result * 37 + (school != null ? school.hashCode() : 0);
      result = result * 37 + (places != null ? places.hashCode() : 0);
      result = result * 37 + (hobby != null ? hobby.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
