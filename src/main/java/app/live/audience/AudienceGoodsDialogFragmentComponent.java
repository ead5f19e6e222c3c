/*
 * Declares the call that injects an AudienceGoodsDialogFragment's fields.
 */
package app.live.audience;

public interface AudienceGoodsDialogFragmentComponent {
  void inject(AudienceGoodsDialogFragment fragment);
}
