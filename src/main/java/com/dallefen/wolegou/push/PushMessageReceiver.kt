/*
 * JPush receiver that forwards push events to the app's EventBus. When a notification is opened,
 * it reads "url" from the extras, keeps only the text after the first '#', and posts it as a
 * NoticeEvent with code 5. Arrived notifications are posted as they are. Registration IDs and
 * custom messages are only logged. The url field holds the URL from the most recent opened
 * notification.
 */
package com.dallefen.wolegou.push

import android.content.Context
import android.text.TextUtils
import app.event.NoticeEvent
import app.prefs.EventBus
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import org.json.JSONObject
import timber.log.Timber

class PushMessageReceiver : JPushMessageReceiver() {
    private var url: String? = null

    override fun onNotifyMessageOpened(context: Context, notificationMessage: NotificationMessage) {
        val extras = JSONObject(notificationMessage.notificationExtras)
        // getString throws when the key is absent, so a notification without "url" posts a null
        // URL.
        url = try {
            extras.getString("url")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (!TextUtils.isEmpty(url) && url!!.contains("#")) {
            val index = url!!.indexOf("#") + 1
            url = url!!.substring(index)
        }
        postUrlEvent(context, url)
        Timber.d(notificationMessage.toString())
    }

    override fun onRegister(context: Context, registrationId: String) {
        super.onRegister(context, registrationId)
        Timber.d(registrationId)
    }

    override fun onNotifyMessageArrived(context: Context, notificationMessage: NotificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage)
        Timber.tag("onNotifyMessageArrived").d(notificationMessage.toString())
        EventBus.post(notificationMessage)
    }

    /**
     * 通知点击
     */
    private fun postUrlEvent(context: Context, url: String?) {
        // The context parameter is not used; only the code and URL go into the event.
        val event = NoticeEvent(5, url)
        EventBus.post(event)
    }

    private fun logCustomMessage(message: CustomMessage) {
        Timber.d(message.toString())
    }

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        super.onMessage(context, customMessage)
        logCustomMessage(customMessage)
    }

}
