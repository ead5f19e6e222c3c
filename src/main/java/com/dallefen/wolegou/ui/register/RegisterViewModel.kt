/*
 * Backs a phone-number registration screen: the UI writes the form fields straight into the public
 * vars, and the ViewModel turns them into two "filled" flags and starts the network steps through
 * three models. Image-code URL, SMS countdown, code-check result and login status are forwarded
 * unchanged from those models, so outcomes reach the screen through LiveData and not through
 * return values. The flags only change when refreshPhoneState or refreshPasswordState is called
 * after a field edit. The usual order is sendMessageCode, then checkMessageCode, then register,
 * and each launches in viewModelScope so it is cancelled when the ViewModel is cleared.
 */
package com.dallefen.wolegou.ui.register

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.RegisterInfo
import app.login.model.ImageCodeModel
import app.login.model.LoginStatusModel
import app.login.model.VerificationCodeModel
import app.prefs.MessagePoster
import com.dallefen.wolegou.R
import com.dallefen.wolegou.WoLeGouApplication
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RegisterViewModel(
    private val context: Context,
    private val imageCodeModel: ImageCodeModel,
    private val messageCodeModel: VerificationCodeModel,
    private val loginStatusModel: LoginStatusModel
) : ViewModel() {

    var agreed = false
    var inviterCode: String? = null
    var phone = ""
    var verificationCode = ""
    var password = ""
    var confirmPassword = ""
    /**
     * The private mutable holder with a read-only public view means only the refresh methods can
     * change the flag.
     */
    private val mutablePasswordsFilled = MutableLiveData(false)
    val passwordsFilled: LiveData<Boolean> = mutablePasswordsFilled
    private val mutablePhoneAndCodeFilled = MutableLiveData(false)
    val phoneAndCodeFilled: LiveData<Boolean> = mutablePhoneAndCodeFilled
    val imageCodeUrl: LiveData<String> = imageCodeModel.imageUrl
    val countdown: LiveData<Int> = messageCodeModel.countdown
    val codeVerified: LiveData<Boolean> = messageCodeModel.checkSuccess
    val loginStatus: LiveData<RegisterInfo> = loginStatusModel.loginStatus

    /**
     * Sent positionally as memberMobile, smsCode, code (inviter), memberName, memberPasswd and
     * confirmPassword. No screen asks for a name, so none is sent (the server gives a default one);
     * the two password edits go as the password and its confirmation, which the server compares.
     */
    fun register() = viewModelScope.launch {
        loginStatusModel.register(
            phone,
            verificationCode,
            inviterCode,
            "",
            password,
            confirmPassword
        )
    }

    /**
     * The analytics event is logged before validation, so it counts taps even when the phone is
     * empty and nothing is sent.
     */
    fun sendMessageCode() = viewModelScope.launch {
        MobclickAgent.onEvent(WoLeGouApplication.instance, "registeSendCode")
        if (validatePhone()) {
            // Type 1 is the same value checkMessageCode passes, so the sent code and its check use
            // the same type.
            messageCodeModel.sendMessageCode(phone, 1, "")
        }
    }

    fun changeVerification() = viewModelScope.launch {
        imageCodeModel.fetchImageCode()
    }

    /**
     * The checks run in this order: an empty phone or code stops silently, a missing agreement
     * posts a message and stops, and only then is the code checked, with its result appearing in
     * codeVerified.
     */
    fun checkMessageCode() = viewModelScope.launch {
        MobclickAgent.onEvent(WoLeGouApplication.instance, "registerBtn")
        if (isPhoneAndCodeFilled()) {
            if (agreed.not()) {
                MessagePoster.postMessage("请先同意服务协议")
                return@launch
            }
            messageCodeModel.checkMessageCode(phone, 1, verificationCode)
        }
    }

    fun refreshPhoneState() {
        val value = isPhoneAndCodeFilled()
        // Setting only on a change avoids notifying observers on every keystroke. For example,
        // typing another phone digit while the code is already filled gives true against true, so
        // nothing is emitted.
        if (mutablePhoneAndCodeFilled.value != value) {
            mutablePhoneAndCodeFilled.value = value
        }
    }

    fun refreshPasswordState() {
        val value = isPasswordFilled()
        if (mutablePasswordsFilled.value != value) {
            mutablePasswordsFilled.value = value
        }
    }

    fun isPhoneAndCodeFilled(): Boolean {
        // Because phone is a non-null String, this acts as an isEmpty check, so whitespace alone
        // counts as filled.
        if (phone.isNullOrEmpty()) {
            return false
        }

        if (verificationCode.isNullOrEmpty()) {
            return false
        }

        return true
    }

    fun isPasswordFilled(): Boolean {
        if (password.isNullOrEmpty()) {
            return false
        }

        if (confirmPassword.isNullOrEmpty()) {
            return false
        }

        return true
    }

    /**
     * Only emptiness is checked, not length or format, and the hint string is posted as the error.
     */
    fun validatePhone(): Boolean {
        if (phone.isNullOrEmpty()) {
            MessagePoster.postMessage(
                context.getString(R.string.phone_hint)
            )
            return false
        }
        return true
    }

}
