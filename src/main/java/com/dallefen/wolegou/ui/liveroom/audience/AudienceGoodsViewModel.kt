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
 * Each successful load replaces the whole list with the goods returned, so observers never see
 * earlier lists appended.
 */
class AudienceGoodsViewModel(private val apiService: MemberApi) : ViewModel() {
    var roomId = 0
    var anchorId = ""
    private val _goods = MutableLiveData<List<Goods>>()
    val goods: LiveData<List<Goods>> = _goods
    /**
     * Requests the goods of the room held in roomId at call time; set roomId before calling.
     */
    fun loadGoods() {
        viewModelScope.launch {
            NetworkUtils.request(request = {
                apiService.getGoodsList(roomId)
            }, onSuccess = {
                _goods.value = it
            })
        }
    }
}
