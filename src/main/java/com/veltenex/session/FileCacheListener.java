package com.veltenex.session;

/**
 * Waits in FileCacheManager for the file kept under a key.
 */
interface FileCacheListener {
}
