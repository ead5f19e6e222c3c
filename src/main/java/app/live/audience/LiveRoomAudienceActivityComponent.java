/*
 * Declares the call that injects a LiveRoomAudienceActivity's fields.
 */
package app.live.audience;

import com.dallefen.wolegou.ui.liveroom.audience.LiveRoomAudienceActivity;

public interface LiveRoomAudienceActivityComponent {
  void inject(LiveRoomAudienceActivity activity);
}
