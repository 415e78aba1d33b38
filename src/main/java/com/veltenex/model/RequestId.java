/*
 * Wraps a 64-bit request ID. It can be made at random or read from a decimal string, a long, a
 * UTF-8 decimal ByteString or 8 big-endian bytes. It is written back as bytes, as decimal text or
 * as a ByteString. Equality uses only the long value.
 */
package com.veltenex.model;

import com.squareup.wire.ByteString;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public final class RequestId
{
	private long value;
 	
	public RequestId() {
		super();
		
		UUID u = UUID.randomUUID();
		// XORs the two halves of a random UUID into one long, then negates a negative result.
		this.value = u.getMostSignificantBits()^u.getLeastSignificantBits();
		if (this.value < 0)
			this.value = -this.value;
	}

	public RequestId(String dec_value) {
		super();
		value = Long.parseLong(dec_value);
	}

	public RequestId( long value ) {
		super();
		this.value = value;
	}

	public RequestId(ByteString value)
	{
		super();
		try {
			String dec_value = new String(value.toByteArray(), "UTF-8");
			this.value = Long.parseLong(dec_value);
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a standard charset on the platform, so this catch is not expected to run.
			throw RequestId.<RuntimeException>rethrow(e);
		} 
	}

	public RequestId(byte[] value) {
		// Any other length leaves the value at 0.
		if ( value.length == 8 ) {
			this.value = RequestId.fromBytes(value);
		}
	}

	private static long fromBytes(byte[] data) {
		long l = 0;
		for (int i = 0; i < 8; ++i) {
			// data[0] goes to the top byte, so fromBytes and toBytes undo each other.
			l |= ((long) (data[i] & 0xFF)) << ((7-i)*8);
		}
		return l;
	}

	public final byte[] toBytes() {
		byte[] data = new byte[8];
		for (int i = 0; i < 8; ++i) {
			data[i] = (byte) (value >>> ((7-i)*8));
		}
		return data;
	}

	@Override
	public final String toString() {
		return "BBRequestId" + '{' 
			+ "m_rawValue=" + value + ", " 
			+ "longvalue=" + value
			+ '}';
	}

	public final String toDecimalString() {
		return new Long(this.value).toString();
	}

	public final ByteString toByteString() {
		// Encodes the decimal text rather than the 8 raw bytes; digits and the minus sign encode
		// the same in UTF-8, so the ByteString constructor reads the value back.
		return ByteString.of(this.toDecimalString().getBytes());
    }

	@Override
	public final boolean equals(Object o) {
		return ( this == o || ( !(o instanceof RequestId) ? false : ( ( this.value ) != ((RequestId) o ).value ? false : true) ) );
	}
	
	public long getValue() {
		return this.value;
	}

	@Override
	public final int hashCode() {
		// Takes the remainder after dividing by Integer.MAX_VALUE; for example 2147483648 gives 1.
		// Equal values always give equal hashes.
		return (int) (this.value % Integer.MAX_VALUE);
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
