/*
 * Binds webview_fragment to a WebviewViewModel: the title LiveData fills the title TextView, and
 * the url LiveData is loaded into the web view. setViewModel, invalidateAll and the LiveData
 * change callbacks each only set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits, re-registers the two LiveData observers and
 * writes only the views whose bits are set.
 */
package app.webview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dallefen.webview.web.BridgeWebView;
import com.dallefen.wolegou.R;

import app.webview.Flags;
import app.webview.fragment.WebviewViewModel;
import app.webview.util.WebViewUtils;

public class WebviewFragmentBindingImpl extends WebviewFragmentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The back button has an id but no binding expression, so it is mapped to slot 3. mapBindings
   * then fills 4 slots: 0 root, 1 title, 2 web view and 3 back.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.back, 3);
  }

  public final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces this with 0x8 before any
   * binding runs.
   */
  public long mDirtyFlags = -1L;

  public WebviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public WebviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the local field count, matching the LiveData registrations used in executeBindings: id
    // 0 for url and id 1 for title.
    super(bindingComponent, root, 2
        , (AppCompatImageView) bindings[3]
        , (TextView) bindings[1]
        , (BridgeWebView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tags that data binding placed on bound views, so that only the root tag set next
    // remains.
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    this.webView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(WebviewViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is present in both masks 0xd and 0xe, so a new view model refreshes both the title
      // and the URL.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(Flags.VIEW_MODEL);
    super.requestRebind();
  }

  /**
   * The layout's one variable is the view model, BR id Flags.VIEW_MODEL (6).
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == Flags.VIEW_MODEL) {
      setViewModel((WebviewViewModel) variable);
      return true;
    }
    return false;
  }

  /**
   * Any set bit means executeBindings has work that has not yet been applied.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x8 falls inside both 0xd (binary 1101) and 0xe (binary 1110), so
      // the next pass rebuilds everything.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the id given to updateLiveDataRegistration: 0 is the url LiveData and 1
    // is the title LiveData. Other ids report no change.
    switch (localFieldId) {
      case 0 : {
        return onChangeViewModelUrl((LiveData<String>) object, fieldId);
      }
      case 1 :
      {
        return onChangeViewModelTitle((LiveData<String>) object, fieldId);
      }
    }
    return false;
  }

  public final boolean onChangeViewModelUrl(LiveData<String> ViewModelUrl, int fieldId) {
    // Only a whole-value change, field id 0, marks url dirty. Any other field id returns false, so
    // no rebind is triggered.
    if (fieldId == Flags.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
    // Same rule as for url, but it sets bit 0x2 so that only the title view is refreshed.
    if (fieldId == Flags.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags together under the lock means a change that arrives during
    // this pass sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WebviewViewModel viewModel = this.viewModel;
    java.lang.String viewModelTitleGetValue = null;
    java.lang.String viewModelUrlGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelUrl = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;

    if ((dirtyFlags & 0xfL) != 0) {



            // Example: when only the title changed, dirtyFlags is 0x2. Then 0x2 & 0xd is 0 and the
            // URL is skipped, while 0x2 & 0xe is 2 and the title is updated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUrl()
                        viewModelUrl = viewModel.getUrl();
                    }
                    // Re-registers whatever url LiveData the current view model has as local field
                    // 0, so its later changes reach onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelUrl);

                if (viewModelUrl != null) {
                    // read viewModel.getUrl().getValue()
                    viewModelUrlGetValue = viewModelUrl.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Registers the title LiveData as local field 1, mirroring the url
                    // registration.
                    updateLiveDataRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.getTitle().getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
    }
    // Views are written only after both values are read. Each write uses the same mask as its
    // read, so a view is never given a value that was not re-read in this pass.
    if ((dirtyFlags & 0xeL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Runs on the first pass and whenever the url or the view model bit is set, reloading the
        // page with the current value.
        WebViewUtils.loadUrl(this.webView, viewModelUrlGetValue);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.url
      flag 1 (0x2L): viewModel.title
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
