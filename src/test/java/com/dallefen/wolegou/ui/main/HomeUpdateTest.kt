/*
 * Robolectric tests drive the home WebActivity against a BackendServer that is started fresh for
 * each test. They cover the update check made on each launch, the H5 bundle download through
 * DownloadService, a push notification opening an H5 route, and the titled WebViewActivity with
 * its in-page back navigation. Each test builds its activities directly and waits with idleUntil
 * for the network answer. It then reads the fragment manager, the shadowed WebView's last loaded
 * URL, stored values or the requests the server recorded. setUp resets the ignored-version key in
 * MMKV and the h5version preference, and tearDown resets RxJavaPlugins.
 */
package com.dallefen.wolegou.ui.main

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.prefs.SpPreference
import app.webview.fragment.WebviewFragment
import backend.BackendServer
import cn.jpush.android.api.NotificationMessage
import com.dallefen.webview.WebViewActivity
import com.dallefen.webview.web.BridgeWebView
import com.dallefen.wolegou.R
import com.dallefen.wolegou.download.DownloadService
import com.dallefen.wolegou.push.PushMessageReceiver
import com.tencent.mmkv.MMKV
import h.m.e.x.update.UpdateDialogFragment
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.idleUntil
import testing.nextStarted
import testing.startBackend

/** The home screen's update check, H5 bundle download and push, and the titled agreement pages. */
@RunWith(RobolectricTestRunner::class)
class HomeUpdateTest {
    /**
     * Started in setUp and stopped in tearDown, so every test sees the backend's initial data
     * unless it calls edit.
     */
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Delegated to SpPreference under key "h5version" with default "1.0.0". The download test
     * writes it before the launch and reads it back afterwards to see the version the app stored.
     */
    private var h5version by SpPreference("h5version", "1.0.0")
    /**
     * The unpacked bundle's index page ending in '#'. Tests append "?isApp=1" or an H5 route to
     * match what the WebView loaded, for example homeUrl + "/orderDetail?orderId=30001".
     */
    private val homeUrl get() = "file://${app.filesDir}/H5/dist/index.html#"

    @Before
    fun setUp() {
        server = startBackend()
        // With no ignored version, an offered update shows its dialog; skipping it is expected to
        // store "1.1.0" here.
        MMKV.defaultMMKV().putString("KEY_IGNORE_VERSION", "")
        // At 1.0.1 the offered dist-1.0.1 bundle is not newer; the download test lowers this to
        // 1.0.0 to make it newer.
        h5version = "1.0.1"
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
    }

    /**
     * Each call is a full create/start/resume of a new WebActivity and so a new version check; the
     * first test counts two version-info requests after two launches.
     */
    private fun home(): WebActivity = Robolectric.buildActivity(WebActivity::class.java, Intent(app, WebActivity::class.java)).setup().get()

    private fun page(home: WebActivity) = shadowOf(home.findViewById<BridgeWebView>(R.id.webView)!!)

    /**
     * Idles the main looper first so that a pending transaction adding the dialog has run; until
     * it has, the lookup by tag returns null.
     */
    private fun updateDialog(home: WebActivity): UpdateDialogFragment? {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return home.supportFragmentManager.findFragmentByTag("UpdateDialogFragment") as UpdateDialogFragment?
    }

    /**
     * Depth-first, in child order, so a dialog's list of lines comes back as one string per
     * TextView in the order shown.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aNewerAppShowsTheUpdateDialogWhoseSkipIsRemembered() {
        val home = home()
        idleUntil { updateDialog(home) != null }
        // The version check must reach the server as a version-info GET carrying oldVersion=1.0.0.
        assertTrue(server.requests().any { it.startsWith("GET /api/wlg/forum/version/info?") && it.contains("oldVersion=1.0.0") })
        val dialog = updateDialog(home)!!
        val binding = dialog.binding
        assertEquals(home.window.decorView.width, binding.root.width) // the card lies between guidelines of a screen-wide root
        assertEquals(listOf("1.新增直播间商品讲解卡片", "2.优化登录体验", "3.修复已知问题"), texts(binding.content))
        assertEquals(View.VISIBLE, binding.noUpdate.visibility)

        // Update now starts a VIEW intent for the APK URL from the offer; the dialog is only
        // dismissed by the skip click that follows.
        binding.updateNow.performClick()
        nextStarted().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://shop.example/download/wolegou-1.1.0.apk", it.dataString)
        }
        // Skipping both dismisses the dialog and records the offered version 1.1.0 as ignored.
        binding.noUpdate.performClick()
        assertNull(updateDialog(home))
        assertEquals("1.1.0", MMKV.defaultMMKV().getString("KEY_IGNORE_VERSION", ""))

        val again = home()
        // Waits for the second version request to be answered, so a missing dialog means the
        // ignored version suppressed it, not that the check has not run yet.
        idleUntil { server.requests().count { it.contains("forum/version/info") } == 2 }
        assertNull(updateDialog(again))
    }

    @Test
    fun closeDismissesAndAForcedUpdateHidesBothWaysOut() {
        val home = home()
        idleUntil { updateDialog(home) != null }
        // Close dismisses without recording anything: the ignored-version key stays empty, so the
        // offer would show again.
        updateDialog(home)!!.binding.close.performClick()
        assertNull(updateDialog(home))
        assertEquals("", MMKV.defaultMMKV().getString("KEY_IGNORE_VERSION", ""))

        // Raising minVersion of update entry "1" to the offered 1.1.0 makes it a forced update, in
        // which both close and skip are hidden.
        server.edit { it.getAsJsonObject("update").getAsJsonObject("1").addProperty("minVersion", "1.1.0") }
        val forced = home()
        idleUntil { updateDialog(forced) != null }
        val binding = updateDialog(forced)!!.binding
        assertEquals(View.GONE, binding.close.visibility)
        assertEquals(View.GONE, binding.noUpdate.visibility)
    }

    @Test
    fun aNewerH5BundleIsDownloadedUnpackedAndShown() {
        // Ignoring 1.1.0 keeps the update dialog out of the way, and h5version 1.0.0 makes the
        // offered 1.0.1 bundle newer than the stored one.
        MMKV.defaultMMKV().putString("KEY_IGNORE_VERSION", "1.1.0")
        h5version = "1.0.0"
        testing.agreePrivacy()
        Robolectric.buildActivity(com.dallefen.wolegou.ui.splash.SplashActivity::class.java).setup() // unpacks the bundled H5
        nextStarted()
        val home = home()
        var start: Intent? = null
        // Polls until the home screen has started a service; that intent carries the bundle URL
        // under KEY_URL.
        idleUntil { start = shadowOf(app).nextStartedService; start != null }
        assertEquals(server.rootUrl() + "files/dist-1.0.1.zip", start!!.getStringExtra("KEY_URL"))
        // Blanking the page first means the later wait on lastLoadedUrl can only pass once the
        // finished download reloads the home page.
        home.findViewById<BridgeWebView>(R.id.webView)!!.loadUrl("about:blank")

        // Runs the service with the captured intent; success shows as a reload with ?isApp=1,
        // h5version set to 1.0.1 and an index.html containing the new bundle's marker text.
        Robolectric.buildService(DownloadService::class.java, start).create().startCommand(0, 1)
        idleUntil { page(home).lastLoadedUrl == "$homeUrl?isApp=1" }
        assertEquals("1.0.1", h5version)
        assertTrue(File(app.filesDir, "H5/dist/index.html").readText().contains("我乐购 H5 1.0.1"))

        // After the process was killed, the system restarts the sticky service without an intent: it stops.
        val restarted = Robolectric.buildService(DownloadService::class.java).create().get()
        restarted.onStartCommand(null, 0, 1)
        assertTrue(shadowOf(restarted).isStoppedBySelf)
    }

    @Test
    fun anOpenedNotificationOpensItsH5Route() {
        MMKV.defaultMMKV().putString("KEY_IGNORE_VERSION", "1.1.0")
        val home = home()
        // The notification's url holds the H5 route after its '#'. The home WebView is expected to
        // load the local index with that route, giving homeUrl followed by
        // /orderDetail?orderId=30001.
        PushMessageReceiver().onNotifyMessageOpened(app, NotificationMessage("""{"url":"https://shop.example/#/orderDetail?orderId=30001"}"""))
        idleUntil { page(home).lastLoadedUrl == "$homeUrl/orderDetail?orderId=30001" }
    }

    @Test
    fun anAgreementPageShowsItsTitleAndGoesBackInThePageThenCloses() {
        // A plain Activity serves only as the context that starts the agreement screen.
        val login = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        WebViewActivity.companion.start(login, "隐私政策", "https://web.example/#/agreement?title=隐私政策&code=privacy")
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, nextStarted()).setup().get()
        // The screen holds exactly one fragment, a WebviewFragment, whose binding carries the
        // title bar and the WebView.
        val binding = (screen.supportFragmentManager.fragments.single() as WebviewFragment).binding
        assertEquals("隐私政策", binding.title.text.toString())
        val web = shadowOf(binding.webView)
        assertEquals("https://web.example/#/agreement?title=隐私政策&code=privacy", web.lastLoadedUrl)

        // Three pushed history entries give the page somewhere to go back to. The back button and
        // the back key each go back once (goBackInvocations 1, then 2) without finishing, and the
        // next back button press closes the screen.
        web.pushEntryToHistory("https://web.example/#/agreement")
        web.pushEntryToHistory("https://web.example/#/agreement/detail")
        web.pushEntryToHistory("https://web.example/#/agreement/more")
        binding.backButton.performClick()
        assertEquals(1, web.goBackInvocations)
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(2, web.goBackInvocations)
        assertFalse(screen.isFinishing)
        binding.backButton.performClick()
        assertTrue(screen.isFinishing)
    }
}
