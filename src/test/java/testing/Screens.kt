package testing

import android.app.Activity
import android.content.Intent
import app.prefs.SpPreference
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the backend stand-in and points the app's base URLs at it. */
fun startBackend(): BackendServer = BackendServer.start(0).also {
    // Port 0 takes a free port. The properties must be set before the app reads its base URLs.
    System.setProperty("wolegou.api.url", it.apiUrl())
    System.setProperty("wolegou.wechat.url", it.wechatUrl())
}

/** Waits (running the main looper) for the next activity the app starts, and returns its intent. */
fun nextStarted(): Intent {
    var intent: Intent? = null
    // nextStartedActivity removes the intent it returns, so each started activity is seen once.
    idleUntil { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null }
    return intent!!
}

/** Builds, creates, starts and resumes the activity that [intent] names. */
fun <T : Activity> launch(intent: Intent): T {
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<T>
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** Marks the privacy policy as agreed (as an earlier start would have) or not yet agreed. */
fun agreePrivacy(agreed: Boolean = true) {
    var stored by SpPreference("privacy_agreed", false)
    stored = agreed
}
