package com.dallefen.wolegou.ui.selectorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.bean.Order
import app.member.api.MemberApi
import kotlinx.coroutines.launch

class SelectOrderViewModel(private val apiService: MemberApi) : ViewModel() {

    val orders: MutableLiveData<List<Order>> = MutableLiveData(emptyList())
    var keyword = ""

    /**
     * Each call launches a new request and earlier ones are not cancelled, so the last one to
     * finish sets the list.
     */
    fun search() {
        viewModelScope.launch {
            val result =
                apiService.getOrderList(keyword)
            // A missing data payload or list gives an empty list, so orders never holds null.
            orders.value = result.data?.list ?: emptyList()
        }
    }

}
