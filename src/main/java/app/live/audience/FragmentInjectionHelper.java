package app.live.audience;

public final class FragmentInjectionHelper {
  /**
   * Sets the gson field directly, so the field must stay public.
   */
  public static void setFragmentField(LiveRoomAudienceFragment instance, h.i.c.f_2 gson) {
    instance.gson = gson;
  }
}
