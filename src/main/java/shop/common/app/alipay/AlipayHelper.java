package shop.common.app.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Alipay payment: the SDK's payV2 blocks, so it runs on the io scheduler; its result map (with
 * "resultStatus") is delivered on the main thread.
 */
public final class AlipayHelper {
    private AlipayHelper() {
    }

    public static Observable<Map<String, String>> pay(final Activity activity, final String orderInfo) {
        // fromCallable defers the blocking payV2 until subscription, and the PayTask is built on
        // the io thread with it; nothing runs if nobody subscribes.
        return Observable.fromCallable(() -> new PayTask(activity).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
