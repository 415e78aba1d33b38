package com.sellevel.discussion.local;

public final class ContactInfo$Builder extends com.squareup.wire.Message.Builder<ContactInfo> {
  public Integer userid;

  public ContactInfo$Builder() {
  }

  public ContactInfo$Builder(ContactInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.userid = message.userid;
  }

  public final ContactInfo$Builder userid(Integer userid) {
    this.userid = userid;
    return this;
  }

  @Override
  public final ContactInfo build() {
    return new ContactInfo(this);
  }
}
