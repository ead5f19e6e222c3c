package app.member.api

import android.util.Log
import app.prefs.MessagePoster
import kotlinx.coroutines.withContext
import m.a.u0

object NetworkUtils {
    // Returns the response data on success, otherwise the result of onError
    suspend fun <T> request(call: suspend () -> ResponseBody<T>, onSuccess: suspend (T) -> Unit = {},
                            onError: (ResponseBody<*>) -> Unit = { MessagePoster.postMessage(it.message) }): Any? = withContext(
        u0.b()
    ) {
        try {
            val response = call.invoke()

            // Only code 200 counts as success; a null data on success skips onSuccess and returns
            // null.
            if (response.code == 200) {
                response.data?.also { onSuccess(it) }
            } else {
                onError(response)
            }
        } catch (e: Exception) {
            Log.e("====", "网络异常=$e")
            t.a.a.b(e)
            // Any thrown exception is turned into a synthetic body with code 1024 so onError
            // handles it uniformly.
            onError(ResponseBody<T>(1024, "网络异常", null))
        }
    }
}
