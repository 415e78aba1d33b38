/*
 * Accumulates ContactListResponse fields through chained setters, each storing its argument and
 * returning this builder, and build then turns them into the message. Seeding from an existing
 * message copies all four of its fields.
 */
package AccountBinding;

import com.squareup.wire.Message.Builder;

import java.util.List;

public final class ContactListResponse$Builder extends Builder<ContactListResponse>
{
  public Integer version;
  public List<Buddy> contacts;
  public String provider;
  public List<Integer> deleted_buddy;
  
  public ContactListResponse$Builder() {}
  
  public ContactListResponse$Builder(ContactListResponse paramContactListResponse)
  {
    super(paramContactListResponse);
    if (paramContactListResponse != null)
    {
      this.version = paramContactListResponse.version;
      // Copied into a new ArrayList so that editing this list leaves the source message untouched;
      // a null list stays null.
      this.contacts = paramContactListResponse.contacts == null ? null : new java.util.ArrayList<>(paramContactListResponse.contacts);
      this.provider = paramContactListResponse.provider;
      this.deleted_buddy = paramContactListResponse.deleted_buddy == null ? null : new java.util.ArrayList<>(paramContactListResponse.deleted_buddy);
    }
  }
  
  /**
   * Keeps the caller's list itself, not a copy, so changes made to it before build are seen.
   */
  public final ContactListResponse$Builder contacts(List<Buddy> paramList)
  {
    this.contacts = paramList;
    return this;
  }
  
  public final ContactListResponse$Builder deleted_buddy(List<Integer> paramList)
  {
    this.deleted_buddy = paramList;
    return this;
  }
  
  @Override
  public final ContactListResponse build()
  {
    // Throws if the required version is still null.
    checkRequiredFields();
    return new ContactListResponse(this);
  }
  
  public final ContactListResponse$Builder provider(String paramString)
  {
    this.provider = paramString;
    return this;
  }
  
  public final ContactListResponse$Builder version(Integer paramInteger)
  {
    this.version = paramInteger;
    return this;
  }
}
