/*
 * Row view for BuddyCell that inflates the look-around item layout and keeps references to its
 * labels and icons for BuddyCell to fill. The references are assigned in createContentView while
 * the base constructor runs. For that reason these fields must keep having no initializers; an
 * initializer would run afterwards and reset them to null. On detach the inline menu host is
 * emptied and hidden.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBTrimmedTextView;

final class BuddyItemView extends BTContactBaseItemUIView {
	/**
	 * Set after the base constructor returns, so it is still null while createContentView runs.
	 */
	final BuddyCell owner;
	TextView nameLabel;
	TextView signatureLabel;
	TextView genderLabel;
	ImageView clubIcon;
	ImageView forumIcon;
	TextView distanceLabel;
	private ImageView likeIcon;
	BBAvatarControl2 avatar;
	ImageView buzzIcon;
	
	BuddyItemView(BuddyCell owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	protected final View createContentView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View sectionContainer = inflater.inflate(R.layout.bt_look_around_item, null);

		avatar = (BBAvatarControl2) sectionContainer.findViewById(R.id.userAvatar);
		signatureLabel = (TextView) sectionContainer.findViewById(R.id.userSignature);
		nameLabel = (BBTrimmedTextView) sectionContainer.findViewById(R.id.username);
		distanceLabel = (TextView) sectionContainer.findViewById(R.id.distance);
		genderLabel = (TextView) sectionContainer.findViewById(R.id.gender);
		clubIcon = (ImageView) sectionContainer.findViewById(R.id.club);

		forumIcon = (ImageView) sectionContainer.findViewById(R.id.bt_forum_status);
		likeIcon = (ImageView) sectionContainer.findViewById(R.id.like_status);
		buzzIcon = (ImageView) sectionContainer.findViewById(R.id.public_buzz_status);

		return sectionContainer;
	}

	@Override
	protected final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Runs after the base detach, so a reattached view starts with no menu showing.
		this.getMenuHost().removeAllViews();
		this.getMenuHost().setVisibility(View.GONE);

	}
}
