/*
 * Starts a download. download wraps the URL in a DownloadInfo via createInfo, turns it into an
 * Observable backed by a DownloadTask that shares this manager's OkHttpClient, and subscribes the
 * caller's DownloadObserver. The work runs on the RxJava io scheduler and results arrive on the
 * Android main thread. INSTANCE and the companion's getInstance both return the same static
 * manager.
 */
package app.download;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

import okhttp3.OkHttpClient;

public final class DownloadManager {
   public static final DownloadManager.DownloadManagerCompanion COMPANION;
   public static final DownloadManager INSTANCE;
   public OkHttpClient client;

   static {
      COMPANION = new DownloadManager.DownloadManagerCompanion();
      INSTANCE = new DownloadManager();
   }

   public DownloadManager() {
      this.client = new OkHttpClient.Builder().build();
   }

   public final DownloadInfo createInfo(String url, long total) {
      // The fixed name makes every download write to the same file under the H5 path. A file left
      // by an earlier call is therefore what DownloadTask resumes from.
      String fileName = "dist.zip";
      return new DownloadInfo(-1, url, total, 0L, fileName);
   }

   public final void download(String url, long total, DownloadObserver observer) {
      Function<String, ObservableSource<? extends DownloadInfo>> toInfo = new Function<String, ObservableSource<? extends DownloadInfo>>() {
         @Override
         public final ObservableSource<? extends DownloadInfo> apply(String it) {
            return Observable.just(createInfo(it, total));
         }
      };
      Observable<DownloadInfo> observable = Observable.just(url).flatMap(toInfo).flatMap(new Function<DownloadInfo, ObservableSource<? extends DownloadInfo>>() {
         @Override
         public final ObservableSource<? extends DownloadInfo> apply(DownloadInfo it) {
            OkHttpClient currentClient = DownloadManager.this.client;
            Objects.requireNonNull(currentClient);
            return Observable.create(new DownloadTask(currentClient, it));
         }
      });
      // subscribeOn(io) keeps DownloadTask's blocking network call and file writes off the main
      // thread, and observeOn(main) delivers completion and errors on the main thread.
      observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
   }

   public static final DownloadManager getInstance() {
      return INSTANCE;
   }

   public static final class DownloadManagerCompanion {
      public DownloadManagerCompanion() {
      }

      public final DownloadManager getInstance() {
         return DownloadManager.getInstance();
      }
   }
}
