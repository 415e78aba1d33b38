/*
 * Records one uploaded avatar id on the importer and then counts that image as finished. The add
 * must come first, because the final count compares the list size with the total.
 */
package com.zalsabex.d.facebook;

final class AddAvatarIdTask implements Runnable {
	private Long avatarId;
	final FacebookAvatarImporter owner;

	AddAvatarIdTask(FacebookAvatarImporter importer, Long avatarId2) {
		owner = importer;
		this.avatarId = avatarId2;
	}

	@Override
	public final void run() {
		owner.avatarIds.add(avatarId);
		owner.onImageDone();
	}

}
