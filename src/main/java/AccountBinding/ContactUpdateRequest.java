package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class ContactUpdateRequest extends com.squareup.wire.Message {
  public static final String DEFAULT_PROVIDER = "";
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String provider;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 3, type = Datatype.INT32)
  public final Integer old_version;

  @ProtoField(tag = 4, label = Label.REPEATED)
  public final List<Contact> added_contacts;

  @ProtoField(tag = 5, label = Label.REPEATED)
  public final List<Contact> removed_contacts;

  ContactUpdateRequest(ContactUpdateRequest$Builder builder) {
    super(builder);
    this.provider = builder.provider;
    this.request_id = builder.request_id;
    this.old_version = builder.old_version;
    this.added_contacts = immutableCopyOf(builder.added_contacts);
    this.removed_contacts = immutableCopyOf(builder.removed_contacts);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ContactUpdateRequest)) {
      return false;
    }
    ContactUpdateRequest o = (ContactUpdateRequest) other;
    return equals(provider, o.provider)
        && equals(request_id, o.request_id)
        && equals(old_version, o.old_version)
        && equals(added_contacts, o.added_contacts)
        && equals(removed_contacts, o.removed_contacts);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (provider != null ? provider.hashCode() : 0);
      result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (old_version != null ? old_version.hashCode() : 0);
      result = result * 37 + (added_contacts != null ? added_contacts.hashCode() : 1);
      result = result * 37 + (removed_contacts != null ? removed_contacts.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
