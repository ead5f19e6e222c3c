/*
 * Holds the splash ad state: fetchBannerInfo requests the start figure in viewModelScope, and on
 * success stores the banner and its show time and sets loaded; on error it only clears loaded.
 */
package com.dallefen.wolegou.ui.splash

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.bean.BannerInfo
import app.member.api.MemberApi
import app.member.api.NetworkUtils
import kotlinx.coroutines.launch

class SplashViewModel(context: Context, private val apiService: MemberApi) : ViewModel() {
    /**
     * Only the success callback writes this, so it stays null until a request succeeds.
     */
    var bannerInfo: BannerInfo.BannerBean? = null
        private set
    // 加载标记
    var loaded = false

    //加载广告时间
    var delay = 3L

    /**
     *请求splash的广告
     *
     */
    fun fetchBannerInfo() = viewModelScope.launch {
        // On error, delay and bannerInfo keep their earlier values, so delay stays 3 unless a
        // success replaced it.
        NetworkUtils.request(request = { apiService.getStartFigure() }, onSuccess = { it ->
            delay=it.showTime
            this@SplashViewModel.bannerInfo = it.banner
            loaded = true
        }, onError = {
            loaded = false

        })
    }

}
