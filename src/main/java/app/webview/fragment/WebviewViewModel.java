/*
 * Holds the page title and URL for WebviewFragment. The setters write the MutableLiveData sources,
 * while getTitle and getUrl return the same objects typed as read-only LiveData for the binding to
 * observe. Both setters reject null.
 */
package app.webview.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class WebviewViewModel extends ViewModel {
  public final MutableLiveData<String> titleSource = new MutableLiveData<>();

  public final LiveData<String> title;

  public final MutableLiveData<String> urlSource = new MutableLiveData<>();

  public final LiveData<String> url;

  public WebviewViewModel() {
    this.title = titleSource;
    this.url = urlSource;
  }

  public final LiveData<String> getTitle() {
    return this.title;
  }

  public final LiveData<String> getUrl() {
    return this.url;
  }

  public final void setTitle(String title) {
    Intrinsics.checkNotNullParameter(title, "title");
    // MutableLiveData.setValue must be called on the main thread, so both setters are only safe
    // from UI code such as WebviewFragment.initData.
    titleSource.setValue(title);
  }

  public final void setUrl(String url) {
    Intrinsics.checkNotNullParameter(url, "url");
    urlSource.setValue(url);
  }
}
