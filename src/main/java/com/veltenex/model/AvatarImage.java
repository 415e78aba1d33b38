package com.veltenex.model;

/**
 * One picture of the user's profile, by its avatar id; needsUpload marks one added on this device
 * that the server does not have yet.
 */
public final class AvatarImage {
    public final long id;

    public final boolean needsUpload;

    public AvatarImage(long id) {
        this(id, false);
    }

    public AvatarImage(long id, boolean needsUpload) {
        this.id = id;
        this.needsUpload = needsUpload;
    }
}
