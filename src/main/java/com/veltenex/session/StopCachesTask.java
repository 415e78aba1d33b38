/*
 * Clears AvatarManager's cache, then asks FlakeManager to download the flake definition.
 */
package com.veltenex.session;

final class StopCachesTask implements Runnable {
    final FileCacheManager owner;

    StopCachesTask(FileCacheManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AvatarManager.clearCache();
        FlakeManager.getInstance().downloadFlakeDefinition();
    }
}
