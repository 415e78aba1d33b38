package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;

public final class AddBuddyResult$Builder extends com.squareup.wire.Message.Builder<AddBuddyResult> {
  public Integer UserId;
  public Integer Action;
  public BuddyRequestType Type;
  public Integer SubType;
  public ByteString RequestId;

  public AddBuddyResult$Builder() {
  }

  public AddBuddyResult$Builder(AddBuddyResult message) {
    super(message);
    if (message == null) {
      return;
    }
    this.UserId = message.UserId;
    this.Action = message.Action;
    this.Type = message.Type;
    this.SubType = message.SubType;
    this.RequestId = message.RequestId;
  }

  public final AddBuddyResult$Builder UserId(Integer UserId) {
    this.UserId = UserId;
    return this;
  }

  public final AddBuddyResult$Builder Action(Integer Action) {
    this.Action = Action;
    return this;
  }

  public final AddBuddyResult$Builder Type(BuddyRequestType Type) {
    this.Type = Type;
    return this;
  }

  public final AddBuddyResult$Builder SubType(Integer SubType) {
    this.SubType = SubType;
    return this;
  }

  public final AddBuddyResult$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  @Override
  public final AddBuddyResult build() {
    return new AddBuddyResult(this);
  }
}
