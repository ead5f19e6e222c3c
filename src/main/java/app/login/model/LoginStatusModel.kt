/*
 * Drives member sign-in and sign-up against MemberApi for password, QQ, Weibo and WeChat accounts,
 * and publishes the outcome as a RegisterInfo through LiveData. When an account is registered,
 * each flow passes the server's LoginResult to storeLogin, which saves the session, marks the
 * state logged in and logs into IM. Third-party accounts with no member instead post a
 * platform-specific register value carrying their id. Password login, WeChat login and register
 * also post failure messages through MessagePoster.
 */
package app.login.model

import android.content.Context
import androidx.lifecycle.LiveData
import com.dallefen.wolegou.WoLeGouApplication
import com.umeng.analytics.MobclickAgent
import androidx.lifecycle.MutableLiveData
import h.m.e.login.WeiboLoginHelper
import app.auth.DefaultRegister
import app.auth.NullRegister
import app.auth.QQRegister
import app.auth.RegisterInfo
import app.auth.UserSession
import app.auth.WBRegister
import app.auth.WXRegister
import app.member.api.MemberApi
import app.member.api.NetworkUtils
import app.member.api.model.LoginResult
import app.prefs.MessagePoster
import app.ui.subscribeApi
import app.wechat.WeChatManager
import app.im.IMManager
import app.push.PushHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.log.Logger

class LoginStatusModel(
        private val service: MemberApi,
        private val wxHelper: WeChatManager,
        wbHelper: WeiboLoginHelper,
        private val context: Context
) {

    /**
     * Starts as NullRegister and is written only with postValue, so callbacks on background
     * threads can update it safely.
     */
    private val loginStateHolder = MutableLiveData<RegisterInfo>(NullRegister.INSTANCE)

    val loginStatus: LiveData<RegisterInfo> get() = loginStateHolder

    suspend fun login(account: String, code: String?, password: String?, inviterCode: String?) =
            NetworkUtils.request({
                service.login(account, code, password, inviterCode, 5.toString())
            }, { loginResult ->
                MobclickAgent.onEvent(WoLeGouApplication.instance,  "LoginSuccess")
                storeLogin(loginResult)
                // Only password login refreshes the push id; the QQ, Weibo, WeChat and register
                // paths do not call it.
                updatePushId()
            }, {
                MessagePoster.postMessage(it.message)
                MobclickAgent.onEvent(WoLeGouApplication.instance,  "LoginFailed")
            })

    suspend fun loginQQ(openId: String, inviterCode: String?) = NetworkUtils.request({
        service.loginWithQq(openId, inviterCode, 5.toString())
    }, {
        if (it.isRegistered) {
            storeLogin(it)
        } else {
            // A QQ account with no linked member is not logged in; the holder gets QQRegister
            // carrying openId so observers can continue to registration.
            loginStateHolder.postValue(QQRegister(openId))
        }
    })

    /**
     * The session is saved before the state is posted, so observers that react to DefaultRegister
     * already find the stored response.
     */
    fun storeLogin(loginResult: LoginResult) {
        UserSession.saveResponse(loginResult)
        loginStateHolder.postValue(DefaultRegister.INSTANCE)
        IMManager.INSTANCE.login(loginResult.memberId.toString(), loginResult.userSig)
    }

    suspend fun loginWB(uid: String, inviterCode: String?) = NetworkUtils.request({
        service.loginWithWeibo(uid, "", inviterCode, 5.toString())
    }, {
        if (it.isRegistered) {
            storeLogin(it)
        } else {
            loginStateHolder.postValue(WBRegister(uid))
        }
    })

    fun loginWX(code: String, inviterCode: String?) {
        // The WeChat code is first exchanged for a union id, and the member login is chained on
        // it. The id is captured here because the success callback needs it to build WXRegister
        // when the account is not registered.
        var unionId = ""
        val loginObservable = wxHelper
                .loginWithCode(code)
                .flatMap { id ->
                    unionId = id
                    service.loginWithWeixin(unionId, inviterCode, 5.toString())
                }
        loginObservable.subscribeApi({
            if (it.isRegistered) {
                storeLogin(it)
            } else {
                // unionId was assigned inside flatMap before this request ran, so it holds the id
                // that was exchanged.
                loginStateHolder.postValue(WXRegister(unionId))
            }
        }, {
            MessagePoster.postMessage(it.message)
        })
    }

    /**
     * The request runs inside withContext(Dispatchers.Default), unlike the login methods.
     */
    suspend fun register(phone: String, smsCode: String, inviterCode: String?, nickname: String, password: String, confirmPassword: String) = withContext(Dispatchers.Default) {
        NetworkUtils.request({
            service.register(phone, smsCode, inviterCode, nickname, password, confirmPassword, 5.toString())
        }, {
            MobclickAgent.onEvent(WoLeGouApplication.instance,  "registerSuccessful")
            storeLogin(it)
        }, {
            MobclickAgent.onEvent(WoLeGouApplication.instance,  "registerFailed")
            MessagePoster.postMessage(it.message)
        })
    }

    suspend fun updatePushId() {
        NetworkUtils.request({
            // The registration id is read inside the request lambda and logged before it is sent.
            // No success or failure handlers are passed for this call.
            val id = PushHelper.INSTANCE.getRegistrationId(context)
            Logger.log(id)
            service.updateJiGuangId(id)
        })
    }
}
