package Auth.Buddy.C2S;

import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class Filters extends com.squareup.wire.Message {
  public static final Integer DEFAULT_GENDER = 0;
  public static final Integer DEFAULT_AGEMIN = 0;
  public static final Integer DEFAULT_AGEMAX = 0;
  public static final Integer DEFAULT_RELATIONSHIP = 0;

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer Gender;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer AgeMin;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer AgeMax;

  @ProtoField(tag = 4, type = Datatype.INT32)
  public final Integer RelationShip;

  Filters(Filters$Builder builder) {
    super(builder);
    this.Gender = builder.Gender;
    this.AgeMin = builder.AgeMin;
    this.AgeMax = builder.AgeMax;
    this.RelationShip = builder.RelationShip;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof Filters)) {
      return false;
    }
    Filters o = (Filters) other;
    return equals(Gender, o.Gender)
        && equals(AgeMin, o.AgeMin)
        && equals(AgeMax, o.AgeMax)
        && equals(RelationShip, o.RelationShip);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (Gender != null ? Gender.hashCode() : 0);
      result = result * 37 + (AgeMin != null ? AgeMin.hashCode() : 0);
      result = result * 37 + (AgeMax != null ? AgeMax.hashCode() : 0);
      result = result * 37 + (RelationShip != null ? RelationShip.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
