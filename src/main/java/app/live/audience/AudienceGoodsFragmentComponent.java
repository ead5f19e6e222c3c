package app.live.audience;

public interface AudienceGoodsFragmentComponent {
  /**
   * Fills the audience fragment's injected fields.
   */
  void inject(LiveRoomAudienceFragment fragment);
}
