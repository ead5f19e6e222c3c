/*
 * Robolectric tests cover app start: the Hilt-generated application component, SplashActivity's
 * privacy consent dialog, and the splash's choice between AdvertActivity and the home WebActivity
 * depending on the startFigure banner answer. They also cover the advert's countdown, skip and
 * image tap. A BackendServer is started per test, and agreePrivacy is called before the splash is
 * built. One test replaces Rx's computation scheduler with a TestScheduler to step the countdown,
 * which is why tearDown resets RxJavaPlugins.
 */
package com.dallefen.wolegou.ui.splash

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.base.AppComponent
import backend.BackendServer
import com.dallefen.webview.WebViewActivity
import com.dallefen.wolegou.R
import com.dallefen.wolegou.WoLeGouApplication
import com.dallefen.wolegou.ui.advert.AdvertActivity
import com.dallefen.wolegou.ui.main.WebActivity
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowDialog
import testing.agreePrivacy
import testing.idleUntil
import testing.launch
import testing.nextStarted
import testing.startBackend

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
    }

    @Test
    fun appStartsWithItsComponent() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is WoLeGouApplication)
        // The application must implement GeneratedComponentManager and hand out an AppComponent.
        assertTrue((app as GeneratedComponentManager<*>).generatedComponent() is AppComponent)
    }

    @Test
    fun firstStartAsksForConsentWhoseLinksOpenTheAgreements() {
        agreePrivacy(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val content = dialog.findViewById<TextView>(R.id.privacy_content)!!
        val text = content.text as Spanned
        // Sorting by span start puts the links in text order. Each click must start
        // WebViewActivity, and its TITLE extra gives the expected list of two titles.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("用户协议", "隐私政策"), links.map {
            it.onClick(content)
            nextStarted().also { i -> assertEquals(WebViewActivity::class.java.name, i.component!!.className) }.getStringExtra("TITLE")
        })

        // Confirming closes the dialog, starts AdvertActivity and finishes the splash.
        dialog.findViewById<TextView>(R.id.sure_tv)!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(AdvertActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(splash.isFinishing)

        // A second splash after consent shows no new dialog, so the latest dialog is still the
        // first one.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun cancellingTheConsentClosesTheApp() {
        agreePrivacy(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(R.id.cancel_tv)!!.performClick()
        assertTrue(splash.isFinishing)
        assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aBannerOpensTheAdvertWithItsShowTime() {
        agreePrivacy()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val intent = nextStarted()
        assertEquals(AdvertActivity::class.java.name, intent.component!!.className)
        // The show time 3 comes from the banner answer; the default of 0 would reveal a missing
        // extra.
        assertEquals(3L, intent.getLongExtra("KEY_TIME", 0))
        assertTrue(server.requests().contains("GET /api/wlg/banner/startFigure"))
    }

    @Test
    fun withoutABannerOrWhenTheCallFailsTheHomeScreenOpens() {
        agreePrivacy()
        // An empty banners array sends the splash straight to home, which loads the unpacked local
        // index with ?isApp=1.
        server.edit { it.getAsJsonObject("startFigure").add("banners", com.google.gson.JsonArray()) }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val home = launch<WebActivity>(nextStarted())
        val page = home.findViewById<android.webkit.WebView>(R.id.webView)!!
        assertEquals("file://${home.filesDir}/H5/dist/index.html#?isApp=1", org.robolectric.Shadows.shadowOf(page).lastLoadedUrl)
        assertTrue(java.io.File(home.filesDir, "H5/dist/index.html").exists())

        // With the server stopped the banner call fails, and the splash must still open home.
        server.stop()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(WebActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun theAdvertCountsDownThenOpensTheHomeScreen() {
        val clock = TestScheduler()
        // From here, computation timers advance only through advanceTimeBy, so the countdown moves
        // in exact steps.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        agreePrivacy()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val advert = launch<AdvertActivity>(nextStarted())
        val skip = advert.findViewById<TextView>(R.id.advert_skip)!!
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        // One second into a three-second count, the skip label shows 2 remaining.
        idleUntil { skip.text == "跳过 2" }
        // Two more seconds finish the count: home opens with start type 0 and the advert finishes.
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        val home = nextStarted()
        assertEquals(WebActivity::class.java.name, home.component!!.className)
        assertEquals(0, home.getIntExtra("KEY_START_TYPE", -1))
        assertTrue(advert.isFinishing)
    }

    @Test
    fun skipOrATapOnTheImageOpensTheHomeScreen() {
        agreePrivacy()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val started = nextStarted()
        val skipped = launch<AdvertActivity>(started)
        skipped.findViewById<TextView>(R.id.advert_skip)!!.performClick()
        // Skipping opens home with start type 0.
        assertEquals(0, nextStarted().getIntExtra("KEY_START_TYPE", -1))
        assertTrue(skipped.isFinishing)

        // The same intent launches a second advert, and tapping its image opens home with start
        // type 5 and the route /shopMall?storeId=11. Home then loads the local index with that
        // route after '#'.
        launch<AdvertActivity>(started).findViewById<android.view.View>(R.id.advert_image)!!.performClick()
        val home = nextStarted()
        assertEquals(5, home.getIntExtra("KEY_START_TYPE", -1))
        assertEquals("/shopMall?storeId=11", home.getStringExtra("KEY_EXTRAS"))
        val page = launch<WebActivity>(home).findViewById<android.webkit.WebView>(R.id.webView)!!
        assertEquals("file://${page.context.filesDir}/H5/dist/index.html#/shopMall?storeId=11", org.robolectric.Shadows.shadowOf(page).lastLoadedUrl)
    }
}
