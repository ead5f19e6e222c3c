/*
 * Stand-in for TUIKit live's LikeFrequencyControl (com.tencent.qcloud.tim.tuikit.live.component.like):
 * lets at most `times` likes through in any `seconds`-second window, so likes are not sent to the
 * room more often than that.
 */
package com.tencent.qcloud.tim.tuikit.live.component.like;

import android.os.SystemClock;

import java.util.ArrayDeque;

public class LikeFrequencyControl {
    private final ArrayDeque<Long> triggers = new ArrayDeque<>();
    private int times = 1;
    private long windowMillis = 1000;

    public void init(int times, int seconds) {
        this.times = Math.max(1, times);
        this.windowMillis = Math.max(0, seconds) * 1000L;
    }

    public boolean canTrigger() {
        long now = SystemClock.elapsedRealtime();
        while (!triggers.isEmpty() && now - triggers.peekFirst() >= windowMillis) {
            triggers.pollFirst();
        }
        if (triggers.size() >= times) {
            return false;
        }
        triggers.addLast(now);
        return true;
    }
}
