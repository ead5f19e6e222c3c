/*
 * Backs a password-reset form: the screen writes phone, code and both passwords, then calls the
 * update methods to refresh the LiveData flags for the send button and the confirm button.
 * sendMessage requests a code and reports the result through codeSent, and submit sends the whole
 * form and signals success through submitSuccess.
 */
package com.dallefen.wolegou.ui.forgetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.member.api.MemberApi
import app.login.model.VerificationCodeModel
import app.prefs.MessagePoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class ForgetPasswordViewModel(
    private val service: MemberApi,
    private val messageCodeModel: VerificationCodeModel
) : ViewModel() {

    // 手机号
    var phone = ""

    /**
     * 是否可以发送
     */
    private val sendEnabledData = MutableLiveData(false)
    val sendEnabled: LiveData<Boolean> = sendEnabledData

    /**
     * 倒计时时长
     */
    val countdown = messageCodeModel.countdown

    /**
     * 是否已经发送
     */
    private val codeSentData = MutableLiveData(false)
    val codeSent: LiveData<Boolean> = codeSentData

    /**
     * 验证码
     */
    var code = ""
    var password = ""
    var confirmPassword = ""

    private val formValidData = MutableLiveData(false)
    val formValid: LiveData<Boolean> = formValidData

    // 确认按钮
    fun submit() {
        // This runs on the IO dispatcher, so results are posted rather than set. A failure never
        // resets submitSuccess.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = service.forgotPassword(
                    phone,
                    code,
                    password,
                    confirmPassword
                )
                if (response.code == 200) {
                    submitSuccessData.postValue(true)
                } else {
                    MessagePoster.postMessage(response.message)
                }
            } catch (e: Exception) {
                Timber.e(e)
                MessagePoster.postMessage("网络异常")
            }
        }
    }

    /**
     * This is declared below submit, but it is still initialized in the constructor before any
     * call can reach submit.
     */
    private val submitSuccessData = MutableLiveData(false)

    val submitSuccess: LiveData<Boolean> = submitSuccessData

    /**
     * Only checks that the code and both passwords are non-empty; the phone is not checked and the
     * passwords are not compared.
     */
    fun isFormValid() =
        if (code.isEmpty())
            false
        else if (password.isEmpty())
            false
        else if (confirmPassword.isEmpty())
            false
        else
            true

    /**
     * Sets the value only when it changes, so observers see no repeats. Call it on the main
     * thread.
     */
    fun updateFormValid() {
        val flag = isFormValid()
        if (formValidData.value != flag) {
            formValidData.value = flag
        }
    }

    fun updateSendEnabled() {
        val flag = phone.length > 0
        if (sendEnabledData.value != flag) {
            sendEnabledData.value = flag
        }
    }

    /**
     * Needs at least 11 characters, or substring throws; for example, "13812345678" becomes
     * "138****5678".
     */
    fun getMaskedPhone(): String {
        return phone
            .substring(0, 3)
            .plus("****")
            .plus(phone.substring(7, 11))
    }

    // 发送验证码
    fun sendMessage() = viewModelScope.launch {
        // Posts whatever sendMessageCode returns and gives the caller the launched Job.
        codeSentData.postValue(messageCodeModel.sendMessageCode(phone, 2))
    }
}
