/*
 * Holds an immutable message with a required version, repeated contacts, a provider string and
 * repeated deleted_buddy integers, filled only from its builder. Value equality and the cached
 * hash both run over these four fields in tag order.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ContactListResponse
  extends Message
{
  /**
   * The constructor does not apply these defaults, so an unset field stays null.
   */
  public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
  public static final String DEFAULT_PROVIDER = "";
  public static final List<Buddy> DEFAULT_CONTACTS;
  public static final List<Integer> DEFAULT_DELETED_BUDDY = Collections.emptyList();
  @ProtoField(tag=1, type=Datatype.INT32, label=Label.REQUIRED)
  public final Integer version;
  @ProtoField(tag=2, label=Label.REPEATED)
  public final List<Buddy> contacts;
  @ProtoField(tag=3, type=Datatype.STRING)
  public final String provider;
  @ProtoField(tag=4, type=Datatype.INT32, label=Label.REPEATED)
  public final List<Integer> deleted_buddy;
  
  static
  {
    DEFAULT_CONTACTS = Collections.emptyList();
  }
  
  ContactListResponse(ContactListResponse$Builder paramBuilder)
  {
    super(paramBuilder);
    this.version = paramBuilder.version;
    // Lists pass through immutableCopyOf instead of keeping the builder's reference, so later
    // builder edits do not change this message.
    this.contacts = immutableCopyOf(paramBuilder.contacts);
    this.provider = paramBuilder.provider;
    this.deleted_buddy = immutableCopyOf(paramBuilder.deleted_buddy);
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    boolean bool = true;
    if (paramObject != this)
    {
      if (!(paramObject instanceof ContactListResponse))
      {
        bool = false;
      }
      else
      {
        paramObject = (ContactListResponse)paramObject;
        // Fields are compared in tag order with the inherited null-safe equals, and the first
        // mismatch decides; a null argument or one of another type fails the instanceof check.
        if (!equals(this.version, ((ContactListResponse)paramObject).version)) {
          bool = false;
        } else if (!equals(this.contacts, ((ContactListResponse)paramObject).contacts)) {
          bool = false;
        } else if (!equals(this.provider, ((ContactListResponse)paramObject).provider)) {
          bool = false;
        } else if (!equals(this.deleted_buddy, ((ContactListResponse)paramObject).deleted_buddy)) {
          bool = false;
        }
      }
    }
    return bool;
  }
  
  // Computed once and cached in the inherited hashCode field.
  @Override
  public final int hashCode()
  {
    int k = this.hashCode;
    int i = k;
    int j;
    if (k == 0)
    {
      j = 0;
      if (this.version != null) {
        j = this.version.hashCode();
      }
      // Each field's hash, or 0 for null, is added and then multiplied by 37; for example, version
      // 1 with the rest null gives ((1*37)*37)*37 = 50653.
      k = j * 37;
      if (this.contacts != null) {
        j = this.contacts.hashCode();
      } else {
        j = 0;
      }
      j = (k + j) * 37;
      if (this.provider != null) {
        k = this.provider.hashCode();
      } else {
        k = 0;
      }
      k = (j + k) * 37;
      if (this.deleted_buddy != null) {
        j = this.deleted_buddy.hashCode();
      } else {
        j = 0;
      }
      // A result of 0 cannot be told apart from the not-yet-computed state, so it is recalculated
      // on every call.
      this.hashCode = (k + j);
      i = this.hashCode;
    }
    return i;
  }
}
