/*
 * Writes a supplied Gson into the fragment's gson field.
 */
package app.live.audience;

import com.google.gson.Gson;

public final class LiveRoomAudienceFragmentMembersInjector {
  public static void injectGson(LiveRoomAudienceFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
