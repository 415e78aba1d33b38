package com.veltenex.session;

final class StopCachesTask implements Runnable {
    final CacheTaskOwner owner;

    StopCachesTask(CacheTaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Clears the avatar manager, then requests the flake definition download; owner is only
        // stored.
        AvatarManager.getInstance().clear();
        FlakeManager.getInstance().downloadFlakeDefinition();
    }
}
