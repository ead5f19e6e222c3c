/*
 * Runnable that asks the fragment's live room for its audience list, passing a callback that
 * either delivers the list or posts this same poller again.
 */
package app.liveroom.anchor;

public final class AudienceListPoller implements Runnable {
    public final LiveRoomAnchorFragment fragment;

    public AudienceListPoller(LiveRoomAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        LiveRoomAnchorFragment.getLiveRoomOf(this.fragment).getAudienceList(new AudienceListCallback(this));
    }
}
