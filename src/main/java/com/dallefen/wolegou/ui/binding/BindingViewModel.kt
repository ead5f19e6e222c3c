/*
 * ViewModel for binding a phone number to a third-party login. The UI fills phone, code,
 * thirdPartyId, inviterCode and type. updateEnabled drives the submit state, and requestPhoneCode
 * asks VerificationCodeModel for an SMS code. bindPhone picks the registration endpoint by type.
 * On success it saves the session, switches result to DefaultRegister, logs into IM and uploads
 * the push ID. Type should be set to 1, 2 or 7 before these calls; any other value sends no bind
 * request.
 */
package com.dallefen.wolegou.ui.binding

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.DefaultRegister
import app.auth.NullRegister
import app.auth.RegisterInfo
import app.auth.UserSession
import app.login.model.VerificationCodeModel
import app.member.api.MemberApi
import app.member.api.NetworkUtils
import app.member.api.ResponseBody
import app.member.api.model.LoginResult
import app.member.api.model.ThirdPartyLoginResult
import app.prefs.MessagePoster
import app.ui.subscribeApi
import app.im.IMManager
import app.push.PushHelper
import com.dallefen.wolegou.R
import com.kwai.monitor.log.TurboAgent
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.launch

class BindingViewModel(private val service: MemberApi,
                       private val context: Context,
                       private val messageCodeModel: VerificationCodeModel) : ViewModel() {

    /**
     * Countdown taken directly from the verification code model.
     */
    val countdown = messageCodeModel.countdown

    private val mutableEnabled = MutableLiveData(false)

    val enabled: LiveData<Boolean> = mutableEnabled

    /**
     * Starts as NullRegister and switches to DefaultRegister only after a successful bind.
     */
    private val mutableResult: MutableLiveData<RegisterInfo> = MutableLiveData(NullRegister.INSTANCE)

    val result: LiveData<RegisterInfo> = mutableResult

    var code: String = ""

    var thirdPartyId: String = ""

    var phone: String = ""

    var inviterCode: String? = null

    /**
     * The default of -1 matches none of the supported types 1, 2 and 7.
     */
    var type: Int = -1

    fun updateEnabled() {
        val value = isInputValid()
        // Writes only on change, so observers do not get the same value again.
        if (mutableEnabled.value != value) {
            mutableEnabled.value = value
        }
    }

    /**
     * Runs in viewModelScope, so the upload is cancelled if the ViewModel is cleared first.
     */
    private fun updatePushId() = viewModelScope.launch {
        NetworkUtils.safeCall({
            val registrationId = PushHelper.INSTANCE.getRegistrationId(context)
            service.updateJiGuangId(registrationId)
        })
    }

    fun bindPhone() {
        (when (type) {
            1 -> buildQqBindRequest()
            2 -> buildWeixinBindRequest()
            7 -> buildWeiboBindRequest()
            else -> Observable.empty<ResponseBody<ThirdPartyLoginResult>>()
        }).subscribeApi({
            // A response with an empty token counts as a failure even though the call itself
            // succeeded.
            if (it.token.isNotEmpty()) {
                handleBindSuccess(it)
            } else {
                MessagePoster.postMessage("绑定失败")
            }
        }, { MessagePoster.postMessage(it.message) })
    }

    private fun buildQqBindRequest() =
        service.registerQq(phone, code, thirdPartyId, inviterCode)

    /**
     * Unlike the QQ and Weixin calls, this one takes thirdPartyId first and passes an empty string
     * as its second argument.
     */
    private fun buildWeiboBindRequest() = service.registerWeibo(thirdPartyId, "", phone, code, inviterCode)

    private fun buildWeixinBindRequest(): Observable<ResponseBody<ThirdPartyLoginResult>> {
        return service.registerWeixin(phone, code, thirdPartyId, inviterCode)
    }

    private fun isInputValid(): Boolean {
        return when {
            // Only checks that both fields are non-empty; the phone format is not validated.
            phone.isEmpty() -> false
            code.isEmpty() -> false
            else -> true
        }
    }

    fun requestPhoneCode() {
        when {
            phone.isEmpty() -> {
                MessagePoster.postMessage(context.getString(R.string.phone_hint))
                return
            }
            else -> {
                // Maps the binding type to an SMS code type: 1→3, 2→4, 7→7, otherwise -1. A Weixin
                // bind (type 2), for example, requests code type 4.
                when (type) {
                    1 -> viewModelScope.launch { messageCodeModel.sendMessageCode(phone, 3) }
                    2 -> viewModelScope.launch { messageCodeModel.sendMessageCode(phone, 4) }
                    7 -> viewModelScope.launch { messageCodeModel.sendMessageCode(phone, 7) }
                    else -> viewModelScope.launch { messageCodeModel.sendMessageCode(phone, -1) }
                }
            }
        }
    }

    private fun handleBindSuccess(loginResult: LoginResult) {
        TurboAgent.onRegister()
        // The session is saved before result changes, so observers reacting to DefaultRegister see
        // the stored login.
        UserSession.saveResponse(loginResult)
        mutableResult.value = DefaultRegister.INSTANCE
        IMManager.INSTANCE.login(loginResult.memberId.toString(), loginResult.userSig)
        updatePushId()
    }
}
