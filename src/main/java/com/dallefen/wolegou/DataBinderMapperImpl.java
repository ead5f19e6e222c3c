/*
 * Turns an inflated layout's root view into the generated binding object for that layout, and
 * answers the reverse questions of which layout a root tag belongs to and what a BR id is called.
 * A framework layout id is first folded into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number, checks the root view's
 * tag against the one expected string and constructs the binding class paired with that layout.
 * getLayoutId and convertBrIdToString read two nested lookup tables that are built only when first
 * used. collectDependencies names further mappers, for the data binding base adapters and the
 * webview module.
 */
package com.dallefen.wolegou;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AdvertBindingImpl;
import app.databinding.AnchorGoodsListBinding;
import app.databinding.AudienceGoodsListBinding;
import app.databinding.AudienceGoodsPanelBinding;
import app.databinding.BindFragmentBindingImpl;
import app.databinding.ForgetPasswordFormBindingImpl;
import app.databinding.ForgetPasswordPhoneBindingImpl;
import app.databinding.GoodsInfoBinding;
import app.databinding.GoodsPriceBindingImpl;
import app.databinding.ItemDetailInfoBinding;
import app.databinding.ItemOrderInfoBinding;
import app.databinding.ItemPriceBinding;
import app.databinding.LiveAnchorBindingImpl;
import app.databinding.LiveRoomBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.OrderDetailBindingImpl;
import app.databinding.PhoneInfoBindingImpl;
import app.databinding.ProfileBindingImpl;
import app.databinding.RegisterBindingImpl;
import app.databinding.RegisterFragmentBindingImpl;
import app.databinding.RegisterStepBindingImpl;
import app.databinding.SelectOrderBindingImpl;
import app.databinding.TextBindingImpl;
import app.databinding.UpdateDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 24 with no gaps. 0 is kept free because SparseIntArray.get
   * returns 0 for a key it lacks, which is how getDataBinder recognises a layout this mapper does
   * not own.
   */
  private static final int LAYOUT_ADVERTFRAGMENT = 1;

  private static final int LAYOUT_ANCHORGOODSDIALOGFRAGMENT = 2;

  private static final int LAYOUT_ANCHORGOODSITEM = 3;

  private static final int LAYOUT_AUDIENCEGOODSDIALOGFRAGMENT = 4;

  private static final int LAYOUT_AUDIENCEGOODSITEM = 5;

  private static final int LAYOUT_BINDINGFRAGMENT = 6;

  private static final int LAYOUT_FORGETPASSWORDFRAGMENT = 7;

  private static final int LAYOUT_FORGETPASSWORDNEXTFRAGMENT = 8;

  private static final int LAYOUT_GOODSITEM = 9;

  private static final int LAYOUT_GOODSITEMNEW = 10;

  private static final int LAYOUT_LIVEGOODSUP = 11;

  private static final int LAYOUT_LIVEROOMANCHORFRAGMENT = 12;

  private static final int LAYOUT_LIVEROOMAUDIENCEFRAGMENT = 13;

  private static final int LAYOUT_LOGINFRAGMENT = 14;

  private static final int LAYOUT_ORDERITEM = 15;

  private static final int LAYOUT_ORDERITEMNEW = 16;

  private static final int LAYOUT_ORDERMESSAGE = 17;

  private static final int LAYOUT_PUSHFINISHFRAGMENT = 18;

  private static final int LAYOUT_REGISTERFIRSTFRAGMENT = 19;

  private static final int LAYOUT_REGISTERFRAGMENT = 20;

  private static final int LAYOUT_REGISTERSECONDFRAGMENT = 21;

  private static final int LAYOUT_SELECTORDERFRAGMENT = 22;

  private static final int LAYOUT_UPDATECONTENTITEM = 23;

  private static final int LAYOUT_UPDATEDIALOGFRAGMENT = 24;

  /**
   * Maps each R.layout id to its local number and is sized 24, one entry per constant above. A new
   * layout needs a constant, an entry here, a case in getDataBinder and an entry in
   * InnerLayoutIdLookup, or whichever of those misses it will treat it as unknown.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Filled once when the class is initialised, so it is complete before any getDataBinder call
    // can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advert_fragment, LAYOUT_ADVERTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.anchor_goods_dialog_fragment, LAYOUT_ANCHORGOODSDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.anchor_goods_item, LAYOUT_ANCHORGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audience_goods_dialog_fragment, LAYOUT_AUDIENCEGOODSDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audience_goods_item, LAYOUT_AUDIENCEGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.binding_fragment, LAYOUT_BINDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forget_password_fragment, LAYOUT_FORGETPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forget_password_next_fragment, LAYOUT_FORGETPASSWORDNEXTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item, LAYOUT_GOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item_new, LAYOUT_GOODSITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_goods_up, LAYOUT_LIVEGOODSUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_room_anchor_fragment, LAYOUT_LIVEROOMANCHORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_room_audience_fragment, LAYOUT_LIVEROOMAUDIENCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item, LAYOUT_ORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_new, LAYOUT_ORDERITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_message, LAYOUT_ORDERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.push_finish_fragment, LAYOUT_PUSHFINISHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_first_fragment, LAYOUT_REGISTERFIRSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_fragment, LAYOUT_REGISTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_second_fragment, LAYOUT_REGISTERSECONDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_order_fragment, LAYOUT_SELECTORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_content_item, LAYOUT_UPDATECONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_dialog_fragment, LAYOUT_UPDATEDIALOGFRAGMENT);
  }

  /**
   * A new list is built on each call, holding the base adapters mapper and the webview module's
   * mapper; the lookups in this class never consult them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dallefen.webview.DataBinderMapperImpl());
    return result;
  }

  /**
   * For a single root view: an unknown layout id gives null, and a known id with a null tag throws
   * RuntimeException. A known id whose tag differs from the expected "layout/<name>_0" throws
   * IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.login_fragment yields 14, so the switch takes the LAYOUT_LOGINFRAGMENT
    // case, and a root tagged "layout/login_fragment_0" becomes a LoginBindingImpl. An id absent
    // from the table yields 0 and skips straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be owned, so roots of layouts outside
      // this table are not required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on an owned layout is an error rather than a reason to return null,
        // because the id already says this mapper must bind it.
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs a layout with a binding class whose name need not echo the layout's. For
      // instance anchor_goods_item builds an ItemPriceBinding and goods_item builds an
      // OrderDetailBindingImpl, so changing which class a layout binds to means editing the
      // constructor call in its case.
      switch(localizedLayoutId) {
        case  LAYOUT_ADVERTFRAGMENT: {
          // equals is called on the literal, so a tag of another type or text fails the match and
          // falls through to the throw rather than causing a cast error.
          if ("layout/advert_fragment_0".equals(tag)) {
            return new AdvertBindingImpl(component, view);
          }
          // The message carries the received tag's text, which shows which layout's tag actually
          // reached this case.
          throw new IllegalArgumentException("The tag for advert_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANCHORGOODSDIALOGFRAGMENT: {
          if ("layout/anchor_goods_dialog_fragment_0".equals(tag)) {
            return new AnchorGoodsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for anchor_goods_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANCHORGOODSITEM: {
          if ("layout/anchor_goods_item_0".equals(tag)) {
            return new ItemPriceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for anchor_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIENCEGOODSDIALOGFRAGMENT: {
          if ("layout/audience_goods_dialog_fragment_0".equals(tag)) {
            return new AudienceGoodsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for audience_goods_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIENCEGOODSITEM: {
          if ("layout/audience_goods_item_0".equals(tag)) {
            return new PhoneInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audience_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDINGFRAGMENT: {
          if ("layout/binding_fragment_0".equals(tag)) {
            return new BindFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binding_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGETPASSWORDFRAGMENT: {
          if ("layout/forget_password_fragment_0".equals(tag)) {
            return new ForgetPasswordPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forget_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FORGETPASSWORDNEXTFRAGMENT: {
          if ("layout/forget_password_next_fragment_0".equals(tag)) {
            return new ForgetPasswordFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forget_password_next_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSITEM: {
          if ("layout/goods_item_0".equals(tag)) {
            return new OrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSITEMNEW: {
          if ("layout/goods_item_new_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEGOODSUP: {
          if ("layout/live_goods_up_0".equals(tag)) {
            return new GoodsPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_goods_up is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEROOMANCHORFRAGMENT: {
          if ("layout/live_room_anchor_fragment_0".equals(tag)) {
            return new LiveRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_room_anchor_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEROOMAUDIENCEFRAGMENT: {
          if ("layout/live_room_audience_fragment_0".equals(tag)) {
            return new LiveAnchorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_room_audience_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEM: {
          if ("layout/order_item_0".equals(tag)) {
            return new GoodsInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMNEW: {
          if ("layout/order_item_new_0".equals(tag)) {
            return new ItemOrderInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERMESSAGE: {
          if ("layout/order_message_0".equals(tag)) {
            return new AudienceGoodsPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_message is invalid. Received: " + tag);
        }
        case  LAYOUT_PUSHFINISHFRAGMENT: {
          if ("layout/push_finish_fragment_0".equals(tag)) {
            return new ItemDetailInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for push_finish_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERFIRSTFRAGMENT: {
          if ("layout/register_first_fragment_0".equals(tag)) {
            return new RegisterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_first_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERFRAGMENT: {
          if ("layout/register_fragment_0".equals(tag)) {
            return new RegisterStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERSECONDFRAGMENT: {
          if ("layout/register_second_fragment_0".equals(tag)) {
            return new RegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_second_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTORDERFRAGMENT: {
          if ("layout/select_order_fragment_0".equals(tag)) {
            return new SelectOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATECONTENTITEM: {
          if ("layout/update_content_item_0".equals(tag)) {
            return new TextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEDIALOGFRAGMENT: {
          if ("layout/update_dialog_fragment_0".equals(tag)) {
            return new UpdateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_dialog_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table; every owned id either returns a binding
    // or throws before this point.
    return null;
  }

  /**
   * Maps a root tag ("layout/<name>_0") back to its layout id; 0 for a tag this module does not
   * own.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so the nested table is not built
    // for it.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/order_item_0" gives R.layout.order_item, while "layout/order_item_1" or any
    // unlisted tag gives null and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a BR field id for diagnostics; null for an id this module does not name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 4 gives "model", while 5 has no entry, so SparseArray.get returns null for it.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class whose table is built when convertBrIdToString first touches it, not when the
   * mapper itself loads.
   */
  private static class InnerBrLookup {
    // The BR ids the bindings send (notifyPropertyChanged), named by the setter that sends them.
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "text");
      sKeys.put(2, "goods");
      sKeys.put(3, "item");
      sKeys.put(4, "model");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is the exact root tag a case expects, and
   * each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps. That table, the switch and
   * this table must therefore list the same 24 layouts. Like InnerBrLookup, this table is built on
   * its first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/advert_fragment_0", R.layout.advert_fragment);
      sKeys.put("layout/anchor_goods_dialog_fragment_0", R.layout.anchor_goods_dialog_fragment);
      sKeys.put("layout/anchor_goods_item_0", R.layout.anchor_goods_item);
      sKeys.put("layout/audience_goods_dialog_fragment_0", R.layout.audience_goods_dialog_fragment);
      sKeys.put("layout/audience_goods_item_0", R.layout.audience_goods_item);
      sKeys.put("layout/binding_fragment_0", R.layout.binding_fragment);
      sKeys.put("layout/forget_password_fragment_0", R.layout.forget_password_fragment);
      sKeys.put("layout/forget_password_next_fragment_0", R.layout.forget_password_next_fragment);
      sKeys.put("layout/goods_item_0", R.layout.goods_item);
      sKeys.put("layout/goods_item_new_0", R.layout.goods_item_new);
      sKeys.put("layout/live_goods_up_0", R.layout.live_goods_up);
      sKeys.put("layout/live_room_anchor_fragment_0", R.layout.live_room_anchor_fragment);
      sKeys.put("layout/live_room_audience_fragment_0", R.layout.live_room_audience_fragment);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/order_item_0", R.layout.order_item);
      sKeys.put("layout/order_item_new_0", R.layout.order_item_new);
      sKeys.put("layout/order_message_0", R.layout.order_message);
      sKeys.put("layout/push_finish_fragment_0", R.layout.push_finish_fragment);
      sKeys.put("layout/register_first_fragment_0", R.layout.register_first_fragment);
      sKeys.put("layout/register_fragment_0", R.layout.register_fragment);
      sKeys.put("layout/register_second_fragment_0", R.layout.register_second_fragment);
      sKeys.put("layout/select_order_fragment_0", R.layout.select_order_fragment);
      sKeys.put("layout/update_content_item_0", R.layout.update_content_item);
      sKeys.put("layout/update_dialog_fragment_0", R.layout.update_dialog_fragment);
    }
  }

  /**
   * For layouts with several root views: a null or empty array returns null, and for an owned
   * layout the first view must carry a tag or a RuntimeException is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No layout has a case here, so after the tag check every path ends in the null below.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
