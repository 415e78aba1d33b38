package Auth.Buddy.C2S;

public final class LookAroundCursor$Builder extends com.squareup.wire.Message.Builder<LookAroundCursor> {
  public Integer index;
  public Integer Limit;

  public LookAroundCursor$Builder() {
  }

  public final LookAroundCursor$Builder index(Integer index) {
    this.index = index;
    return this;
  }

  public final LookAroundCursor$Builder Limit(Integer Limit) {
    this.Limit = Limit;
    return this;
  }

  @Override
  public final LookAroundCursor build() {
    return new LookAroundCursor(this);
  }
}
