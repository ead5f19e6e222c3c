/*
 * Wraps text and duration, short by default, in a ToastEvent posted on EventBus.
 */
package app.prefs

import android.widget.Toast

import app.event.ToastEvent

object MessagePoster {

    @JvmStatic
    @JvmOverloads
    fun postMessage(text: String, duration: Int = Toast.LENGTH_SHORT) {
        EventBus.post(ToastEvent(text, duration))
    }

}
