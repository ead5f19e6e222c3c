/*
 * Abstract binding for the webview_fragment layout, holding the back button, title view and web
 * view. inflate passes the layout id to ViewDataBinding.inflateInternal, which returns the
 * binding. The views reach this class through the constructor, and the subclass later keeps them
 * in step with the WebviewViewModel given to setViewModel.
 */
package app.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallefen.webview.web.BridgeWebView;
import com.dallefen.wolegou.R;

import app.webview.fragment.WebviewViewModel;

/**
 * Holds the back button, title and web view from webview_fragment; the subclass implements
 * setViewModel.
 */
public abstract class WebviewFragmentBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read when bindings run. It stays null until
   * WebviewFragment sets it in onActivityCreated.
   */
  public WebviewViewModel viewModel;

  public final BridgeWebView webView;

  public final AppCompatImageView backButton;

  public final TextView title;

  public abstract void setViewModel(WebviewViewModel viewModel);

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 2, one for the url LiveData and one for the title LiveData.
   */
  public WebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, TextView title, BridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.title = title;
    this.webView = webView;
  }

  /**
   * Uses the process-wide default binding component, so no custom binding adapters component needs
   * to be passed.
   */
  public static WebviewFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller supply the binding component. The layout id is fixed, so this class always
   * inflates webview_fragment.
   */
  @Deprecated
  public static WebviewFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.webview_fragment, root, attachToRoot, component);
  }
}
