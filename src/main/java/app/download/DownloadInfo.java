/*
 * Value holder for one download: source URL, expected size, bytes done, local file name and an
 * integer code. DownloadManager.createInfo builds it, and DownloadTask reads the URL, size and
 * file name from it to form its ranged request. Equality, hashing and the text form all cover the
 * same five fields.
 */
package app.download;

import java.util.Objects;

public final class DownloadInfo {
   public final int TOTAL_ERROR;
   public final String url;
   public final long total;
   /**
    * The only mutable field. Because equals and hashCode include it, changing it on an instance
    * held in a hash-based collection leaves that instance filed under a stale hash.
    */
   public long progress;
   public final String fileName;

   public DownloadInfo(int TOTAL_ERROR, String url, long total, long progress, String fileName) {
      this.TOTAL_ERROR = TOTAL_ERROR;
      this.url = url;
      this.total = total;
      this.progress = progress;
      this.fileName = fileName;
   }

   public final String getFileName() {
      return this.fileName;
   }

   public final long getTotal() {
      return this.total;
   }

   public final String getUrl() {
      return this.url;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DownloadInfo) {
            DownloadInfo info = (DownloadInfo)other;
            if (this.TOTAL_ERROR == info.TOTAL_ERROR && Objects.equals(this.url, info.url) && this.total == info.total && this.progress == info.progress && Objects.equals(this.fileName, info.fileName)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields as 31*h + field in declaration order, with a null string counting as 0,
      // so equal objects hash alike. For example, code -1, url null, total 0, progress 0 and
      // fileName null gives (((-1*31)*31)*31)*31 = -923521.
      int errorValue = this.TOTAL_ERROR;
      byte prime = 31;
      int base = errorValue * 31;
      String text = this.url;
      int fileNameHash = 0;
      int hash;
      if (text != null) {
         hash = text.hashCode();
      } else {
         hash = 0;
      }

      hash = (hash + base) * prime + Long.hashCode(this.total);
      hash = (hash * prime + Long.hashCode(this.progress)) * prime;
      text = this.fileName;
      if (text != null) {
         fileNameHash = text.hashCode();
      }

      return hash + fileNameHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DownloadInfo(TOTAL_ERROR=");
      builder.append(this.TOTAL_ERROR);
      builder.append(", url=");
      builder.append(this.url);
      builder.append(", total=");
      builder.append(this.total);
      builder.append(", progress=");
      builder.append(this.progress);
      builder.append(", fileName=");
      builder.append(this.fileName);
      builder.append(")");
      return builder.toString();
   }
}
