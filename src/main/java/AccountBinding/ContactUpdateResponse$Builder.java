package AccountBinding;

import com.squareup.wire.ByteString;
import java.util.List;

public final class ContactUpdateResponse$Builder extends com.squareup.wire.Message.Builder<ContactUpdateResponse> {
  public Integer version;
  public ByteString request_id;
  public List<Buddy> added_buddies;
  public List<Buddy> buddy_requests;
  public List<Buddy> existing_buddies;

  public ContactUpdateResponse$Builder() {
  }

  public ContactUpdateResponse$Builder(ContactUpdateResponse message) {
    super(message);
    if (message == null) {
      return;
    }
    this.version = message.version;
    this.request_id = message.request_id;
    this.added_buddies = message.added_buddies == null ? null : new java.util.ArrayList<>(message.added_buddies);
    this.buddy_requests = message.buddy_requests == null ? null : new java.util.ArrayList<>(message.buddy_requests);
    this.existing_buddies = message.existing_buddies == null ? null : new java.util.ArrayList<>(message.existing_buddies);
  }

  public final ContactUpdateResponse$Builder version(Integer version) {
    this.version = version;
    return this;
  }

  public final ContactUpdateResponse$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final ContactUpdateResponse$Builder added_buddies(List<Buddy> added_buddies) {
    this.added_buddies = added_buddies;
    return this;
  }

  public final ContactUpdateResponse$Builder buddy_requests(List<Buddy> buddy_requests) {
    this.buddy_requests = buddy_requests;
    return this;
  }

  public final ContactUpdateResponse$Builder existing_buddies(List<Buddy> existing_buddies) {
    this.existing_buddies = existing_buddies;
    return this;
  }

  @Override
  public final ContactUpdateResponse build() {
    return new ContactUpdateResponse(this);
  }
}
