package com.dallefen.wolegou.ui.selectorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.bean.Order
import app.member.api.MemberApi
import app.member.api.NetworkUtils
import kotlinx.coroutines.launch

class SelectOrderViewModel(private val apiService: MemberApi) : ViewModel() {

    val orders: MutableLiveData<List<Order>> = MutableLiveData(emptyList())
    var keyword = ""

    /**
     * Each call launches a new request and earlier ones are not cancelled, so the last one to
     * finish sets the list. A failed request shows its message and keeps the list.
     */
    fun search() {
        viewModelScope.launch {
            NetworkUtils.request({
                apiService.getOrderList(keyword)
            }, onSuccess = { result ->
                // A missing list gives an empty list, so orders never holds null.
                orders.value = result.list ?: emptyList()
            })
        }
    }

}
