/*
 * Declares the call that injects a LiveRoomAudienceFragment's fields.
 */
package app.live.audience;

public interface LiveRoomAudienceFragmentComponent {
  void inject(LiveRoomAudienceFragment fragment);
}
