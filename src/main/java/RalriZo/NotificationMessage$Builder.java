/*
 * Mutable builder for NotificationMessage with one public field and one chaining setter for each
 * message field. build() passes the builder to the message's package-private constructor, which
 * copies all thirteen fields. Setters store the argument as given, null included, and check
 * nothing.
 */
package RalriZo;

import com.squareup.wire.ByteString;

public final class NotificationMessage$Builder extends com.squareup.wire.Message.Builder<NotificationMessage> {
	public String subject;
	public Integer action_type;
	public Integer content_type;
	public ByteString content;
	public String receiver;
	public Integer para_user_id;
	public Long para_did;
	public Long para_clubid;
	public String service;
	public String sound;
	public Integer ios_version;
	public Integer android_version;
	public String parameter;

	public NotificationMessage$Builder() {
	}

	/**
	 * A null message gives an empty builder. Otherwise every field, including the content bytes
	 * and the strings, is shared by reference with the source message.
	 */
	public NotificationMessage$Builder(NotificationMessage message) {
		super(message);
		if (message == null) {
			return;
		}
		this.subject = message.subject;
		this.action_type = message.action_type;
		this.content_type = message.content_type;
		this.content = message.content;
		this.receiver = message.receiver;
		this.para_user_id = message.para_user_id;
		this.para_did = message.para_did;
		this.para_clubid = message.para_clubid;
		this.service = message.service;
		this.sound = message.sound;
		this.ios_version = message.ios_version;
		this.android_version = message.android_version;
		this.parameter = message.parameter;
	}

	/**
	 * Each setter overwrites its field and returns this, so calls chain, and repeated calls for
	 * one field keep only the last value.
	 */
	public final NotificationMessage$Builder subject(String subject) {
		this.subject = subject;
		return this;
	}

	public final NotificationMessage$Builder action_type(Integer action_type) {
		this.action_type = action_type;
		return this;
	}

	public final NotificationMessage$Builder content_type(Integer content_type) {
		this.content_type = content_type;
		return this;
	}

	public final NotificationMessage$Builder content(ByteString content) {
		this.content = content;
		return this;
	}

	public final NotificationMessage$Builder receiver(String receiver) {
		this.receiver = receiver;
		return this;
	}

	public final NotificationMessage$Builder para_user_id(Integer para_user_id) {
		this.para_user_id = para_user_id;
		return this;
	}

	public final NotificationMessage$Builder para_did(Long para_did) {
		this.para_did = para_did;
		return this;
	}

	public final NotificationMessage$Builder para_clubid(Long para_clubid) {
		this.para_clubid = para_clubid;
		return this;
	}

	public final NotificationMessage$Builder service(String service) {
		this.service = service;
		return this;
	}

	public final NotificationMessage$Builder sound(String sound) {
		this.sound = sound;
		return this;
	}

	public final NotificationMessage$Builder ios_version(Integer ios_version) {
		this.ios_version = ios_version;
		return this;
	}

	public final NotificationMessage$Builder android_version(
			Integer android_version) {
		this.android_version = android_version;
		return this;
	}

	public final NotificationMessage$Builder parameter(String parameter) {
		this.parameter = parameter;
		return this;
	}

	/**
	 * The builder stays usable after build(). Setting a field later does not change messages
	 * already built, because each one captured the field references when it was constructed.
	 */
	@Override
	public final NotificationMessage build() {
		return new NotificationMessage(this);
	}
}
