/*
 * Immutable protobuf message for a notification, holding string, integer, 64-bit and byte fields
 * and built only from NotificationMessage$Builder. The constructor copies each builder field
 * unchanged, so unset fields are null, not the DEFAULT_ values. equals and hashCode cover all
 * thirteen fields. Message holds an instance of this type in its noti field, so Message's equality
 * and hash depend on these.
 */
package RalriZo;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class NotificationMessage extends com.squareup.wire.Message {

	/**
	 * Defaults for fields absent from encoded data: strings default to empty, numbers to zero and
	 * content to empty bytes.
	 */
	public static final String DEFAULT_SUBJECT = "";

	public static final Integer DEFAULT_ACTION_TYPE = 0;

	public static final Integer DEFAULT_CONTENT_TYPE = 0;

	public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

	public static final String DEFAULT_RECEIVER = "";

	public static final Integer DEFAULT_PARA_USER_ID = 0;

	public static final Long DEFAULT_PARA_DID = 0L;

	public static final Long DEFAULT_PARA_CLUBID = 0L;

	public static final String DEFAULT_SERVICE = "";

	public static final String DEFAULT_SOUND = "";

	public static final Integer DEFAULT_IOS_VERSION = 0;

	public static final Integer DEFAULT_ANDROID_VERSION = 0;

	public static final String DEFAULT_PARAMETER = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String subject;

	@ProtoField(tag = 2, type = Datatype.INT32)
	public final Integer action_type;

	@ProtoField(tag = 3, type = Datatype.INT32)
	public final Integer content_type;

	@ProtoField(tag = 4, type = Datatype.BYTES)
	public final ByteString content;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public final String receiver;

	@ProtoField(tag = 6, type = Datatype.INT32)
	public final Integer para_user_id;

	@ProtoField(tag = 7, type = Datatype.INT64)
	public final Long para_did;

	/**
	 * para_clubid carries tag 12 although it is declared between tags 7 and 8. Tags, not
	 * declaration order, identify fields in encoded data, so these numbers must stay fixed for
	 * existing bytes to decode.
	 */
	@ProtoField(tag = 12, type = Datatype.INT64)
	public final Long para_clubid;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public final String service;

	@ProtoField(tag = 9, type = Datatype.STRING)
	public final String sound;

	@ProtoField(tag = 10, type = Datatype.INT32)
	public final Integer ios_version;

	@ProtoField(tag = 11, type = Datatype.INT32)
	public final Integer android_version;

	/**
	 * parameter has tag 13, the highest here. A new field needs a tag that none of the thirteen
	 * existing fields uses.
	 */
	@ProtoField(tag = 13, type = Datatype.STRING)
	public final String parameter;

	NotificationMessage(NotificationMessage$Builder builder) {
		super(builder);
		this.subject = builder.subject;
		this.action_type = builder.action_type;
		this.content_type = builder.content_type;
		this.content = builder.content;
		this.receiver = builder.receiver;
		this.para_user_id = builder.para_user_id;
		this.para_did = builder.para_did;
		this.para_clubid = builder.para_clubid;
		this.service = builder.service;
		this.sound = builder.sound;
		this.ios_version = builder.ios_version;
		this.android_version = builder.android_version;
		this.parameter = builder.parameter;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof NotificationMessage)) {
			return false;
		}
		NotificationMessage o = (NotificationMessage) other;
		// The && chain stops at the first field that differs. Field order affects only how much is
		// compared, not the result.
		return equals(subject, o.subject) && equals(action_type, o.action_type)
				&& equals(content_type, o.content_type)
				&& equals(content, o.content) && equals(receiver, o.receiver)
				&& equals(para_user_id, o.para_user_id)
				&& equals(para_did, o.para_did)
				&& equals(para_clubid, o.para_clubid)
				&& equals(service, o.service) && equals(sound, o.sound)
				&& equals(ios_version, o.ios_version)
				&& equals(android_version, o.android_version)
				&& equals(parameter, o.parameter);
	}

	@Override
	public final int hashCode() {
		// Same fold as the other messages (result*37 + field hash, with null as 0), run over all
		// thirteen fields in declaration order. Example: with subject "" and every other field
		// null, each step adds 0 and the result is 0. Because 0 is the "not yet computed" marker,
		// that hash is recalculated on every call.
		int result = hashCode;
		if (result == 0) {
			result = subject != null ? subject.hashCode() : 0;
			result = result * 37
					+ (action_type != null ? action_type.hashCode() : 0);
			result = result * 37
					+ (content_type != null ? content_type.hashCode() : 0);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (receiver != null ? receiver.hashCode() : 0);
			result = result * 37
					+ (para_user_id != null ? para_user_id.hashCode() : 0);
			result = result * 37 + (para_did != null ? para_did.hashCode() : 0);
			result = result * 37
					+ (para_clubid != null ? para_clubid.hashCode() : 0);
			result = result * 37 + (service != null ? service.hashCode() : 0);
			result = result * 37 + (sound != null ? sound.hashCode() : 0);
			result = result * 37
					+ (ios_version != null ? ios_version.hashCode() : 0);
			result = result * 37
					+ (android_version != null ? android_version.hashCode()
							: 0);
			result = result * 37 + (parameter != null ? parameter.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
