/*
 * Holds an offset and a length; the one-argument constructor leaves length at 0.
 */
package com.renvemex.network.file.transfer;

final class UploadRange {
   int offset;
   int length;

   public UploadRange(int off) {
      this.offset = off;
   }

   public UploadRange(int off, int len) {
      this.offset = off;
      this.length = len;
   }
}
