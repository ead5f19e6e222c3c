package app.member.api

import android.util.Log
import app.prefs.MessagePoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object NetworkUtils {
    // Returns the response data on success, otherwise the result of onError.
    // The call runs on the IO dispatcher; onSuccess and onError run on the main thread, so they
    // may set LiveData directly.
    suspend fun <T> request(request: suspend () -> ResponseBody<T>, onSuccess: suspend (T) -> Unit = {},
                            onError: (ResponseBody<*>) -> Unit = { MessagePoster.postMessage(it.message) }): Any? = withContext(
        Dispatchers.IO
    ) {
        try {
            val response = request.invoke()

            // Only code 200 counts as success; a null data on success skips onSuccess and returns
            // null.
            withContext(Dispatchers.Main) {
                if (response.code == 200) {
                    response.data?.also { onSuccess(it) }
                } else {
                    onError(response)
                }
            }
        } catch (e: Exception) {
            Log.e("====", "网络异常=$e")
            Timber.e(e)
            // Any thrown exception is turned into a synthetic body with code 1024 so onError
            // handles it uniformly.
            withContext(Dispatchers.Main) { onError(ResponseBody<T>(1024, "网络异常", null)) }
        }
    }

    // Same as request, but failures are ignored (no message is shown).
    suspend fun <T> safeCall(request: suspend () -> ResponseBody<T>, onSuccess: suspend (T) -> Unit = {}): Any? =
        request(request, onSuccess, onError = {})
}
