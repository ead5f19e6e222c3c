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
     * Starts as NullRegister, so loginStatus has a value before any login attempt.
     */
    private val loginStateHolder = MutableLiveData<RegisterInfo>(NullRegister.INSTANCE)

    val loginStatus: LiveData<RegisterInfo> get() = loginStateHolder

    suspend fun login(account: String, password: String?, stsToken: String?, uniqueCode: String?) =
            NetworkUtils.request({
                // Every call to service sends the same fixed value 5 as a string in its last
                // argument.
                service.login(account, password, stsToken, uniqueCode, 5.toString())
            }, { loginResult ->
                MobclickAgent.onEvent(WoLeGouApplication.instance,  "LoginSuccess")
                storeLogin(loginResult)
                // Runs only after storeLogin on password login; the social logins and register
                // never call updatePushId here.
                updatePushId()
            }, {
                MessagePoster.postMessage(it.message)
                MobclickAgent.onEvent(WoLeGouApplication.instance,  "LoginFailed")
            })

    suspend fun loginQQ(qqId: String, qqToken: String?) = NetworkUtils.request({
        service.loginWithQq(qqId, qqToken, 5.toString())
    }, {
        if (it.isRegistered) {
            storeLogin(it)
        } else {
            // A QQ account with no linked member is not logged in; the holder gets QQRegister
            // carrying qqId so observers can continue to registration.
            loginStateHolder.postValue(QQRegister(qqId))
        }
    })

    /**
     * Saves the session before publishing DefaultRegister, so observers reacting to loginStatus
     * can read the stored session; IM login follows with the member id as a string.
     */
    fun storeLogin(loginResult: LoginResult) {
        UserSession.saveResponse(loginResult)
        loginStateHolder.postValue(DefaultRegister.INSTANCE)
        IMManager.INSTANCE.login(loginResult.memberId.toString(), loginResult.userSig)
    }

    suspend fun loginWB(wbId: String, wbToken: String?) = NetworkUtils.request({
        // The second argument is always passed as an empty string.
        service.loginWithWeibo(wbId, "", wbToken, 5.toString())
    }, {
        if (it.isRegistered) {
            storeLogin(it)
        } else {
            loginStateHolder.postValue(WBRegister(wbId))
        }
    })

    fun loginWX(code: String, wxOpenId: String?) {
        var wxToken = ""
        val loginObservable = wxHelper
                .loginWithCode(code)
                .flatMap { t ->
                    wxToken = t
                    service.loginWithWeixin(wxToken, wxOpenId, 5.toString())
                }
        loginObservable.subscribeApi({
            if (it.isRegistered) {
                storeLogin(it)
            } else {
                loginStateHolder.postValue(WXRegister(wxToken))
            }
        }, {
            MessagePoster.postMessage(it.message)
        })
    }

    /**
     * The request runs inside withContext(Dispatchers.Default), unlike the login methods.
     */
    suspend fun register(phone: String, password: String, verifyCode: String?, nickname: String, headUrl: String, recommendCode: String) = withContext(Dispatchers.Default) {
        NetworkUtils.request({
            service.register(phone, password, verifyCode, nickname, headUrl, recommendCode, 5.toString())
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
            val id = PushHelper.INSTANCE.getRegistrationId(context)
            Logger.log(id)
            service.updateJiGuangId(id)
        })
    }
}
