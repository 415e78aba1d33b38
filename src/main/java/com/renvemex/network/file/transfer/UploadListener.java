/*
 * Callbacks an upload uses to report progress, block progress and completion.
 */
package com.renvemex.network.file.transfer;

public interface UploadListener {
   void onComplete();

   void onProgress(int progress);

   void onBlockProgress(int total, int sent);
}
