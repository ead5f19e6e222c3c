/*
 * Backs the audience side of a live room by holding room and anchor state for the screen and
 * sending room actions to MemberApi through NetworkUtils.request in viewModelScope, so pending
 * requests are cancelled with the ViewModel. Set roomId before any request method, since each
 * reads it when its coroutine runs. Selected goods and share info reach the screen through
 * LiveData, and goodsPanelVisible turns true whenever goods are selected, by the user or by
 * fetchGoods.
 */
package com.dallefen.wolegou.ui.liveroom.audience

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.bean.Goods
import app.data.bean.ShareInfo
import app.member.api.MemberApi
import app.member.api.NetworkUtils
import app.wechat.WeChatManager
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDef
import kotlinx.coroutines.launch

class LiveRoomAudienceViewModel(private val apiService: MemberApi, private val wxHelper: WeChatManager) : ViewModel() {

    init {
        // The login user is read but not kept
        V2TIMManager.getInstance().loginUser
    }

    var watching = false
    var roomId: Int = 0
    val useCdnFirst = false
    var anchorEntered = false
    var anchorId = ""

    var roomInfo = TRTCLiveRoomDef.TRTCLiveRoomInfo()
    val anchorInfo = TRTCLiveRoomDef.LiveAnchorInfo()
    val cdnUrl: String = ""

    private val _shareInfo = MutableLiveData<ShareInfo>()
    val shareInfo: LiveData<ShareInfo> = _shareInfo

    private val _goodsPanelVisible = MutableLiveData(false)
    val goodsPanelVisible: LiveData<Boolean> = _goodsPanelVisible

    private val _selectedGoods = MutableLiveData<Goods>()
    val selectedGoods: LiveData<Goods> = _selectedGoods

    /**
     * The goods are set before the panel opens, so an observer of the panel's visibility can
     * already read the new selection.
     */
    fun selectGoods(goods: Goods){
        _selectedGoods.value = goods
        _goodsPanelVisible.value = true
    }
    fun shareRoom(shareInfo: ShareInfo){
        wxHelper.shareMiniProgramInfo(shareInfo)
    }
    /**
     * No onSuccess is given, so the result is dropped and no state here changes.
     */
    fun watchAnchor(){
        viewModelScope.launch {
            NetworkUtils.request(request = {
                apiService.watchAnchor(roomId)
            })
        }
    }
    /**
     * The top bar's follow state is not updated by this call; the caller sets it itself.
     */
    fun followAnchor(){
        viewModelScope.launch {
            NetworkUtils.request(request = {
                apiService.attentionAnchor(roomId)
            })
        }
    }
    /**
     * Has the same effect as selectGoods, but the goods come from getLickGoods for the current
     * roomId.
     */
    fun fetchGoods(){
        viewModelScope.launch {
            NetworkUtils.request(request = {
                apiService.getLickGoods(roomId)
            }, onSuccess = {
                _selectedGoods.value = it
                _goodsPanelVisible.value = true
            })
        }
    }
    /**
     * Only stores the result; sharing needs a separate call to shareRoom with it.
     */
    fun fetchShareInfo(){
        viewModelScope.launch {
            NetworkUtils.request(request = {
                apiService.getShareInfo(roomId)
            }, onSuccess = {
                _shareInfo.value = it
            })
        }
    }
}
