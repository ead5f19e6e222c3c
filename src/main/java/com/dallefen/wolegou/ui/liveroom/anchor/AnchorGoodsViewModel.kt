package com.dallefen.wolegou.ui.liveroom.anchor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.bean.Goods
import app.member.api.MemberApi
import app.member.api.NetworkUtils
import kotlinx.coroutines.launch

/**
 * 主播商品列表ViewModel (MVVM架构)
 */
class AnchorGoodsViewModel(
    private val apiService: MemberApi
) : ViewModel() {

    /**
     * Only this ViewModel writes the list; the view observes the read-only goodsList.
     */
    private val goodsListData = MutableLiveData<List<Goods>>()
    val goodsList: LiveData<List<Goods>> = goodsListData

    var roomId: Int = 0

    /**
     * 加载主播商品列表
     */
    fun loadGoods() {
        viewModelScope.launch {
            // roomId is read when the request block runs, so set it before calling; each call
            // starts an independent request, and overlapping calls can finish in either order,
            // with the last success winning.
            NetworkUtils.request(
                request = {
                    apiService.getGoodsList(roomId)
                },
                onSuccess = { goods ->
                    goodsListData.value = goods
                }
            )
        }
    }
}
