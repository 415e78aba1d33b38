package AccountBinding;

import com.squareup.wire.ByteString;

public final class ContactUpdateRequest$Builder extends com.squareup.wire.Message.Builder<ContactUpdateRequest> {
  public String provider;
  public ByteString request_id;

  public ContactUpdateRequest$Builder() {
  }

  public ContactUpdateRequest$Builder(ContactUpdateRequest message) {
    super(message);
    if (message == null) {
      return;
    }
    this.provider = message.provider;
    this.request_id = message.request_id;
  }

  public final ContactUpdateRequest$Builder provider(String provider) {
    this.provider = provider;
    return this;
  }

  public final ContactUpdateRequest$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  @Override
  public final ContactUpdateRequest build() {
    return new ContactUpdateRequest(this);
  }
}
