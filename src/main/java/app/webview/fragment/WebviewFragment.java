/*
 * Fragment that shows a web page under a title bar with a back button, driven by a
 * WebviewViewModel. Companion.newInstance stores the title under TITLE and the address under url
 * in the arguments. onCreateView inflates the binding; onActivityCreated then attaches the view
 * model, wires the back button and copies the arguments into the view model, from which the
 * binding fills the title view and loads the page. Back clicks and handleKeyCode both go through
 * goBack.
 */
package app.webview.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.webview.databinding.WebviewFragmentBinding;

public final class WebviewFragment extends Fragment {

  public static final Companion Companion = new Companion(null);

  public WebviewFragmentBinding binding;

  public HashMap viewCache;

  /**
   * Creates the view model on first getViewModel call and keeps it in this fragment's
   * ViewModelStore. The null factory producer selects the fragment's default factory.
   */
  public final Lazy viewModel;

  public WebviewFragment() {
    Function0 ownerProducer = new FragmentOwnerProducer(this);
    this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WebviewViewModel.class), new ViewModelStoreOwnerProducer(ownerProducer), null);
  }

  public void clearViewCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  public final WebviewViewModel getViewModel() {
    return (WebviewViewModel)this.viewModel.getValue();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // binding is set only in onCreateView. If it is still null here, a Kotlin
    // uninitialized-property exception is thrown, which is the same pattern used by the other
    // binding reads below.
    WebviewFragmentBinding dataBinding = this.binding;
    if (dataBinding != null) {
      // The view model is attached before initData fills it, so the values initData sets are
      // already in the LiveData when the pending rebind reads them.
      dataBinding.setViewModel(this.getViewModel());
      this.setupBackButton();
      this.initData();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the fragment manager adds the returned root view to the
    // container itself.
    WebviewFragmentBinding dataBinding = WebviewFragmentBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(dataBinding, "WebviewFragmentBinding.i…flater, container, false)");
    this.binding = dataBinding;
    if (this.binding != null) {
      return dataBinding.getRoot();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    return null;
  }

  public final void setupBackButton() {
    WebviewFragmentBinding dataBinding = this.binding;
    if (dataBinding != null) {
      dataBinding.backButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          WebviewFragment.onBackClicked(WebviewFragment.this);
        }
      });
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
  }

  /**
   * Reads the arguments written by Companion.newInstance. With no arguments bundle, the title bar
   * and page stay as the layout left them.
   */
  public final void initData() {
    Bundle arguments = this.getArguments();
    if (arguments != null) {
      String title = arguments.getString("TITLE");
      if (title != null) {
        // An empty TITLE hides both the title and the back button; a missing TITLE changes
        // nothing.
        if (TextUtils.isEmpty(title)) {
          WebviewFragmentBinding dataBinding = this.binding;
          if (dataBinding != null) {
            TextView titleView = dataBinding.title;
            Intrinsics.checkNotNullExpressionValue(titleView, "binding.title");
            titleView.setVisibility(View.GONE);
            dataBinding = this.binding;
            if (dataBinding != null) {
              ImageView backView = dataBinding.backButton;
              Intrinsics.checkNotNullExpressionValue(backView, "binding.back");
              backView.setVisibility(View.GONE);
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
          }
        } else {
          // A non-empty title goes into the view model, and the binding copies it into the title
          // view on its next pass.
          WebviewViewModel model = this.getViewModel();
          Intrinsics.checkNotNullExpressionValue(title, "it");
          model.setTitle(title);
        }
      }

      // The key is lowercase url, unlike TITLE, and must match the key used in newInstance.
      String url = arguments.getString("url");
      if (url != null) {
        WebviewViewModel model = this.getViewModel();
        Intrinsics.checkNotNullExpressionValue(url, "it");
        model.setUrl(url);
      }
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearViewCache();
  }

  /**
   * If the web view has history, this steps back one page. Otherwise it hands the back press to
   * the activity, which may leave this screen. With no attached activity, nothing happens.
   */
  public final void goBack() {
    WebviewFragmentBinding dataBinding = this.binding;
    if (dataBinding != null) {
      if (dataBinding.webView.canGoBack()) {
        dataBinding = this.binding;
        if (dataBinding != null) {
          dataBinding.webView.goBack();
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
      } else {
        ComponentActivity activity = this.getActivity();
        if (activity != null) {
          activity.onBackPressed();
        }
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
  }

  /**
   * Only the back key is consumed, and true tells the caller it was handled. Every other key
   * returns false and is left to the caller.
   */
  public final boolean handleKeyCode(int keyCode) {
    if (keyCode != KeyEvent.KEYCODE_BACK) {
      return false;
    }
    this.goBack();
    return true;
  }

  public static final void onBackClicked(WebviewFragment fragment) {
    fragment.goBack();
  }

  public static final class Companion {
    public final WebviewFragment newInstance(String title, String url) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(url, "url");
      WebviewFragment fragment = new WebviewFragment();
      // The keys TITLE and url here must match those read in initData, or the fragment opens
      // blank.
      fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("TITLE", title), TuplesKt.to("url", url)));
      return fragment;
    }

    public Companion() {
    }

    /**
     * Kotlin-style synthetic constructor used only to build the static Companion instance; the
     * marker argument is ignored.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
