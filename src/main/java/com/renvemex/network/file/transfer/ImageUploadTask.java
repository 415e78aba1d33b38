/*
 * Splits an upload payload into 4096-byte blocks and builds a request header and per-block request
 * parts for it. The payload comes either from a byte array or from a file path read in full. The
 * byte-array constructor sets the block count at once. The path constructor leaves it at zero
 * until loadFileData reads the file, so loadFileData must succeed before getMax or buildPart give
 * useful results. buildPart reports block progress to the listener as it goes and signals
 * completion when asked for a part past the last block.
 */
package com.renvemex.network.file.transfer;

import com.renvemex.network.file.protocol.ImageUploadRequestHeader;
import com.renvemex.network.file.protocol.ImageUploadRequestHeader$Builder;
import com.renvemex.network.file.protocol.ImageUploadRequestPart;
import com.renvemex.network.file.protocol.ImageUploadRequestPart$Builder;
import com.veltenex.util.Logger;
import com.squareup.wire.ByteString;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class ImageUploadTask implements FileTask {
   private byte[] data = null;
   protected String token;
   private String filePath;
   protected String name;
   private UploadListener listener;
   /**
    * Equals ceil(length / 4096): 10000 bytes give 3 blocks and an empty array gives 0.
    */
   private int totalBlocks;
   private int currentPart;
   protected String uploadId;
   private int type;

   protected ImageUploadTask(String uploadId, int requestType, String requestId, String path, String token, UploadListener listener) {
      this.filePath = path;
      this.init(uploadId, requestType, requestId, token, listener);
   }

   protected ImageUploadTask(String uploadId, int requestType, String requestId, byte[] data, String token, UploadListener listener) {
      this.data = data;
      this.totalBlocks = (int)Math.ceil(this.data.length / 4096.0);
      this.init(uploadId, requestType, requestId, token, listener);
   }

   private void init(String uploadId, int requestType, String requestId, String token, UploadListener listener) {
      this.name = requestId;
      this.token = token;
      this.listener = listener;
      this.uploadId = uploadId;
      this.type = requestType;
      // -1 means no part has been built yet; buildPart later sets it to one below the requested
      // part id.
      this.currentPart = -1;
   }

   protected final ImageUploadRequestHeader getMax() {
      ImageUploadRequestHeader$Builder builder = new ImageUploadRequestHeader$Builder();
      builder.Name = this.name;
      // The request id fills both the Name and the RequestId of the header.
      builder.RequestId = this.name;
      builder.Timeout = 1000;
      builder.Token = this.token;
      builder.TotalBlock = this.totalBlocks;
      builder.Thumb(false);
      builder.Type = "f";
      return builder.build();
   }

   @Override
   public final int getType() {
      return 1;
   }

   protected final String getPosition() {
      return this.uploadId;
   }

   protected final int getVoiceNoteId() {
      return this.type;
   }

   protected final int getAutoPlay() {
      return this.currentPart;
   }

   /**
    * Part ids start at 0, and part n covers bytes n*4096 up to n*4096+4096, cut short at the end
    * of the data. With 10000 bytes, part 2 holds bytes 8192 to 9999 (1808 bytes). Part 3 finds no
    * block left, so it reports full progress, calls onComplete and returns null.
    */
   protected final ImageUploadRequestPart buildPart(int partId) {
      ImageUploadRequestPart part = null;
      this.currentPart = partId - 1;
      int offset = partId * 4096;
      if(partId >= this.totalBlocks) {
         this.listener.onBlockProgress(this.data.length, this.data.length);
         this.listener.onComplete();
         return part;
      } else {
         // Progress is reported before the part is cut, so sent counts only the bytes of the
         // earlier parts.
         this.listener.onBlockProgress(this.data.length, offset);
         byte[] buf = null;
         int end;
         if(this.data.length >= offset + 4096) {
            end = offset + 4096;
         } else {
            end = this.data.length;
         }

         buf = new byte[end - offset];
         System.arraycopy(this.data, offset, buf, 0, end - offset);
         ImageUploadRequestPart$Builder b = new ImageUploadRequestPart$Builder();
         b.PartId = partId;
         b.Content = ByteString.of(buf);
         b.RequestId = this.name;
         part = b.build();
         return part;
      }
   }

   protected final int getTotalBlocks() {
      return this.totalBlocks;
   }

   protected final void reportProgress(int progress) {
      this.listener.onProgress(progress);
   }

   @Override
   public final boolean equals(Object obj) {
      boolean same = false;
      if(obj instanceof ImageUploadTask) {
         ImageUploadTask task = (ImageUploadTask)obj;
         // Equality rests on the upload id, request type, listener and request id; the path, data
         // and progress play no part.
         if(task.uploadId.equals(this.uploadId) && task.type == this.type && this.listener.equals(task.listener) && this.name.equals(task.name)) {
            same = true;
         }
      }

      return same;
   }

   /**
    * Returns false when data is already set, when there is no path, when the file is missing or
    * when reading fails. Only a full read replaces data and recomputes the block count.
    */
   protected final boolean loadFileData() {
      if(this.data == null && this.filePath != null) {
         File file = new File(this.filePath);
         if(!file.exists()) {
            return false;
         } else {
            FileInputStream fis = null;

            try {
               fis = new FileInputStream(file);
               byte[] buffer = new byte[4096];
               ByteArrayOutputStream baos = new ByteArrayOutputStream();

               int length;
               // Reads the whole file into memory in 4096-byte chunks before any part is built.
               while((length = fis.read(buffer)) != -1) {
                  baos.write(buffer, 0, length);
               }

               this.data = baos.toByteArray();
               this.totalBlocks = (int)Math.ceil(this.data.length / 4096.0);
               fis.close();
               return true;
            } catch (IOException readError) {
               Logger.exception(readError);
               return false;
            } finally {
               if(fis != null) {
                  try {
                     fis.close();
                  } catch (IOException closeError) {
                     Logger.exception(closeError);
                  }
               }
            }
         }
      } else {
         return false;
      }
   }
}
