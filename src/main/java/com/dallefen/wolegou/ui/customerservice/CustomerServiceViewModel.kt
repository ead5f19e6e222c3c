/*
 * Holds the id and name of a customer-service chat, builds the ChatInfo used to open it, and
 * reports entering and leaving it through reportImChat with "ENTER" or "LEAVE". Set chatId and
 * chatName before calling the other methods, because each reads them at call time.
 */
package com.dallefen.wolegou.ui.customerservice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.member.api.MemberApi
import app.member.api.NetworkUtils
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class CustomerServiceViewModel(
    private val service: MemberApi
) : ViewModel() {
    var chatId = ""

    var chatName = ""

    fun enterChat() {
        viewModelScope.launch {
            NetworkUtils.request({
                service.reportImChat(
                    "ENTER",
                    chatId
                )
            })
        }
    }

    fun createChatInfo(): ChatInfo {
        return ChatInfo().apply {
            type = 1
            // The qualified this is needed because ChatInfo has its own chatName inside apply;
            // unqualified, the property would be assigned to itself.
            chatName = this@CustomerServiceViewModel.chatName
            id = chatId
        }
    }

    fun leaveChat() {
        // Called as the screen finishes: the report must survive the view model being cleared.
        viewModelScope.launch(NonCancellable) {
            NetworkUtils.request({
                service.reportImChat(
                    "LEAVE",
                    chatId
                )
            })
        }
    }
}
