/*
 * Base observer for download streams. It keeps the Disposable from onSubscribe so a subclass can
 * cancel, keeps the latest DownloadInfo from onNext and prints errors; subclasses must supply
 * onComplete.
 */
package app.download;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class DownloadObserver implements Observer<DownloadInfo> {
   public Disposable disposable;
   public DownloadInfo info;

   public DownloadObserver() {
   }

   @Override
   public void onError(Throwable e) {
      if (e != null) {
         e.printStackTrace();
      }

   }

   @Override
   public void onNext(DownloadInfo downloadInfo) {
      this.info = downloadInfo;
   }

   @Override
   public void onSubscribe(Disposable d) {
      this.disposable = d;
   }
}
