/*
 * Runs Weibo single-sign-on from an Activity. authorize creates the SDK handler and a listener,
 * and the host Activity then forwards its result through onActivityResult. On success the listener
 * stores a valid token and posts the user id over EventBus.
 */
package h.m.e.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.member.api.BaseApi
import app.event.WeiBoEvent
import app.prefs.MessagePoster
import com.dallefen.wolegou.WoLeGouApplication
import com.sina.weibo.sdk.auth.AccessTokenKeeper
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.auth.WbConnectErrorMessage
import com.sina.weibo.sdk.auth.sso.SsoHandler
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class WeiboLoginHelper(private val service: BaseApi, private val context: Context) {
    private var authListener : WbAuthListener? = null
    /**
     * Set only in authorize, so calling onActivityResult before authorize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSsoHandler: SsoHandler

    fun authorize() {
        this.authListener = WeiboAuthListener()
        // The context must be an Activity, or this cast throws ClassCastException.
        mSsoHandler = SsoHandler(context as Activity)
        mSsoHandler.authorize(this.authListener)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mSsoHandler.authorizeCallBack(requestCode, resultCode, data)
    }


    /**
     * Nested rather than inner, so it holds no reference to the helper and reports results only
     * through token storage, messages and EventBus.
     */
    class WeiboAuthListener: WbAuthListener {
        override fun cancel() {
            Timber.tag("loginWeiBo").d("onCancel")
        }

        override fun onFailure(errorMessage: WbConnectErrorMessage?) {
            MessagePoster.postMessage(errorMessage?.errorMessage ?: "登录失败")
        }

        override fun onSuccess(oauth2AccessToken: Oauth2AccessToken?) {
            //登录成功
            if (oauth2AccessToken != null && oauth2AccessToken.isSessionValid) {
                //保存登录信息
                AccessTokenKeeper.writeAccessToken(WoLeGouApplication.context, oauth2AccessToken)
                EventBus.getDefault().post(WeiBoEvent(oauth2AccessToken.uid))
            }
        }

    }
}
