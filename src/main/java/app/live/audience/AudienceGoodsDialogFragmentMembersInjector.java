/*
 * Stores a supplied adapter in the fragment's field, which initView later wires up.
 */
package app.live.audience;

public final class AudienceGoodsDialogFragmentMembersInjector {
  public static void injectAdapter(AudienceGoodsDialogFragment instance, AudienceGoodsAdapter adapter) {
    instance.adapter = adapter;
  }
}
