/*
 * Creates the like rate limiter: each invoke builds a new control and calls init with 2 and 3
 * before returning it, so one shared instance can feed several lazies.
 */
package app.live.audience;

import com.tencent.qcloud.tim.tuikit.live.component.like.LikeFrequencyControl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LikeControlFactory extends Lambda<LikeFrequencyControl> implements Function0<LikeFrequencyControl> {
    public static final LikeControlFactory instance;

    @Override
    public final LikeFrequencyControl invoke() {
        LikeFrequencyControl control = new LikeFrequencyControl();
        control.init(2, 3);
        return control;
    }

    public LikeControlFactory() {
        super(0);
    }

    static {
        instance = new LikeControlFactory();
    }
}
