/*
 * Searches the member's orders by keyword and publishes them in orders, which starts as an empty
 * list. Callers set keyword and then call search, and each call fetches in viewModelScope and
 * replaces the list.
 */
package com.dallefen.wolegou.ui.selectorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.bean.Order
import app.member.api.MemberApi
import app.prefs.MessagePoster
import kotlinx.coroutines.launch

class SelectOrderViewModel(private val apiService: MemberApi) : ViewModel() {

    val orders: MutableLiveData<List<Order>> = MutableLiveData(emptyList())
    var keyword = ""

    fun search() {
        viewModelScope.launch {
            // A failed request (no network, say) keeps the list and shows the message.
            val result = try {
                apiService.getOrderList(keyword)
            } catch (e: Exception) {
                MessagePoster.postMessage("网络异常")
                return@launch
            }
            // A response without data or list clears the shown orders to empty, unlike a thrown
            // error, which keeps them.
            orders.value = result.data?.list ?: emptyList()
        }
    }

}
