package com.sellevel.discussion.C2S;

/**
 * Sub-command 9: the list of the sender's discussions.
 */
public final class RequestMyDiscussion extends com.squareup.wire.Message {
  RequestMyDiscussion(RequestMyDiscussion$Builder builder) {
    super(builder);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof RequestMyDiscussion)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return 0;
  }
}
