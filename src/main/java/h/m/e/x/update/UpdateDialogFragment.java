/*
 * Shows an update prompt as a non-cancelable dialog. newInstance stores an UpdateInfo in the
 * arguments, onCreate copies it into the view model, and once the view exists onActivityCreated
 * binds the model and fills a numbered list of change lines. The three buttons do different
 * things: one closes the dialog, one opens the update address in a viewing activity, and one
 * records the version as ignored and then closes. When the force value is 1, the close and skip
 * controls are hidden, leaving only the update action. The view model, adapter and layout manager
 * are each created lazily on first use.
 */
package h.m.e.x.update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.bean.UpdateInfo;

import app.databinding.UpdateDialogBinding;

import com.dallefen.wolegou.ui.update.UpdateDialogViewModel;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class UpdateDialogFragment extends UpdateDialogFragmentBase {
  public static final Companion Companion = new Companion(null);
  
  /**
   * Set in onCreateView; each method here that reads it throws an uninitialized-property exception
   * if called before then.
   */
  public UpdateDialogBinding binding;
  
  public final Lazy adapterDelegate;
  
  public final Lazy layoutManagerDelegate;
  
  public final Lazy viewModelDelegate;
  
  public HashMap viewCache;
  
  public UpdateDialogFragment() {
    FragmentProvider fragmentProvider = new FragmentProvider(this);
    // The view model lives in this fragment's own ViewModelStore, reached through
    // FragmentProvider. Passing null selects the default factory, which the base class routes to
    // Hilt.
    this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UpdateDialogViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
    this.adapterDelegate = LazyKt.lazy(AdapterProvider.INSTANCE);
    final class LayoutManagerProvider extends Lambda<LinearLayoutManager> implements Function0<LinearLayoutManager> {
      public LayoutManagerProvider() {
        super(0);
      }

      @Override
      public final LinearLayoutManager invoke() { return new LinearLayoutManager(UpdateDialogFragment.this.requireContext()); }
    }
    this.layoutManagerDelegate = LazyKt.lazy(new LayoutManagerProvider());
  }
  
  public final void bindUpdateInfo(UpdateInfo updateInfo) {
    // The contents list goes to the adapter as given; ListAdapter diffs it against the previous
    // list on a background thread before updating rows.
    getAdapter().submitList(updateInfo.getContents());
    updateButtonsVisibility(updateInfo.getForceUpdate());
  }
  
  public final UpdateContentAdapter getAdapter() { return (UpdateContentAdapter)this.adapterDelegate.getValue(); }
  
  public final LinearLayoutManager getLayoutManager() { return (LinearLayoutManager)this.layoutManagerDelegate.getValue(); }
  
  public final UpdateDialogViewModel getViewModel() { return (UpdateDialogViewModel)this.viewModelDelegate.getValue(); }
  
  public final void initData() {
    // With no update info from the arguments nothing is bound, leaving the list empty and button
    // visibility as the layout sets it.
    UpdateInfo updateInfo = getViewModel().getUpdateInfo();
    if (updateInfo != null)
      bindUpdateInfo(updateInfo); 
  }
  
  public final void openUpdateUrl() {
    UpdateInfo updateInfo = getViewModel().getUpdateInfo();
    // Does nothing when there is no update info or no context. Otherwise it parses the address and
    // starts an ACTION_VIEW intent, which throws ActivityNotFoundException if no app can handle
    // the URI.
    if (updateInfo != null) {
      Context context = getContext();
      if (context != null) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
          Uri uri = Uri.parse(updateInfo.getAddress());
          startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
          return;
        } 
      } else {
        return;
      } 
    } else {
      return;
    } 
  }
  
  public final void setupClickListeners() {
    UpdateDialogBinding updateDialogBinding = this.binding;
    if (updateDialogBinding != null) {
      updateDialogBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) { UpdateDialogFragment.this.dismiss(); }
          });
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    } 
    updateDialogBinding = this.binding;
    if (updateDialogBinding != null) {
      updateDialogBinding.updateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) { UpdateDialogFragment.this.openUpdateUrl(); }
          });
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    } 
    updateDialogBinding = this.binding;
    if (updateDialogBinding != null) {
      updateDialogBinding.noUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
              // Unlike the close button, this choice is stored: the version is saved as ignored
              // first, then the dialog closes.
              UpdateDialogFragment.this.getViewModel().saveIgnoredVersion();
              UpdateDialogFragment.this.dismiss();
            }
          });
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    } 
  }
  
  public final void setupRecyclerView() {
    UpdateDialogBinding updateDialogBinding = this.binding;
    if (updateDialogBinding != null) {
      // The adapter and layout manager come from the fragment's lazies, so the first call here is
      // what creates them.
      updateDialogBinding.content.setLayoutManager(getLayoutManager());
      updateDialogBinding = this.binding;
      if (updateDialogBinding != null) {
        updateDialogBinding.content.setAdapter(getAdapter());
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      } 
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    } 
  }
  
  // Update type 1 hides the close button, the skip button and the line between them.
  public final void updateButtonsVisibility(int updateType) {
    // Any other value keeps them visible, so 0 gives VISIBLE and 1 gives GONE. Because
    // setCancelable(false) also blocks back presses and outside taps, a value of 1 leaves no way
    // to dismiss the dialog from the screen.
    int visibility = View.VISIBLE;
    if (updateType == 1)
      visibility = View.GONE; 
    UpdateDialogBinding updateDialogBinding = this.binding;
    if (updateDialogBinding != null) {
      ImageView imageView = updateDialogBinding.close;
      Intrinsics.checkNotNullExpressionValue(imageView, "binding.close");
      imageView.setVisibility(visibility);
      updateDialogBinding = this.binding;
      if (updateDialogBinding != null) {
        TextView textView = updateDialogBinding.noUpdate;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.noUpdate");
        textView.setVisibility(visibility);
        updateDialogBinding = this.binding;
        if (updateDialogBinding != null) {
          View view = updateDialogBinding.middleLine;
          Intrinsics.checkNotNullExpressionValue(view, "binding.middleLine");
          view.setVisibility(visibility);
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        } 
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      } 
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    } 
  }
  
  public void clearViewCache() {
    if (this.viewCache == null)
      return; 
    this.viewCache.clear();
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // This runs after onViewCreated, so the binding exists. Giving the binding the view model and
    // the view's lifecycle owner lets layout expressions observe LiveData only while the view is
    // alive.
    UpdateDialogBinding updateDialogBinding = this.binding;
    if (updateDialogBinding != null) {
      updateDialogBinding.setModel(getViewModel());
      updateDialogBinding = this.binding;
      if (updateDialogBinding != null) {
        updateDialogBinding.setLifecycleOwner(getViewLifecycleOwner());
        // initData comes after onViewCreated has set the listeners and attached the adapter, so
        // the submitted list reaches an adapter already on the RecyclerView.
        initData();
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      } 
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    } 
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    UpdateDialogViewModel updateDialogViewModel = getViewModel();
    Bundle bundle = getArguments();
    // A missing arguments bundle or key leaves the view model's update info null, which makes
    // initData and openUpdateUrl do nothing.
    updateDialogViewModel.setUpdateInfo(bundle != null ? (UpdateInfo)bundle.getParcelable("updateInfo") : null);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The dialog window gets a transparent background so only the inflated layout's own shapes
    // show, not the default dialog frame.
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null)
        window.setBackgroundDrawableResource(android.R.color.transparent); 
    } 
    UpdateDialogBinding updateDialogBinding = UpdateDialogBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(updateDialogBinding, "UpdateDialogFragmentBind…flater, container, false)");
    this.binding = updateDialogBinding;
    if (updateDialogBinding != null)
      return updateDialogBinding.getRoot(); 
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }
  
  @Override
  public void onStart() {
    super.onStart();
    // The card lies between guidelines of a root as wide as the window, so the window is as wide
    // as the screen rather than wrapping its content.
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Back presses and outside taps no longer dismiss the dialog; it closes only through the close
    // or skip buttons, or from code.
    setCancelable(false);
    setupClickListeners();
    setupRecyclerView();
  }
  
  public static final class Companion {
    public Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
    
    public final UpdateDialogFragment newInstance(UpdateInfo updateInfo) {
      Intrinsics.checkNotNullParameter(updateInfo, "updateInfo");
      UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
      // The UpdateInfo is stored under "updateInfo", the key onCreate reads back as a Parcelable.
      // Arguments are restored when the fragment is recreated, which a constructor parameter would
      // not be.
      updateDialogFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("updateInfo", updateInfo)));
      return updateDialogFragment;
    }
  }
}
