/*
 * Backs the anchor's live-room screen: it holds the room id, the logged-in user id and counters,
 * and publishes anchor info, the current goods and a living flag through read-only LiveData over
 * private mutable holders. Server calls run in viewModelScope through NetworkUtils.request, so
 * they are cancelled when the ViewModel is cleared. Each server call sends roomId, so it must be
 * set before startLive, fetchGoods, itemUp or liveFailed.
 */
package com.dallefen.wolegou.ui.liveroom.anchor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.bean.Goods
import app.member.api.MemberApi
import app.member.api.NetworkUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDef
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.base.TXUserInfo
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.base.TXUserListCallback
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.room.impl.TXRoomService
import kotlinx.coroutines.launch
import util.log.Logger

class LiveRoomAnchorModel internal constructor(
    private val apiService: MemberApi
) : ViewModel() {

    //当前是否在直播
    @get:JvmName("isLive")
    var live = false

    var likeCount = 0
    var viewerCount = 0
    var total = 0

    var roomId = 1234
    var title = ""
    /**
     * Read once at construction; if no user is logged in yet, it stays null for this ViewModel's
     * lifetime.
     */
    val userId: String? = V2TIMManager.getInstance().loginUser

    private val anchorInfoData = MutableLiveData(TRTCLiveRoomDef.LiveAnchorInfo())
    val anchorInfo: LiveData<TRTCLiveRoomDef.LiveAnchorInfo>
        get() = anchorInfoData

    private val livingStateData = MutableLiveData(false)
    val livingState: LiveData<Boolean> get() = livingStateData

    private val goodsData = MutableLiveData<Goods>()
    val goodsLiveData: LiveData<Goods> get() = goodsData

    /**
     * Uses setValue, so it must be called on the main thread; any goods, even null, switches
     * livingState to true.
     */
    fun setCurrentGoods(goods: Goods?){
        goodsData.value = goods
        livingStateData.value = true
    }

    // Intentionally a no-op.
    fun setTimestamp(sendTimeStamp: Long) {
    }

    /**
     * The stream address sent to the server is built from roomId and userId, so both must be final
     * before this call; success runs only through onSuccess.
     */
    fun startLive(success: () -> Unit) {
        viewModelScope.launch {
            NetworkUtils.request(
                request = {
                    apiService.startLive(roomId,"http://live.streaming.example/live/YOUR_SDK_APP_ID_${roomId}_$userId" + "_main.flv")
                },
                onSuccess = {
                    success.invoke()
                }
            )
        }
    }

    fun fetchAnchorInfo() {
        TXRoomService.getInstance()
            .getUserInfo(listOf(userId), object : TXUserListCallback {
                override fun onCallback(code: Int, msg: String, list: List<TXUserInfo>) {
                    if (code == 0) {
                        for (userInfo in list) {
                            if (userInfo.userId == userId) {
                                // Mutates the current info object and then reassigns it, because
                                // setValue notifies observers even for the same instance.
                                val infoData = anchorInfoData.value ?: TRTCLiveRoomDef.LiveAnchorInfo()
                                infoData.userId = userInfo.userId
                                infoData.userName = userInfo.userName
                                infoData.avatarUrl = userInfo.avatarURL
                                anchorInfoData.value = infoData
                            }
                        }
                    } else {
                        Logger.log("code: $code msg: $msg")
                    }
                }
            })
    }

    fun fetchGoods() {
        viewModelScope.launch {
            NetworkUtils.request(request = {
                apiService.getLickGoods(roomId)
            }, onSuccess = {
                goodsData.value = it
                livingStateData.value = true
            })
        }
    }

    /**
     * The goods are shown locally before the server call, and the request result is ignored.
     */
    fun itemUp(goods: Goods) {
        setCurrentGoods(goods)
        viewModelScope.launch {
            NetworkUtils.request(request = {
                apiService.linkUpperGoods(roomId, goods.goodsId)
            })
        }
    }

    fun liveFailed(){
        viewModelScope.launch {
            NetworkUtils.request(request = {
                apiService.reportLiveFailed(roomId)
            })
        }
    }

}
