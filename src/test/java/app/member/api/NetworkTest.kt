/*
 * Robolectric tests of MemberApi, built by NetworkModule with a logging interceptor and
 * TokenInterceptor and aimed at a MockWebServer. The tests check three things: the headers sent
 * with a call, that NetworkUtils.request passes both an error code in the body and an HTTP failure
 * to its error callback on the main thread, and that subscribeApi delivers both success and
 * failure on the main thread.
 */
package app.member.api

import android.os.Looper
import app.auth.UserSession
import app.inject.NetworkModule
import app.ui.subscribeApi
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.idleUntil
import testing.runOnMain

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val server = MockWebServer()
    private lateinit var api: MemberApi

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        server.start()
        // The property is set before provideApiService builds the service, and the recorded path
        // /api/wlg/banner/startFigure shows the base URL comes from it. tearDown clears it again.
        System.setProperty("wolegou.api.url", server.url("/api/wlg/").toString())
        val client = NetworkModule.INSTANCE.provideOkHttpClient(NetworkModule.INSTANCE.provideLoggingInterceptor(), TokenInterceptor())
        api = NetworkModule.INSTANCE.provideApiService(client, Gson())
    }

    @After
    fun tearDown() {
        System.clearProperty("wolegou.api.url")
        server.shutdown()
    }

    @Test
    fun storedTokenIsSentWithEveryCall() {
        UserSession.setToken("token-7")
        // The body's data holds showTime 3, which the success callback copies into showTime.
        server.enqueue(MockResponse().setBody("""{"code":200,"message":"ok","data":{"showTime":3}}"""))
        var showTime = 0L
        runOnMain { NetworkUtils.request({ api.getStartFigure() }, { showTime = it.showTime }) }
        val recorded = server.takeRequest()
        assertEquals("/api/wlg/banner/startFigure", recorded.path)
        assertEquals("token-7", recorded.getHeader("M-TOKEN"))
        // The test never sets this header, yet every call carries it with the value "5".
        assertEquals("5", recorded.getHeader("app-register-channel"))
        assertEquals(3L, showTime)
    }

    @Test
    fun requestHandsServerErrorsAndFailuresToOnErrorOnTheMainThread() {
        // An HTTP 200 whose body carries code 401, followed by a bare HTTP 500, so one run of the
        // loop meets each kind of failure.
        server.enqueue(MockResponse().setBody("""{"code":401,"message":"请先登录","data":null}"""))
        server.enqueue(MockResponse().setResponseCode(500))
        val errors = mutableListOf<ResponseBody<*>>()
        var onMain = true
        repeat(2) {
            runOnMain {
                NetworkUtils.request({ api.getStartFigure() }, { error("no success expected") }) {
                    // The && keeps a single off-main callback from being hidden by a later one.
                    onMain = onMain && Looper.myLooper() == Looper.getMainLooper()
                    errors.add(it)
                }
            }
        }
        // The 401 in the body reaches onError unchanged along with its message, while the HTTP 500
        // arrives as code 1024 instead of 500.
        assertEquals(listOf(401, 1024), errors.map { it.code })
        assertEquals("请先登录", errors[0].message)
        assertTrue(onMain)
    }

    @Test
    fun subscribeApiDeliversOnTheMainThread() {
        server.enqueue(MockResponse().setBody("""{"code":200,"message":"ok","data":{"memberId":9,"token":"t","isRegistered":false}}"""))
        server.enqueue(MockResponse().setResponseCode(500))
        var registered: Boolean? = null
        var failure: ResponseBody<*>? = null
        var onMain = true
        api.loginWithWeixin("union", "", "5").subscribeApi({
            onMain = Looper.myLooper() == Looper.getMainLooper()
            registered = it.isRegistered
        })
        // subscribeApi returns before delivery, so the main looper is idled until the success
        // callback has run.
        idleUntil { registered != null }
        api.loginWithWeixin("union", "", "5").subscribeApi(failure = {
            onMain = onMain && Looper.myLooper() == Looper.getMainLooper()
            failure = it
        })
        idleUntil { failure != null }
        assertEquals(false, registered)
        assertEquals(1024, failure!!.code)
        // A transport failure carries code 1024 and no data.
        assertNull(failure!!.data)
        assertTrue(onMain)
    }
}
