/*
 * Gathers message_id and from_user_id for an IdInfo. Each setter stores its value and returns
 * this, and build hands the builder to the IdInfo constructor, which copies both fields without
 * checks.
 */
package RalriZo;

public final class IdInfo$Builder extends com.squareup.wire.Message.Builder<IdInfo> {
	public Long message_id;
	public Integer from_user_id;

	public IdInfo$Builder() {
	}

	/**
	 * A null message leaves both fields null, the same as the no-argument constructor.
	 */
	public IdInfo$Builder(IdInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		this.message_id = message.message_id;
		this.from_user_id = message.from_user_id;
	}

	public final IdInfo$Builder message_id(Long message_id) {
		this.message_id = message_id;
		return this;
	}

	public final IdInfo$Builder from_user_id(Integer from_user_id) {
		this.from_user_id = from_user_id;
		return this;
	}

	@Override
	public final IdInfo build() {
		// Setter calls made after this do not alter an IdInfo already built.
		return new IdInfo(this);
	}
}
