/*
 * Holds an unsigned 64-bit ID parsed from a hex string and prints it as unsigned decimal. The
 * constructor left-pads the hex to 16 digits, turns it into 8 bytes and packs them big-endian into
 * a long. toString puts a zero byte in front of those bytes so that BigInteger reads them as
 * positive, then caches the text. Equality and hashing use only the long.
 */
package com.veltenex.model;

import java.math.BigInteger;
import java.nio.ByteBuffer;

public final class Id64
{
	private final long value;
	/**
	 * Filled on the first toString call; it plays no part in equals or hashCode.
	 */
	private String cachedString;
	// Left-pads the hex string to 16 digits and converts it to 8 bytes.
	private static byte[] hexToBytes(String hex) {
		int length = hex.length();
		// More than 16 hex digits would not fit in 64 bits.
		if (length > 16)
			throw new RuntimeException("Max 64-bit unsigned numbers are supported.");
		else if (length < 16) {
			int need_zero_count = 16 - length;
			StringBuilder buff = new StringBuilder(); 
			for (int i = 0; i < need_zero_count; ++i) {
				buff.append('0');
			}
			hex = buff.append(hex).toString();
		}
		int count = hex.length();
		byte[] byte_ret = new byte[count / 2];
		for (int i = 0; i < count; i += 2) {
			// Each pair of digits gives one byte, high digit first; for example 'a' then 'f' gives
			// 0xAF.
			byte_ret[i / 2] = (byte) ((Character.digit(hex.charAt(i),16) << 4) + Character.digit(hex.charAt(i+1),16));
		}
		return byte_ret;
	}

	public Id64(String id) {
		byte[] data_buff = Id64.hexToBytes(id);
		long l = 0;
		// Masking with 0xFF stops sign extension, so a byte 0xFF adds 255 rather than -1;
		// data_buff[0] becomes the top 8 bits.
		l = (((long)data_buff[0] & 0xFF) << 56)
				|(((long)data_buff[1] & 0xFF) << 48)
				|(((long)data_buff[2] & 0xFF) << 40)
				|(((long)data_buff[3] & 0xFF) << 32)
				|(((long)data_buff[4] & 0xFF) << 24)
				|(((long)data_buff[5] & 0xFF) << 16)
				|(((long)data_buff[6] & 0xFF) << 8)
				|(((long)data_buff[7] & 0xFF) << 0);
		this.value = l;
	}

	public final long getValue() {
		return this.value;
	}

	@Override
	public final String toString() {
		if (this.cachedString == null)
		{
			// The leading zero byte makes BigInteger treat the value as positive, so a stored long
			// of -1 prints as 18446744073709551615.
			byte[] inData = new byte[9];
			inData[0] = (byte)0;
			ByteBuffer buff = ByteBuffer.allocate(8);
			buff.putLong(this.value);
			byte b[] = buff.array();
			System.arraycopy(b, 0, inData, 1, 8);
			this.cachedString = new BigInteger(inData).toString();
		}
		return this.cachedString;
	}

	@Override
	public final boolean equals(Object o) {
		return o instanceof Id64 && this.value == ((Id64)o).value;
	}

	@Override
	public final int hashCode() {
		// Folds the high and low 32 bits together with XOR, the same way Long.hashCode does.
		return (int) (this.value ^ (this.value >>> 32));
	}
}
