/*
 * Performs one download and unpack each time an Observable created from it is subscribed.
 * subscribe sends a ranged GET starting at the local file's current length, writes the body to
 * that file, calls AssetUnpacker.clearDirectory on the H5 directory, unzips the file into its dist
 * folder, logs the extracted tree, deletes the archive and signals completion. Any exception
 * thrown along the way reaches the observer's onError through Observable.create, and no progress
 * items are emitted.
 */
package app.download;

import android.util.Log;

import app.prefs.AssetUnpacker;
import app.prefs.StoragePaths;

import com.blankj.utilcode.util.ZipUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadTask implements ObservableOnSubscribe<DownloadInfo> {
   public DownloadInfo info;
   public OkHttpClient client;

   public DownloadTask(OkHttpClient client, DownloadInfo info) {
      this.info = info;
      this.client = client;
   }

   /**
    * Walks the tree depth-first, logging each entry at error level under the tag "====". Because
    * the recursive call comes before the directory's own log line, a directory's contents are
    * logged before the directory itself.
    */
   public final void logFileTree(File file) {
      File[] children = file.listFiles();
      int count = children.length;

      for(int i = 0; i < count; ++i) {
         File child = children[i];
         String prefix;
         if (child.isDirectory()) {
            this.logFileTree(child);
            prefix = "DownloadSubscribe path=";
         } else {
            prefix = "DownloadSubscribe file path=";
         }

         StringBuilder builder = new StringBuilder();
         builder.append(prefix);
         builder.append(child.getPath());
         Log.e("====", builder.toString());
      }

   }

   @Override
   public void subscribe(ObservableEmitter<DownloadInfo> emitter) throws IOException {
      String rangePrefix = "bytes=";
      DownloadInfo currentInfo = this.info;
      // If info is null, File gets a null child name and throws a NullPointerException, so info
      // must be set before subscribing.
      File file = new File(StoragePaths.instance.getH5Path(), currentInfo != null ? currentInfo.getFileName() : null);
      // Resume from the length already written to the local file
      long downloadedLength = file.length();
      Request.Builder requestBuilder = new Request.Builder();
      StringBuilder range = new StringBuilder();
      range.append(rangePrefix);
      range.append(downloadedLength);
      range.append("-");
      currentInfo = this.info;
      // An unknown size (0) leaves the range open-ended: the rest of the file from what is here.
      if (currentInfo != null && currentInfo.getTotal() > 0) {
         range.append(currentInfo.getTotal());
      }
      String rangeValue = range.toString();
      // With 1000 bytes already on disk and a total of 5000, the header value is
      // "bytes=1000-5000"; with a total of 0 it is "bytes=1000-". HTTP header names are
      // case-insensitive, so "RANGE" works.
      requestBuilder.addHeader("RANGE", rangeValue);
      currentInfo = this.info;
      Objects.requireNonNull(currentInfo);
      requestBuilder.url(currentInfo.getUrl());
      Request request = requestBuilder.build();
      OkHttpClient currentClient = this.client;
      Call call;
      if (currentClient != null) {
         call = currentClient.newCall(request);
      } else {
         call = null;
      }

      Response response;
      if (call != null) {
         // execute blocks the calling thread until the response headers arrive, which is why
         // DownloadManager subscribes on the io scheduler.
         response = call.execute();
      } else {
         response = null;
      }

      InputStream stream = null;
      if (response != null) {
         // An error answer is no part of the archive: the task fails and the partial file stays.
         if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code());
         }
         ResponseBody body = response.body();
         if (body != null) {
            stream = body.byteStream();
         }
      }

      FileOutputStream output = null;
      try {
         // 206 is the asked-for rest; 200 is the whole file, which replaces what is here.
         output = new FileOutputStream(file, response != null && response.code() == 206);
         byte[] buffer = new byte[2048];

         while(true) {
            Integer read;
            if (stream != null) {
               read = stream.read(buffer);
            } else {
               read = null;
            }

            // When there is no stream (no client, response or body), read is null and this throws.
            // The task then fails inside the try block, and the finally block still closes
            // whatever was opened.
            Objects.requireNonNull(read);
            int readCount = read;
            if (read == -1) {
               break;
            }

            output.write(buffer, 0, readCount);
         }

         output.flush();
         StoragePaths paths = StoragePaths.instance;
         AssetUnpacker.instance.clearDirectory(new File(paths.getH5Path()));
         List<File> unzipFileList = ZipUtils.unzipFile(file.getPath(), paths.getH5Path() + "/dist");
         // An archive that yields no entries makes get(0) throw, so the stream ends in an error
         // instead of completing. The parent of the first entry is the folder whose tree gets
         // logged.
         File firstFile = unzipFileList.get(0);
         File parentFile = firstFile.getParentFile();
         this.logFileTree(parentFile);
         // The archive is deleted only after a successful unzip, so an interrupted transfer leaves
         // the partial file for the next call to resume from.
         file.delete();
         if (emitter != null) {
            emitter.onComplete();
         }
      } finally {
         if (stream != null) {
            stream.close();
         }

         if (output != null) {
            output.close();
         }
      }
   }
}
