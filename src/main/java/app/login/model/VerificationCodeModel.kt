/*
 * Wraps SMS verification-code requests to MemberApi and turns their success into LiveData state:
 * sending a code starts a per-second countdown, and verifying one sets checkSuccess to true. Both
 * suspend functions run on the Default dispatcher and pass a request and a success callback to
 * NetworkUtils.request. They then report whether that callback ran.
 */
package app.login.model

import androidx.lifecycle.LiveData
import app.member.api.MemberApi
import app.member.api.NetworkUtils
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Exposes read-only LiveData over privately held MutableLiveData holders, so observers cannot push their own
 * values.
 */
class VerificationCodeModel(private val service: MemberApi) {
    /**
     * Seconds left in the countdown; it is 0 before any countdown starts.
     */
    private val _countdown = MutableLiveData<Int>(0)
    val countdown: LiveData<Int> = _countdown
    private val _checkSuccess = MutableLiveData<Boolean>(false)
    val checkSuccess: LiveData<Boolean> = _checkSuccess

    suspend fun checkMessageCode(phone: String, type: Int, code: String): Boolean =
        withContext(Dispatchers.Default) {
            var result = false
            NetworkUtils.request(
                { service.verifySmsCode(phone = phone, type = type, code = code) },
                {
                    // 校验成功
                    result = true
                    emitCheckSuccess()
                })
            // This is true only if the success callback has already set result by the time request
            // returns.
            return@withContext result
        }

    suspend fun sendMessageCode(phone: String, type: Int, uuid: String? = ""): Boolean =
        withContext(Dispatchers.Default) {
            var result = false
            NetworkUtils.request({ service.sendSmsCode(phone = phone, type = type, uuid = uuid) },
                {
                    // 发送成功
                    result = true
                    startCountdown()
                })
            return@withContext result
        }

    /**
     * 计时器
     */
    fun startCountdown() {
        Flowable.interval(0L, 1L, TimeUnit.SECONDS)
            .take(61L)
            .subscribeOn(Schedulers.io())
            .doOnNext { _countdown.postValue((60 - it).toInt()) }
            .subscribe()
    }

    fun emitCheckSuccess() {
        // The value is set on the main thread because LiveData.setValue must be called from the
        // main thread.
        Observable.just("").observeOn(AndroidSchedulers.mainThread()).doOnNext { _checkSuccess.setValue(true) }.subscribe()
    }
}
