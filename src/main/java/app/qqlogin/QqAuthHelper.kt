/*
 * Drives QQ login and sharing through the Tencent SDK. login and shareToQq start SDK flows and
 * store the active listener in resultListener. The host Activity must forward its onActivityResult
 * here so the SDK can hand the result to that listener. A successful login posts a QQEvent
 * carrying the openid on EventBus, and share outcomes and login errors go out as text through
 * MessagePoster. The context is cast to Activity for both SDK calls, so it must be one.
 */
package app.qqlogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.os.bundleOf
import app.data.bean.ShareParams
import app.event.QQEvent
import app.prefs.MessagePoster
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/***
 *
 * QQ登陆和分享辅助类
 * tencent QQ OpenSdk 调用传入的activity需要一个不能为null的依赖
 *
 */
class QqAuthHelper(private val tencent: Tencent, private val context: Context) {

    /**
     * Holds the listener of the most recently started flow; it stays null until login or shareToQq
     * runs.
     */
    private var resultListener: IUiListener? = null
    /**
     * A single ShareListener is created on first use and reused for every share.
     */
    private val shareListener: ShareListener by lazy { ShareListener() }

    fun login() {
        resultListener = LoginListener()
        if (!tencent.isSessionValid) {
            // Requests the "get_user_info" scope; the outcome arrives later through
            // onActivityResult.
            tencent.login(context as Activity, "get_user_info", resultListener)
        } else {// 如果已经登陆成功就直接获取OpenId
            // With a valid session no login UI opens, so the openid is posted right away instead
            // of through LoginListener.
            EventBus.getDefault().post(QQEvent(tencent.openId))
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Routes the SDK's activity result to whichever listener the last flow set.
        Tencent.onActivityResultData(requestCode, resultCode, data, resultListener)
    }

    fun shareToQq(shareParams: ShareParams) {
        val params = bundleOf(
                "req_type" to 1,
                "title" to shareParams.title,
                "summary" to shareParams.description,
                "targetUrl" to shareParams.url,
                "imageUrl" to shareParams.imageUrl)
        // Pointing resultListener at the share listener makes a later onActivityResult deliver the
        // share result rather than a stale login one.
        resultListener = shareListener
        tencent.shareToQQ(context as Activity, params, shareListener)
    }


    class LoginListener : IUiListener {
        override fun onComplete(response: Any?) {
            // 从未知对象获取返回数据必须强转为类型JSONObject
            Log.e("====", "onComplete")
            if (response is JSONObject) {
                // Responses that are not a JSONObject post no event.
                EventBus.getDefault().post(QQEvent(response.getString("openid")))
            }
        }

        /**
         * 登录取消回调
         */
        override fun onCancel() {
            Timber.tag("loginQQ").d("onCancel")
        }

        override fun onError(error: UiError?) {
            Log.e("====", "errorMessage=" + error!!.errorMessage)
            // Uses fixed text when the SDK supplies no error message.
            MessagePoster.postMessage(error.errorMessage ?: "登录失败")
        }
    }

    class ShareListener : IUiListener {
        override fun onComplete(response: Any?) {
            MessagePoster.postMessage("分享成功")
        }

        override fun onCancel() {
            MessagePoster.postMessage("分享取消")
        }

        override fun onError(error: UiError?) {
            // A null error and a null message both fall back to the default text.
            MessagePoster.postMessage(error?.errorMessage ?: "分享失败")
        }
    }
}
