package Auth.Buddy.C2S;

public final class GetMyLikes$Builder extends com.squareup.wire.Message.Builder<GetMyLikes> {
  public Integer Version;

  public GetMyLikes$Builder() {
  }

  public GetMyLikes$Builder(GetMyLikes message) {
    super(message);
    if (message == null) {
      return;
    }
    this.Version = message.Version;
  }

  public final GetMyLikes$Builder Version(Integer Version) {
    this.Version = Version;
    return this;
  }

  @Override
  public final GetMyLikes build() {
    return new GetMyLikes(this);
  }
}
