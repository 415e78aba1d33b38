package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ContactUpdateResponse extends com.squareup.wire.Message {
  public static final Integer DEFAULT_VERSION = 0;
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final List<Buddy> DEFAULT_ADDED_BUDDIES = Collections.emptyList();
  public static final List<Buddy> DEFAULT_BUDDY_REQUESTS = Collections.emptyList();
  public static final List<Buddy> DEFAULT_EXISTING_BUDDIES = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer version;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(tag = 3, label = Label.REPEATED)
  public final List<Buddy> added_buddies;

  @ProtoField(tag = 4, label = Label.REPEATED)
  public final List<Buddy> buddy_requests;

  @ProtoField(tag = 5, label = Label.REPEATED)
  public final List<Buddy> existing_buddies;

  ContactUpdateResponse(ContactUpdateResponse$Builder builder) {
    super(builder);
    this.version = builder.version;
    this.request_id = builder.request_id;
    this.added_buddies = immutableCopyOf(builder.added_buddies);
    this.buddy_requests = immutableCopyOf(builder.buddy_requests);
    this.existing_buddies = immutableCopyOf(builder.existing_buddies);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ContactUpdateResponse)) {
      return false;
    }
    ContactUpdateResponse o = (ContactUpdateResponse) other;
    return equals(version, o.version)
        && equals(request_id, o.request_id)
        && equals(added_buddies, o.added_buddies)
        && equals(buddy_requests, o.buddy_requests)
        && equals(existing_buddies, o.existing_buddies);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (version != null ? version.hashCode() : 0);
      result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (added_buddies != null ? added_buddies.hashCode() : 0);
      result = result * 37 + (buddy_requests != null ? buddy_requests.hashCode() : 0);
      result = result * 37 + (existing_buddies != null ? existing_buddies.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
