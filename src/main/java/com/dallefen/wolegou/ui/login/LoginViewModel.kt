/*
 * Holds the login form state and turns it into phone, social and verification-code login calls.
 * The screen writes phone, smsCode, password, loginType, agreed and inviterCode directly, calls
 * refreshLoginEnabled after edits, and observes loginEnabled, loginStatus and countdown, the last
 * two taken from the injected models. Each login entry point posts a message and stops unless
 * agreed is true.
 */
package com.dallefen.wolegou.ui.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.RegisterInfo
import app.login.model.AppConfigModel
import app.login.model.LoginStatusModel
import app.login.model.VerificationCodeModel
import app.prefs.MessagePoster
import com.dallefen.wolegou.R
import com.dallefen.wolegou.WoLeGouApplication
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch

class LoginViewModel(
        private val context: Context,
        private val messageCodeModel: VerificationCodeModel,
        private val loginStatusModel: LoginStatusModel,
        private val appConfigModel: AppConfigModel
) : ViewModel() {

    private val mutableLoginEnabled = MutableLiveData(false)

    val loginEnabled: LiveData<Boolean> = mutableLoginEnabled

    val loginStatus: LiveData<RegisterInfo> = loginStatusModel.loginStatus

    val countdown = messageCodeModel.countdown

    var inviterCode: String? = null

    var agreed: Boolean = false

    var smsCode: String? = null

    var loginType: Int = 2

    var phone: String = ""

    var password: String? = null

    /**
     * It writes only when the result changes, so observers are not notified again for the same
     * state; setValue means this must run on the main thread.
     */
    fun refreshLoginEnabled() {
        val enabled = isInputValid()
        if (mutableLoginEnabled.value != enabled) {
            mutableLoginEnabled.value = enabled
        }
    }

    /**
     * Example: with a phone set, loginType 2 and an empty smsCode, this gives false even if a
     * password is present; with loginType 1 the same input passes only when password is non-empty.
     */
    fun isInputValid(): Boolean {
        if (phone.isEmpty()) {
            return false
        }

        // Login type 2 needs the SMS code, every other type the password
        if (loginType == 2) {
            if (smsCode.isNullOrEmpty()) {
                return false
            }
        } else {
            if (password.isNullOrEmpty()) {
                return false
            }
        }

        return true
    }

    private fun checkPhone(): Boolean {
        if (phone.isEmpty()) {
            MessagePoster.postMessage(context.getString(R.string.phone_hint))
            return false
        }

        return true
    }

    fun collectFacilityInfo(facilityInfo: String, mac: String, androidId: String, oaId: String) = viewModelScope.launch {
        appConfigModel.collectFacilityInfo(facilityInfo, mac, androidId, oaId)
    }

    /**
     * The analytics event is sent before the agreement check, so refused attempts are counted too;
     * smsCode and password are both passed whatever loginType is.
     */
    fun login() = viewModelScope.launch {
        MobclickAgent.onEvent(WoLeGouApplication.context, "LoginClick")
        if (!agreed) {
            MessagePoster.postMessage("请先同意用户协议")
            return@launch
        }

        loginStatusModel.login(phone, smsCode, password, inviterCode)

    }

    fun loginQQ(openId: String) = viewModelScope.launch {
        if (agreed) {
            loginStatusModel.loginQQ(openId, inviterCode)
        } else {
            MessagePoster.postMessage("请先同意用户协议")
        }
    }

    fun loginWeiBo(uid: String) = viewModelScope.launch {
        if (agreed) {
            loginStatusModel.loginWB(uid, inviterCode)
        } else {
            MessagePoster.postMessage("请先同意用户协议")
        }
    }

    fun verifyCode(code: String) {
        if (agreed) {
            loginStatusModel.loginWX(code, inviterCode)
        } else {
            MessagePoster.postMessage("请先同意用户协议")
        }

    }

    /**
     * Only the empty-phone check applies here; agreed does not gate sending the code.
     */
    fun sendMessageCode() = viewModelScope.launch {
        if (checkPhone()) {
            messageCodeModel.sendMessageCode(phone, 5)
        }
    }
}
