package com.dallefen.wolegou.ui.liveroom.audience

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.bean.Goods
import app.member.api.MemberApi
import app.member.api.NetworkUtils
import kotlinx.coroutines.launch

/**
 * Each successful load replaces the whole list with the page returned, so observers never see
 * earlier pages appended.
 */
class AudienceGoodsViewModel(private val apiService: MemberApi) : ViewModel() {
    var page = 0
    var keyword = ""
    private val _goods = MutableLiveData<List<Goods>>()
    val goods: LiveData<List<Goods>> = _goods
    /**
     * Requests the page held in page at call time; set page before calling.
     */
    fun loadGoods() {
        viewModelScope.launch {
            NetworkUtils.request(request = {
                apiService.getGoodsList(page)
            }, onSuccess = {
                _goods.value = it
            })
        }
    }
}
