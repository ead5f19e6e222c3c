/*
 * Turns a layout resource id into the data binding class for this module's one bound layout, the
 * webview fragment. layoutIds maps R.layout.webview_fragment to a local constant; getDataBinder
 * checks the root view's tag against the expected string before building
 * WebviewFragmentBindingImpl. Unknown layouts give null, and collectDependencies adds the base
 * adapters mapper that data binding also consults.
 */
package com.dallefen.webview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.webview.databinding.WebviewFragmentBindingImpl;
import com.dallefen.wolegou.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Must be above zero: SparseIntArray.get returns 0 for unknown keys, and that 0 is what the
   * checks below read as "not this module's layout".
   */
  private static final int LAYOUT_WEBVIEWFRAGMENT = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray( 1 );

  static {
    layoutIds.put( R.layout.webview_fragment, LAYOUT_WEBVIEWFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>( 1 );
    result.add( new androidx.databinding.library.baseAdapters.DataBinderMapperImpl() );
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder( final DataBindingComponent bindingComponent, final View view,
      final int layoutId ) {
    // E.g. R.layout.webview_fragment gives 1; any other id gives 0 and the method returns null.
    int localizedLayoutId = layoutIds.get( layoutId );
    if( localizedLayoutId > 0 ) {
      final Object tag = view.getTag();
      if( tag == null ) {
        throw new RuntimeException("view must have a tag");
      }
      switch( localizedLayoutId ) {
        case  LAYOUT_WEBVIEWFRAGMENT: {
          // The tag must be exactly this string; any other non-null tag on a known layout throws
          // instead of returning null.
          if( "layout/webview_fragment_0".equals( tag ) ) {
            return new WebviewFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException( "The tag for webview_fragment is invalid. Received: "
              + tag );
        }
      }
    }
    return null;
  }

  /**
   * Maps the root tag of webview_fragment back to its layout id; 0 for any other tag.
   */
  @Override
  public int getLayoutId( final String tag ) {
    if( "layout/webview_fragment_0".equals( tag ) ) {
      return R.layout.webview_fragment;
    }
    return 0;
  }

  /**
   * Names the BR ids this module's binding uses (viewModel is Flags.VIEW_MODEL = 6).
   */
  @Override
  public String convertBrIdToString( final int localId ) {
    switch( localId ) {
      case 0: return "_all";
      case 6: return "viewModel";
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder( final DataBindingComponent bindingComponent,
      final View[] views, final int layoutId ) {
    // A null or empty array returns null before views[0] is read.
    if( views == null || views.length == 0 ) {
      return null;
    }
    int localizedLayoutId = layoutIds.get( layoutId );
    // For a known layout this method only checks the tag; it builds no binding from a view array
    // and still returns null.
    if( localizedLayoutId > 0 ) {
      final Object tag = views[0].getTag();
      if( tag == null ) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
