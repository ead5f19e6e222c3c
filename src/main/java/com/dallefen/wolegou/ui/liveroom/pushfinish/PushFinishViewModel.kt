/*
 * Fetches the live totals for the room held in roomId and publishes them through total. Callers
 * must set roomId before calling loadTotal, because the request reads it only when it runs.
 */
package com.dallefen.wolegou.ui.liveroom.pushfinish

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.member.api.MemberApi
import app.member.api.NetworkUtils
import app.data.bean.LiveTotal
import kotlinx.coroutines.launch

/**
 * Loads the live totals for one room and exposes them read-only through total.
 */
class PushFinishViewModel(private val apiService: MemberApi) : ViewModel() {

    private val mutableTotal = MutableLiveData<LiveTotal>()
    val total: LiveData<LiveTotal> = mutableTotal

    var roomId = 0

    fun loadTotal() {
        viewModelScope.launch {
            // postValue is used so the result can be delivered from whatever thread the callback
            // runs on.
            NetworkUtils.request(
                    { apiService.getLiveTotal(roomId) },
                    { mutableTotal.postValue(it) }
            )
        }
    }
}
