/*
 * Drives an advert screen's countdown and turns a banner's link type into a route path.
 * startCountdown posts a falling count into countdown, which observers read through countdownData.
 * resolveJumpUrl stores the chosen path in jumpUrl, which getJumpUrl returns.
 */
package com.dallefen.wolegou.ui.advert;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.member.api.MemberApi;
import app.data.bean.BannerInfo.BannerBean;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertViewModel extends ViewModel {

    public final MemberApi apiService;

    /**
     * Starts at 3, so observers see a value before startCountdown posts anything.
     */
    public final MutableLiveData<Integer> countdown;
    public final LiveData<Integer> countdownData;

    /**
     * Stays empty until resolveJumpUrl matches a type. Type "0" or an unknown type leaves the
     * current value untouched, including a value set by an earlier call.
     */
    public String jumpUrl;

    public AdvertViewModel(Context context, MemberApi apiService) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
        this.countdown = new MutableLiveData<>(3);
        this.countdownData = countdown;
        this.jumpUrl = "";
    }


    /**
     * Example: seconds 3 takes interval ticks 0 to 3 and posts 3, 2, 1, 0, the first immediately
     * and then one per second. postValue is used because the values are produced off the main
     * thread.
     */
    public final void startCountdown(final long seconds) {
        Flowable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(seconds + 1)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public final void accept(Long time) {
                        Intrinsics.checkNotNullExpressionValue(time, "it");
                        // The tick never exceeds seconds, so the posted value stays within 0 to
                        // seconds.
                        countdown.postValue((int) (seconds - time));
                    }
                })
                .subscribe();
    }

    public final LiveData<Integer> getCountdownData() {
        return countdownData;
    }

    public final String getJumpUrl() {
        return jumpUrl;
    }

    public final void resolveJumpUrl(BannerBean bannerInfo) {
        Intrinsics.checkNotNullParameter(bannerInfo, "bannerInfo");
        String urlType = bannerInfo.getUrlType();
        // A banner with no url type throws here.
        Intrinsics.checkNotNull(urlType);
        // Switching on hashCode and then confirming with equals selects the type. Single-character
        // types hash to their character code, from 48 for "0" to 57 for "9", and "10" hashes to
        // 49*31+48=1567.
        switch (urlType.hashCode()) {
            case 48:
                if (urlType.equals("0")) return;
                break;
            case 49:
                if (urlType.equals("1")) {
                    jumpUrl = "/shopMall?storeId=" + bannerInfo.getStoreId();
                    return;
                }
                break;
            case 50:
                if (urlType.equals("2")) {
                    jumpUrl = "/goodsDetail?goodsId=" + bannerInfo.getGoodsId();
                    return;
                }
                break;
            case 51:
                if (urlType.equals("3")) {
                    jumpUrl = "/oneY?activityId=" + bannerInfo.getActivityId();
                    return;
                }
                break;
            case 52:
                if (urlType.equals("4")) {
                    jumpUrl = "/skill";
                    return;
                }
                break;
            case 53:
                if (urlType.equals("5")) {
                    jumpUrl = "/activePage?activityId=" + bannerInfo.getActivityId();
                    return;
                }
                break;
            case 54:
                if (urlType.equals("6")) {
                    // Type 6 uses the banner's own URL as it is, and throws if that URL is null.
                    String otherUrl = bannerInfo.getOtherUrl();
                    Intrinsics.checkNotNull(otherUrl);
                    jumpUrl = otherUrl;
                    return;
                }
                break;
            case 55:
                if (urlType.equals("7")) {
                    // Class id and name are concatenated without encoding; a null one becomes the
                    // text null.
                    this.jumpUrl = "/mall/searchResult?gcId=" + bannerInfo.getClassId() + "&keyword=" + bannerInfo.getClassName();
                    return;
                }
                break;
            case 56:
                if (urlType.equals("8")) {
                    jumpUrl = "/pages/mall/mall?packetId=gh_000000000000";
                    return;
                }
                break;
            case 57:
                if (urlType.equals("9")) {
                    jumpUrl = "/hotStyle";
                    return;
                }
                break;
            case 1567:
                if (urlType.equals("10")) {
                    jumpUrl = "/spike";
                    return;
                }
                break;
        }
    }
}
