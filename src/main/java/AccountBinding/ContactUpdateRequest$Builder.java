package AccountBinding;

import com.squareup.wire.ByteString;

import java.util.List;

public final class ContactUpdateRequest$Builder extends com.squareup.wire.Message.Builder<ContactUpdateRequest> {
  public String provider;
  public ByteString request_id;
  public Integer old_version;
  public List<Contact> added_contacts;
  public List<Contact> removed_contacts;

  public ContactUpdateRequest$Builder() {
  }

  public ContactUpdateRequest$Builder(ContactUpdateRequest message) {
    super(message);
    if (message == null) {
      return;
    }
    this.provider = message.provider;
    this.request_id = message.request_id;
    this.old_version = message.old_version;
    this.added_contacts = message.added_contacts == null ? null : new java.util.ArrayList<>(message.added_contacts);
    this.removed_contacts = message.removed_contacts == null ? null : new java.util.ArrayList<>(message.removed_contacts);
  }

  public final ContactUpdateRequest$Builder provider(String provider) {
    this.provider = provider;
    return this;
  }

  public final ContactUpdateRequest$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final ContactUpdateRequest$Builder old_version(Integer old_version) {
    this.old_version = old_version;
    return this;
  }

  public final ContactUpdateRequest$Builder added_contacts(List<Contact> added_contacts) {
    this.added_contacts = added_contacts;
    return this;
  }

  public final ContactUpdateRequest$Builder removed_contacts(List<Contact> removed_contacts) {
    this.removed_contacts = removed_contacts;
    return this;
  }

  @Override
  public final ContactUpdateRequest build() {
    return new ContactUpdateRequest(this);
  }
}
