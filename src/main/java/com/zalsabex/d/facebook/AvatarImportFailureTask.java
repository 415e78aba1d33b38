/*
 * Runs when an avatar upload fails. It logs the avatar id and counts the image as finished without
 * adding its id, so the batch can only end in failure.
 */
package com.zalsabex.d.facebook;

import com.veltenex.util.Logger;

final class AvatarImportFailureTask implements Runnable {
	private Long avatarId;
	final FacebookAvatarImporter owner;

	AvatarImportFailureTask(FacebookAvatarImporter importer, Long avatarId2) {
		owner = importer;
		this.avatarId = avatarId2;
	}

	@Override
	public final void run() {
		Logger.errorFormat("fb image-avatar import failed %d", this.avatarId);
		owner.onImageDone();
	}

}
