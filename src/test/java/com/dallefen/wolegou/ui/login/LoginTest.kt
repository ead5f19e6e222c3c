/*
 * Drives LoginActivity under Robolectric against a local backend started for each test. The tests
 * cover password, SMS-code, WeChat, QQ, Weibo and one-key SIM login, plus the links on the screen.
 * Each test opens the activity through open(), which always passes the inviter code WLG10002,
 * fills the binding's views and clicks them. It then checks the server's request log and accounts,
 * the latest toast and the next started intent. setUp and tearDown reset the session, IM,
 * SIM-token and RxJava state that outlives one activity, and assertLoggedIn holds the end state
 * every successful login path must reach.
 */
package com.dallefen.wolegou.ui.login

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.auth.UserSession
import app.databinding.LoginBinding
import app.order.LoginConfig
import app.prefs.DeviceInfoProvider
import backend.BackendServer
import cn.jpush.android.api.JPushInterface
import com.dallefen.webview.WebViewActivity
import com.dallefen.wolegou.R
import com.dallefen.wolegou.ui.binding.BindingActivity
import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordActivity
import com.dallefen.wolegou.ui.main.WebActivity
import com.dallefen.wolegou.ui.register.RegisterActivity
import com.dallefen.wolegou.wxapi.WXEntryActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testing.idleUntil
import testing.launch
import testing.nextStarted
import testing.startBackend

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Created anew in setUp; its requests() log, accounts and issued codes are what the assertions
     * read.
     */
    private lateinit var server: BackendServer
    /**
     * A getter, so each use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startBackend()
        // UserSession, the IM login and the SIM token live beyond one activity, so they are reset
        // first; otherwise a login left by an earlier test would already satisfy assertLoggedIn.
        UserSession.clear()
        V2TIMManager.getInstance().logout(null)
        // A null token means no SIM, so the one-key auth page appears only in tests that set a
        // token.
        PhoneNumberAuthHelper.setSimToken(null)
    }

    @After
    fun tearDown() {
        server.stop()
        // Cleared again so a token set by a one-key test cannot reach the next test.
        PhoneNumberAuthHelper.setSimToken(null)
        // Undoes the computation-scheduler hook installed by the SMS test, so later tests get the
        // real scheduler.
        RxJavaPlugins.reset()
    }

    /**
     * setup() runs create, start and resume, so the views exist on return; binding, register, the
     * one-key page and the new SMS account are all expected to receive this inviter code.
     */
    private fun open(): ActivityController<LoginActivity> =
        Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java).putExtra("inviterCode", "WLG10002")).setup()

    /**
     * Evaluated on every access, so it follows whatever binding the fragment holds at that moment,
     * including after its view is made again.
     */
    private val LoginActivity.ui: LoginBinding get() = fragment.binding

    /**
     * Counts logged requests whose "METHOD path" line starts with prefix, so query strings do not
     * matter; zero means the request was never sent.
     */
    private fun count(prefix: String) = server.requests().count { it.startsWith(prefix) }

    /**
     * Waits until the newest toast reads exactly text; an earlier toast with the same text would
     * also pass, which is why loops reset ShadowToast first.
     */
    private fun toast(text: String) = idleUntil { ShadowToast.getTextOfLatestToast() == text }

    /** The end of every login: session stored, IM and push id, home with start type 2 (which gives the page the token), device info once. */
    private fun assertLoggedIn(login: ActivityController<LoginActivity>, phone: String, memberId: Int, pushId: Boolean = false) {
        // The home must be the very next activity started after the login, with no other screen
        // before it.
        val home = nextStarted()
        assertEquals(WebActivity::class.java.name, home.component!!.className)
        assertEquals(2, home.getIntExtra("KEY_START_TYPE", -1))
        // On a device the home is a new screen over the login (singleTop), not the old one brought
        // forward (singleTask) and then closed by ActivityStack.finishAll with the rest.
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP, app.packageManager.getActivityInfo(home.component!!, 0).launchMode)
        // The login screen closes itself once the home is started.
        assertTrue(login.get().isFinishing)
        assertEquals(memberId, UserSession.getUserId())
        // The IM signature carries the member id, e.g. member 10001 gives a sig starting with
        // sig-10001-.
        assertTrue(UserSession.getUserSig().startsWith("sig-$memberId-"))
        // The IM login completes asynchronously, hence the wait rather than an immediate check.
        idleUntil { V2TIMManager.getInstance().loginUser == "$memberId" }
        // Only the password and SMS-code login send the push id.
        idleUntil { server.account(phone).let { it.has("facility") && (!pushId || it.has("jiGuangId")) } }
        val account = server.account(phone)
        if (pushId) assertEquals(JPushInterface.getRegistrationID(app), account.get("jiGuangId").asString)
        // The device info is stored on the account under facility.mac.
        assertEquals(DeviceInfoProvider.INSTANCE.getDeviceInfo(app), account.getAsJsonObject("facility").get("mac").asString)
        // Exactly one device report, so a login path that reports twice fails here.
        assertEquals(1, count("GET /api/wlg/member/collectFacilityInfo"))
        // Launching the home intent and reading its bridge proves the token actually reaches the
        // page, not only that the intent was built.
        val page = launch<WebActivity>(home).findViewById<com.dallefen.webview.web.BridgeWebView>(R.id.webView)!!
        // The non-empty check keeps this from passing with the empty token a cleared session
        // returns.
        assertTrue(page.sentToPage.any { it[0] == "giveToken" && it[1] == UserSession.getToken() && it[1].isNotEmpty() })
    }

    @Test
    fun passwordLoginStoresTheSessionAndOpensTheHomeScreen() {
        val controller = open()
        val login = controller.get()
        // The type toggle leaves the default SMS-code mode: the password field and
        // forgotten-password link show, and the code field becomes INVISIBLE, where the password
        // field had been GONE.
        login.ui.type.performClick()
        assertEquals(View.VISIBLE, login.ui.phonePassword.visibility)
        assertEquals(View.INVISIBLE, login.ui.phoneVerificationCode.visibility)
        assertEquals(View.VISIBLE, login.ui.forgetPassword.visibility)
        login.ui.account.setText("13800138000")
        login.ui.phonePassword.setText("123456")
        // Ticking the agreement is required; without it the click only toasts.
        login.ui.radioButton.isChecked = true
        login.ui.loginButton.performClick()
        // On the backend, phone 13800138000 is member 10001.
        assertLoggedIn(controller, "13800138000", 10001, pushId = true)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndAnUntickedAgreementSendsNothing() {
        val login = open().get()
        login.ui.type.performClick()
        login.ui.account.setText("13800138000")
        login.ui.phonePassword.setText("654321")
        // The agreement is unticked, so the click only shows the agreement toast, and the zero
        // count proves no login request left.
        login.ui.loginButton.performClick()
        toast("请先同意用户协议")
        assertEquals(0, count("POST /api/wlg/member/login"))

        login.ui.radioButton.isChecked = true
        login.ui.loginButton.performClick()
        // The server's error text is shown as a toast, the token stays empty and the screen stays
        // open.
        toast("账号或密码错误")
        assertEquals("", UserSession.getToken())
        assertFalse(login.isFinishing)
    }

    @Test
    fun smsCodeLoginSendsACodeCountsDownAndLogsInAnUnregisteredPhoneAsANewAccount() {
        val clock = TestScheduler()
        // All computation-scheduler work, the countdown included, runs on this TestScheduler, so
        // virtual time is moved by hand.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val controller = open()
        val login = controller.get()
        assertEquals(View.VISIBLE, login.ui.phoneVerificationCode.visibility)
        assertEquals(View.GONE, login.ui.phonePassword.visibility)
        assertEquals(View.GONE, login.ui.forgetPassword.visibility)
        // With an empty phone the button only shows the phone hint and no SMS is requested.
        login.ui.getCode.performClick()
        toast(login.getString(R.string.phone_hint))
        assertEquals(0, count("GET /api/wlg/sms/send"))

        login.ui.account.setText("13500135000")
        login.ui.getCode.performClick()
        // Work due at the current virtual time is run on each poll until the label shows 60s, the
        // first step of the countdown.
        idleUntil { clock.triggerActions(); login.ui.getCode.text.toString() == "60s" }
        // One virtual second later the label reads 59s and the button cannot be clicked.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        idleUntil { login.ui.getCode.text.toString() == "59s" }
        assertFalse(login.ui.getCode.isClickable)
        // Sixty more seconds passes the end of the countdown, which restores the get_code text and
        // clickability.
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        idleUntil { login.ui.getCode.text.toString() == login.getString(R.string.get_code) }
        assertTrue(login.ui.getCode.isClickable)

        login.ui.radioButton.isChecked = true
        // The last code the server issued to this phone.
        val code = server.lastSmsCode("13500135000", 5)
        // A wrong code made from the right one: add one, wrap at a million and pad to six digits,
        // e.g. 012345 becomes 012346 and 999999 becomes 000000.
        login.ui.phoneVerificationCode.setText(String.format("%06d", (code.toInt() + 1) % 1_000_000))
        login.ui.loginButton.performClick()
        toast("验证码错误")
        login.ui.phoneVerificationCode.setText(code)
        login.ui.loginButton.performClick()
        // 13500135000 had no account; the code login creates member 10004 and logs it in.
        assertLoggedIn(controller, "13500135000", 10004, pushId = true)
        // The inviter code WLG10002 given in open() is stored on the new account as inviterId
        // 10002.
        assertEquals(10002, server.account("13500135000").get("inviterId").asInt)
    }

    /** What the WeChat app sends back to WXEntryActivity after the user authorised: the SDK's own intent. */
    private fun weChatAnswers(code: String): Intent {
        // errCode 0 marks an authorised answer carrying the code.
        val resp = SendAuth.Resp().apply { this.code = code; errCode = 0 }
        // The response is written into the bundle by the SDK's own toBundle, as the WeChat app
        // would send it.
        val extras = Bundle().also { resp.toBundle(it) }
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token")
        // send starts an activity in this app's package, so the answer goes through the manifest
        // like a real one.
        MMessageActV2.send(app, MMessageActV2.Args().apply { targetPkgName = app.packageName; bundle = extras; content = "weixin://sendresp" })
        // The answer must land in WXEntryActivity and nowhere else.
        return nextStarted().also { assertEquals(WXEntryActivity::class.java.name, it.component!!.className) }
    }

    @Test
    fun weChatLoginExchangesTheCodeAndLogsInOrOpensBinding() {
        val controller = open()
        val login = controller.get()
        login.ui.radioButton.isChecked = true
        // loginType is set to 0 first so the check after the click shows the WeChat button
        // switched it to 1.
        LoginConfig.instance.loginType = 0
        login.ui.wxLogin.performClick()
        assertEquals(1, LoginConfig.instance.loginType)
        // Cancelled in WeChat: no code comes back, and nothing opens.
        Robolectric.buildActivity(WXEntryActivity::class.java, Intent()).setup().get().handler.onResp(SendAuth.Resp().apply { errCode = -2 })
        assertNull(shadowOf(app).nextStartedActivity)

        // The code is issued for a union id with no account, so the exchange must end in binding.
        val entry = launch<WXEntryActivity>(weChatAnswers(server.issueWeChatCode("oUnion_wx_new")))
        // WXEntryActivity only relays the answer and closes.
        assertTrue(entry.isFinishing)
        // The relay comes back to LoginActivity as a new intent, delivered here to the open
        // controller as the system would for the running login screen.
        controller.newIntent(nextStarted().also { assertEquals(LoginActivity::class.java.name, it.component!!.className) })
        val binding = nextStarted()
        assertEquals(BindingActivity::class.java.name, binding.component!!.className)
        // The WeChat path opens binding with type 2, the union id and the inviter code.
        assertEquals(2, binding.getIntExtra(BindingActivity.KEY_TYPE, -1))
        assertEquals("oUnion_wx_new", binding.getStringExtra(BindingActivity.KEY_ID))
        assertEquals("WLG10002", binding.getStringExtra(BindingActivity.KEY_SESSION_KEY))
        // Both the token exchange and the user-info call were served by the local backend.
        assertTrue(server.requests().any { it.startsWith("GET /sns/oauth2/access_token") })
        assertTrue(server.requests().any { it.startsWith("GET /sns/userinfo") })

        // This union id belongs to member 10001, so the same flow logs straight in with no binding
        // screen.
        launch<WXEntryActivity>(weChatAnswers(server.issueWeChatCode("oUnion_wx_10001")))
        controller.newIntent(nextStarted())
        // No push id is expected after a third-party login.
        assertLoggedIn(controller, "13800138000", 10001)
    }

    /** QQ and Weibo start nothing; their SDK answers the activity that started them, as an activity result. */
    private fun answer(login: LoginActivity, requestCode: Int, data: Intent) = login.onActivityResult(requestCode, Activity.RESULT_OK, data)

    @Test
    fun qqLoginLogsInARegisteredAccount() {
        val controller = open()
        val login = controller.get()
        // A view made again (as on coming back from the back stack) registers for the answer once more.
        login.supportFragmentManager.beginTransaction().detach(login.fragment).commitNow()
        login.supportFragmentManager.beginTransaction().attach(login.fragment).commitNow()
        // Without the agreement the QQ button only toasts.
        login.ui.qqLogin.performClick()
        toast("请先同意服务协议和隐私政策")
        login.ui.radioButton.isChecked = true
        login.ui.qqLogin.performClick()
        // The SDK's answer arrives as an activity result whose key_response JSON has ret 0; openid
        // QQOPENID10001 belongs to member 10001.
        answer(login, 11101, Intent().putExtra("key_response", """{"ret":0,"openid":"QQOPENID10001","access_token":"qq1","expires_in":"7776000"}"""))
        assertLoggedIn(controller, "13800138000", 10001)
    }

    @Test
    fun weiboLoginLogsInARegisteredAccount() {
        val controller = open()
        val login = controller.get()
        login.ui.radioButton.isChecked = true
        login.ui.weiboLogin.performClick()
        // Weibo answers with uid and access_token; uid 5100010003 belongs to member 10003, phone
        // 13700137000.
        answer(login, 32973, Intent().putExtra("uid", "5100010003").putExtra("access_token", "wb3"))
        assertLoggedIn(controller, "13700137000", 10003)
    }

    @Test
    fun unknownQqAndWeiboAccountsOpenBinding() {
        val login = open().get()
        login.ui.radioButton.isChecked = true
        login.ui.qqLogin.performClick()
        answer(login, 11101, Intent().putExtra("key_response", """{"ret":0,"openid":"QQOPENID_NEW","access_token":"qq2","expires_in":"7776000"}"""))
        // An unknown QQ openid opens binding with type 1 and the openid as id.
        nextStarted().let { assertEquals(1 to "QQOPENID_NEW", it.getIntExtra(BindingActivity.KEY_TYPE, -1) to it.getStringExtra(BindingActivity.KEY_ID)) }
        login.ui.weiboLogin.performClick()
        answer(login, 32973, Intent().putExtra("uid", "5100099999").putExtra("access_token", "wb9"))
        // An unknown Weibo uid opens binding with type 7 and the uid as id.
        nextStarted().let { assertEquals(7 to "5100099999", it.getIntExtra(BindingActivity.KEY_TYPE, -1) to it.getStringExtra(BindingActivity.KEY_ID)) }
        // Neither path logged anyone in.
        assertEquals(0, UserSession.getUserId())
    }

    private fun LoginActivity.authPage(): View {
        // The one-key page appears asynchronously after opening, so it is waited for; it stays
        // null when no page is shown.
        idleUntil { authHelper.authPage != null }
        return authHelper.authPage
    }

    private fun View.tap(text: String) =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single().performClick()

    @Test
    fun oneKeyLoginExchangesTheSimTokenAndLogsIn() {
        // A SIM token the backend maps to 13800138000, so the one-key page shows on open.
        PhoneNumberAuthHelper.setSimToken(server.issueOneKeyToken("13800138000"))
        val controller = open()
        val login = controller.get()
        val page = login.authPage()
        // The page's title text appears exactly once.
        assertEquals(1, ArrayList<View>().also { page.findViewsWithText(it, "本机号码登录", View.FIND_VIEWS_WITH_TEXT) }.size)
        // The inviter code from the intent is already filled in on the auth page.
        assertEquals("WLG10002", page.findViewById<EditText>(R.id.inviteCode_authsdk_view)!!.text.toString())
        page.tap("本机号码一键登录")
        assertLoggedIn(controller, "13800138000", 10001)
        // The auth page is closed once the login is done.
        assertNull(login.authHelper.authPage)
        assertTrue(server.requests().contains("POST /api/wlg/member/keyLogin"))
    }

    @Test
    fun withoutASimOrOnOtherNumberTheLoginScreenIsUsedAndBackLeaves() {
        val noSim = open().get()
        // Without a SIM token no auth page is shown and the plain login screen remains.
        assertNull(noSim.authHelper.authPage)
        // A code filled in before the page is built is kept for the login.
        noSim.oneKeyPresenter.fillInviteCode("WLG10003")
        assertEquals("WLG10003", noSim.oneKeyPresenter.inviteCode)
        assertFalse(noSim.isFinishing)

        PhoneNumberAuthHelper.setSimToken(server.issueOneKeyToken("13800138000"))
        val other = open().get()
        // Choosing another number closes the page but keeps the login screen for manual entry.
        other.authPage().tap("其他手机号码登录")
        assertNull(other.authHelper.authPage)
        assertFalse(other.isFinishing)

        val actions = open().get()
        // The action view likewise closes the page without finishing the login.
        actions.authPage().findViewById<View>(R.id.action_one_authsdk_view)!!.performClick()
        assertNull(actions.authHelper.authPage)
        assertFalse(actions.isFinishing)

        val back = open().get()
        // Back on the auth page leaves the login as well.
        back.authPage().findViewById<View>(R.id.back_authsdk_view)!!.performClick()
        assertNull(back.authHelper.authPage)
        assertTrue(back.isFinishing)
        // None of the four paths sent a one-key login.
        assertEquals(0, count("POST /api/wlg/member/keyLogin"))
    }

    /** A finger's tap on the window at the middle of [view], once it is scrolled into sight. */
    private fun tap(view: View) {
        // Runs pending layout so the size and window position read below are current.
        shadowOf(Looper.getMainLooper()).idle()
        // immediate is true, so the view is scrolled into sight at once and its position is final.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        // Window coordinates, matching what the root view receives.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // DOWN then UP at the centre, e.g. a 120x48 view at (20, 500) is hit at (80, 524);
            // sent from the root, so a view lying on top would take the tap instead.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes: the password mode's content is taller than this screen
    fun theLinksOpenTheAgreementRegisterAndForgotPasswordAndBackCloses() {
        val login = open().get()
        // The agreement link opens the web view on the agreement URL.
        login.ui.userAgreement.performClick()
        val agreement = nextStarted()
        assertEquals(WebViewActivity::class.java.name, agreement.component!!.className)
        assertEquals("https://mall.example/#/agreement", agreement.getStringExtra("URL"))
        // Switches to password mode, whose taller content needs scrolling.
        login.ui.type.performClick()
        // Each third-party button takes its own tap (the agreement row covers none) and asks for the agreement.
        for (button in listOf(login.ui.wxLogin, login.ui.qqLogin, login.ui.weiboLogin)) {
            // Reset so each wait sees this button's own toast, not the one left by the previous
            // button.
            ShadowToast.reset()
            tap(button)
            toast("请先同意服务协议和隐私政策")
        }
        // None of the taps ticked the agreement.
        assertFalse(login.ui.radioButton.isChecked)
        login.ui.register.performClick()
        val register = nextStarted()
        assertEquals(RegisterActivity::class.java.name, register.component!!.className)
        // Register receives the inviter code too.
        assertEquals("WLG10002", register.getStringExtra(RegisterActivity.KEY_SESSION_KEY))
        login.ui.forgetPassword.performClick()
        assertEquals(ForgetPasswordActivity::class.java.name, nextStarted().component!!.className)
        login.ui.close.performClick()
        // The close button finishes the login.
        assertTrue(login.isFinishing)
    }
}
