/*
 * Describes a media attachment by image and thumbnail names, label, timestamp, type, and hidden
 * and single flags, and carries it between components in two forms. toTransferString and
 * fromTransferString use a semicolon-separated, URL-encoded line holding thumb, image, hidden,
 * type and label. toBundle and fromBundle use an Android Bundle holding image, thumb, label,
 * timestamp and single. Neither form carries every field, so a round trip through one form loses
 * the fields the other holds.
 */
package com.veltenex.model;

import android.os.Bundle;

import com.veltenex.config.BBITransferable;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.util.Logger;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;

public final class TransferMedia
implements BBITransferable
{
	private String imageName;
	private String thumbName;
	private boolean hidden;
	private long timestamp;
	private int type;
	private boolean single = false;

	public final long getTimestamp() {
		return this.timestamp;
	}
	public final void setType(int type) {
		this.type = type;
	}
	public final boolean isSendable() {
		// Types 1, 2 and 6 are not sendable; every other value is, including the default 0.
		return ( (this.type != 6 && this.type != 2 && this.type != 1) );
	}
	public final String getThumbName() {
		return this.thumbName;
	}
	public final void setThumbName(String thumbName) {
		this.thumbName = thumbName;
	}
	public final String getImageName() {
		return this.imageName;
	}
	public final void setImageName(String imageName) {
		this.imageName = imageName;
	}
	/** A picture named by its web address (not a file-server name) is shown in place. */
	public final boolean isInlineImage() {
		return imageName != null && imageName.startsWith("http");
	}
	public final String getImageUrl() {
		ImagePathResolver resolver = ImagePathResolver.getInstance();
		// The stored name is passed to ImagePathResolver as it is; getThumbUrl below does the same
		// for the thumbnail name.
		return resolver.getImageFile(imageName);
	}
	public final String getThumbUrl() {
		ImagePathResolver resolver = ImagePathResolver.getInstance();
		return resolver.getThumbFile(thumbName);
	}
	public final boolean equals(Object o) {
		TransferMedia other;
		if ( !(o instanceof TransferMedia) ) {
			return false;
		}

		other = (TransferMedia) o;
		// Only thumb name, image name and timestamp are compared; type, label and the flags are
		// ignored.
		return (other.thumbName.equals(thumbName) 
			&& other.imageName.equals(imageName)
			&& other.timestamp == this.timestamp);
	}
	@Override
	public final int hashCode() {
		// Hashes the same three fields that equals compares, and counts a null name as 0.
		int h = thumbName == null ? 0 : thumbName.hashCode();
		h = 31 * h + (imageName == null ? 0 : imageName.hashCode());
		return 31 * h + (int) (timestamp ^ (timestamp >>> 32));
	}
	public final boolean isHidden() {
		return this.hidden;
	}
	public final void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	private String label = "";
	@Override
	public final String toTransferString() {
		// Nulls are replaced with empty strings in the fields themselves, so calling this method
		// changes the object before encoding.
		if ( label == null )
			label = "";
		if ( thumbName == null )
			thumbName = "";
		if ( imageName == null )
			imageName = "";
		// Each text part is URL-encoded, so a ';' inside a name becomes %3B and cannot split the
		// line. For example thumb t, image i, not hidden, type 3 and an empty label give
		// t;i;false;3;.
		return String.format(Locale.US, "%s;%s;%s;%s;%s", URLEncoder.encode(thumbName), URLEncoder.encode(imageName), String.valueOf(hidden), String.valueOf(type), URLEncoder.encode(label));
	}

	@Override
	public final void fromTransferString(String str) {
		// split drops trailing empty strings, so the line t;i;false;3; yields four tokens and the
		// label keeps its current value.
		String[] tokens = str.split(";");
		// With fewer than four tokens the fields stay unchanged and only a log line is written.
		if ( tokens.length < 4 ) {
			Logger.info("tokens size is smaller than 4");
		} else {
			thumbName = URLDecoder.decode( tokens[0] );
			imageName = URLDecoder.decode( tokens[1] );
			hidden = Boolean.parseBoolean( tokens[2] );
			// A non-numeric type token throws NumberFormatException.
			type = Integer.parseInt( tokens[3] );
		}
		// A fifth token is the label; with six or more tokens the label is left as it is.
		if ( tokens.length == 5 ) {
			label = URLDecoder.decode( tokens[4] );
		}
	}

	public final Bundle toBundle() {
		Bundle bnd = new Bundle();
		// Keys must match those read in fromBundle; type and hidden are not written, so fromBundle
		// keeps the object's current values for them.
		bnd.putString("image_name_bundle", this.imageName);
		bnd.putString("thumb_name_bundle", this.thumbName);
		bnd.putString("is_tag", this.label);
		bnd.putLong("ithumb_timestamp", this.timestamp);
		bnd.putBoolean("is_single", this.single);
		return bnd;
	}

	public final void fromBundle(Bundle bnd) {
		// A missing key gives null, 0 or false and overwrites the current value; a null label
		// later becomes empty in toTransferString.
		this.imageName = bnd.getString("image_name_bundle");
		this.thumbName = bnd.getString("thumb_name_bundle");
		this.label = bnd.getString("is_tag");
		this.timestamp = bnd.getLong("ithumb_timestamp");
		this.single = bnd.getBoolean("is_single");
	}

	@Override
	public final int getTag() {
		return 1;
	}
	public final String getLabel() {
		return label;
	}
	public final void setLabel(String label) {
		this.label = label;
	}
	public final void setSingle(boolean single) {
		this.single = single;
	}
	public final boolean isSingle() {
		return this.single;
	}
	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
