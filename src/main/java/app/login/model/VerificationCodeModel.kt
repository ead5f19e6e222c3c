package app.login.model

import androidx.lifecycle.LiveData
import app.member.api.MemberApi
import app.member.api.NetworkUtils
import f.r.t_2
import j.a.a.a.b.b
import j.a.a.b.d_2
import j.a.a.b.g_2
import j.a.a.h.a
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import m.a.u0

/**
 * Exposes read-only LiveData over privately held t_2 holders, so observers cannot push their own
 * values.
 */
class VerificationCodeModel(private val service: MemberApi) {
    private val _countdown = t_2<Int>(0)
    val countdown: LiveData<Int> = _countdown
    private val _checkSuccess = t_2<Boolean>(false)
    val checkSuccess: LiveData<Boolean> = _checkSuccess

    suspend fun checkMessageCode(phone: String, type: Int, code: String): Boolean =
        withContext(u0.a()) {
            // Stays false unless the success callback runs before NetworkUtils.request returns, so
            // any other outcome reports false.
            var result = false
            NetworkUtils.request(
                { service.verifySmsCode(phone = phone, type = type, code = code) },
                {
                    // 校验成功
                    result = true
                    emitCheckSuccess()
                })
            return@withContext result
        }

    suspend fun sendMessageCode(phone: String, type: Int, code: String? = ""): Boolean =
        withContext(u0.a()) {
            var result = false
            NetworkUtils.request({ service.sendSmsCode(phone = phone, type = type, code = code) },
                {
                    // 发送成功
                    result = true
                    // The countdown starts only after the code was sent, so the displayed seconds
                    // track the real send.
                    startCountdown()
                })
            return@withContext result
        }

    /**
     * 计时器
     */
    fun startCountdown() {
        d_2.f(0L, 1L, TimeUnit.SECONDS)
            .x(61L)
            .v(a.b())
            .e { _countdown.h((60 - it).toInt()) }
            .p()
    }

    fun emitCheckSuccess() {
        g_2.r("").t(b.b()).j { _checkSuccess.j(true) }.y()
    }
}
