/*
 * Robolectric tests cover register, forgot password and binding a phone to a third-party login,
 * all against a BackendServer started per test with UserSession cleared. Register runs as
 * AccountFragment then ProfileFragment, and also as the one-page RegisterNIckActivity; forgot
 * password runs as ForgetPasswordFragment then ForgetPasswordNextFragment. Each flow starts from
 * the login screen in password mode, follows the started intent into the next activity, types into
 * bindings, clicks, and waits with idleUntil for a fragment swap or a toast. SMS codes are read
 * back from the server by phone and type, so tests know the valid code and can build a wrong one.
 * Assertions check stored accounts, recorded requests and the app's session.
 */
package com.dallefen.wolegou.ui.register

import android.widget.TextView
import app.auth.UserSession
import app.login.fragment.LoginFragment
import backend.BackendServer
import com.dallefen.wolegou.R
import com.dallefen.wolegou.ui.binding.BindingActivity
import com.dallefen.wolegou.ui.binding.BindingFragment
import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordActivity
import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordFragment
import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordNextFragment
import com.dallefen.wolegou.ui.login.LoginActivity
import com.dallefen.wolegou.ui.main.WebActivity
import com.sun.net.httpserver.HttpServer
import com.tencent.imsdk.v2.V2TIMManager
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testing.idleUntil
import testing.launch
import testing.nextStarted
import testing.startBackend

/** Register, forgot password and binding a phone to a third-party account (issue 7). */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startBackend()
        // Each test starts logged out, so the user id and token checked at the end can only come
        // from that test's own login, register or binding.
        UserSession.clear()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Sets the text directly rather than sending key events; the code under test reads the field
     * contents when a button is clicked.
     */
    private fun TextView.type(text: String) = setText(text)
    /**
     * Passes once the most recent toast has exactly this text; an older toast with the same text
     * only counts if no later toast has replaced it.
     */
    private fun toast(text: String) = idleUntil { ShadowToast.getTextOfLatestToast() == text }

    /** The login screen's fragment in password mode (its register and forgot-password links show there). */
    private fun loginScreen(inviteCode: String?): LoginFragment {
        val login = launch<LoginActivity>(android.content.Intent(app, LoginActivity::class.java).putExtra("inviterCode", inviteCode))
        val fragment = login.fragment
        fragment.binding.type.performClick()
        return fragment
    }

    /**
     * The invite code WLG10001 goes in through the login intent, and the first step must show it
     * prefilled. The agree box is set last so a caller can leave it unticked and test the refusal.
     */
    private fun registerStepOne(phone: String, agree: Boolean = true): RegisterActivity {
        val intent = loginScreen("WLG10001").let { it.binding.register.performClick(); nextStarted() }
        val screen = launch<RegisterActivity>(intent)
        val step = screen.supportFragmentManager.fragments.single() as AccountFragment
        assertEquals("WLG10001", step.binding.inviteCode.text.toString())
        step.binding.phoneInput.type(phone)
        step.binding.getCode.performClick()
        // 13800138000 is expected to be already registered, so the send is refused with a toast
        // and there is no countdown or code. Any other number waits for the "60s" countdown and
        // then types the type-1 code the server sent.
        if (phone != "13800138000") {
            idleUntil { step.binding.getCode.text == "60s" }
            step.binding.codeInput.type(server.lastSmsCode(phone, 1)!!)
        }
        step.binding.agreeCheckBox.isChecked = agree
        return screen
    }

    @Test
    fun registerCreatesTheAccountLogsInAndOpensHome() {
        val screen = registerStepOne("13600136000")
        (screen.supportFragmentManager.fragments.single() as AccountFragment).binding.submitButton.performClick()
        idleUntil { screen.supportFragmentManager.fragments.singleOrNull() is ProfileFragment }
        val profile = screen.supportFragmentManager.fragments.single() as ProfileFragment
        // The code is checked on the server with a verifyCode GET of type 1 before the profile
        // step appears.
        assertTrue(server.requests().any { it.startsWith("GET /api/wlg/sms/verifyCode?phone=13600136000&type=1") })
        profile.binding.passwordInput.type("pass1234")
        profile.binding.confirmPasswordInput.type("pass1234")
        profile.binding.submitButton.performClick()
        assertEquals(WebActivity::class.java.name, nextStarted().component!!.className)
        val account = server.account("13600136000")!!
        assertEquals("pass1234", account.get("password").asString)
        // The inviter id 10001 comes from invite code WLG10001 given to the login screen, and the
        // session user is the new account's memberId.
        assertEquals(10001, account.get("inviterId").asInt)
        assertEquals(account.get("memberId").asInt, UserSession.getUserId())
        assertTrue(UserSession.getToken().isNotEmpty())
    }

    @Test
    fun registerRefusesATakenPhoneAWrongCodeNoAgreementAndUnequalPasswords() {
        registerStepOne("13800138000")
        toast("该手机号已注册")

        val unticked = registerStepOne("13600136001", agree = false)
        val step = unticked.supportFragmentManager.fragments.single() as AccountFragment
        step.binding.submitButton.performClick()
        toast("请先同意服务协议")
        step.binding.agreeCheckBox.isChecked = true
        // Picks "000000" unless that happens to be the real code, and "111111" otherwise, so the
        // typed code always differs from the one sent.
        step.binding.codeInput.type("000000".takeIf { it != server.lastSmsCode("13600136001", 1) } ?: "111111")
        step.binding.submitButton.performClick()
        toast("验证码错误")
        // A wrong code keeps the flow on the first step.
        assertTrue(unticked.supportFragmentManager.fragments.single() is AccountFragment)

        step.binding.codeInput.type(server.lastSmsCode("13600136001", 1)!!)
        step.binding.submitButton.performClick()
        idleUntil { unticked.supportFragmentManager.fragments.singleOrNull() is ProfileFragment }
        val profile = unticked.supportFragmentManager.fragments.single() as ProfileFragment
        profile.binding.passwordInput.type("pass1234")
        profile.binding.confirmPasswordInput.type("pass4321")
        profile.binding.submitButton.performClick()
        toast("两次输入的密码不一致")
        // Mismatched passwords leave no account on the server, so the account is only created when
        // the profile step succeeds.
        assertNull(server.account("13600136001"))
    }

    @Test
    fun theOnePageRegisterLoadsItsCaptchaRefreshesItOnTapAndSendsTheCode() {
        val screen = Robolectric.buildActivity(RegisterNIckActivity::class.java).setup().get()
        // The view model publishes a captcha image URL under the server's files/captcha/ path. The
        // next wait checks that the image was actually fetched, matching the path left after
        // removing rootUrl.
        idleUntil { screen.viewModel.imageCodeUrl.value!!.isNotEmpty() }
        val first = screen.viewModel.imageCodeUrl.value!!
        assertTrue(first.startsWith(server.rootUrl() + "files/captcha/"))
        idleUntil { server.requests().contains("GET /" + first.removePrefix(server.rootUrl())) }
        // The refresh control is taken as the second child of pic_code's parent; clicking it must
        // produce a different captcha URL.
        screen.findViewById<android.view.View>(R.id.pic_code)!!.let { (it.parent as android.view.ViewGroup).getChildAt(1).performClick() }
        idleUntil { screen.viewModel.imageCodeUrl.value != first }
        screen.binding.phoneInput.type("13600136002")
        screen.binding.getCode.performClick()
        // A recorded type-1 code for the phone shows the send request was made.
        idleUntil { server.lastSmsCode("13600136002", 1) != null }
        // The code request sends no captcha uuid.
        assertTrue(server.requests().contains("GET /api/wlg/sms/send?phone=13600136002&type=1&uuid="))
    }

    @Test
    fun forgotPasswordChangesItAndOnlyTheNewOneLogsIn() {
        val login = loginScreen(null)
        login.binding.forgetPassword.performClick()
        val screen = launch<ForgetPasswordActivity>(nextStarted())
        (screen.supportFragmentManager.fragments.single() as ForgetPasswordFragment).binding.phoneInput.type("13900139000")
        screen.findViewById<TextView>(R.id.next_step)!!.performClick()
        idleUntil { screen.supportFragmentManager.fragments.singleOrNull() is ForgetPasswordNextFragment }
        val form = (screen.supportFragmentManager.fragments.single() as ForgetPasswordNextFragment).binding
        // The hint masks the middle of the number, keeping the first three and last four digits:
        // 13900139000 shows as 139****9000.
        assertTrue(form.hintText.text.contains("139****9000"))
        // The reset flow uses SMS type 2, and the wrong code is chosen as in the register test.
        form.codeInput.type("000000".takeIf { it != server.lastSmsCode("13900139000", 2) } ?: "111111")
        form.passwordInput.type("newpass88")
        form.confirmPasswordInput.type("newpass88")
        form.submitButton.performClick()
        toast("验证码错误")
        form.codeInput.type(server.lastSmsCode("13900139000", 2)!!)
        // With the right code, mismatched passwords must still be refused before anything is sent.
        form.confirmPasswordInput.type("newpass89")
        form.submitButton.performClick()
        toast("两次输入的密码不一致")
        form.confirmPasswordInput.type("newpass88")
        form.submitButton.performClick()
        // Success is shown only by the forgot-password screen finishing.
        idleUntil { screen.isFinishing }

        val binding = loginScreen(null).binding
        binding.account.type("13900139000")
        binding.phonePassword.type("abc12345")
        // Set before every login attempt, so the refusal of the old password comes from the server
        // answer.
        binding.radioButton.isChecked = true
        binding.loginButton.performClick()
        toast("账号或密码错误")
        binding.phonePassword.type("newpass88")
        binding.loginButton.performClick()
        assertEquals(WebActivity::class.java.name, nextStarted().component!!.className)
        // The reset account is member 10002, and only the new password logs it in.
        assertEquals(10002, UserSession.getUserId())
    }

    /**
     * Returns the single BindingFragment of the BindingActivity opened for the given third-party
     * type and id, starting from a login screen given invite code WLG10003.
     */
    private fun bindingScreen(type: Int, id: String): BindingFragment {
        // As the login screen does after a third-party login of an account with no phone
        loginScreen("WLG10003").openBinding(type, id)
        val screen = launch<BindingActivity>(nextStarted())
        return screen.supportFragmentManager.fragments.single() as BindingFragment
    }

    @Test
    fun bindingAWeChatAccountToANewPhoneLogsInAndOpensHome() {
        val bind = bindingScreen(2, "oUnion_wx_new").binding
        bind.phoneInput.type("13600136003")
        bind.getCode.performClick()
        idleUntil { bind.getCode.text == "60s" }
        // Binding type 2 sends its code with SMS type 4.
        bind.codeInput.type(server.lastSmsCode("13600136003", 4)!!)
        bind.nextButton.performClick()
        assertEquals(WebActivity::class.java.name, nextStarted().component!!.className)
        val account = server.account("13600136003")!!
        // The new account keeps the union id, takes inviter 10003 from invite code WLG10003, and
        // its memberId becomes both the session user and the IM SDK's login user.
        assertEquals("oUnion_wx_new", account.get("wxUnionId").asString)
        assertEquals(10003, account.get("inviterId").asInt)
        assertEquals(account.get("memberId").asInt, UserSession.getUserId())
        assertEquals(account.get("memberId").asString, V2TIMManager.getInstance().loginUser)
    }

    @Test
    fun bindingSendsTheCodeForItsTypeAndRefusesAWrongCode() {
        // Each pair maps a binding type to the SMS type its code must be sent with: type 1 sends
        // type 3 and type 7 sends type 7.
        for ((type, smsType) in listOf(1 to 3, 7 to 7)) {
            val bind = bindingScreen(type, "id-$type").binding
            bind.phoneInput.type("13900139000")
            bind.getCode.performClick()
            idleUntil { server.lastSmsCode("13900139000", smsType) != null }
            bind.codeInput.type("000000".takeIf { it != server.lastSmsCode("13900139000", smsType) } ?: "111111")
            bind.nextButton.performClick()
            toast("验证码错误")
        }
    }

    @Test
    fun anEmptyTokenAnswerIsAFailedBinding() {
        // A separate HTTP server on a free local port answers every path with code 200 and a
        // session whose memberId is 0 and whose token and userSig are empty.
        val empty = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val body = """{"code":200,"message":"ok","data":{"memberId":0,"token":"","userSig":""}}""".toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            // Points the app's API base at that server, so the binding request gets the
            // empty-token answer.
            System.setProperty("wolegou.api.url", "http://127.0.0.1:${empty.address.port}/api/wlg/")
            val bind = bindingScreen(2, "oUnion_wx_new").binding
            bind.phoneInput.type("13600136004")
            bind.codeInput.type("123456")
            // No code is requested here; the server accepts anything, so the failure comes from
            // the empty token in the answer, shown as a toast with the session token left empty.
            bind.nextButton.performClick()
            toast("绑定失败")
            assertEquals("", UserSession.getToken())
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            empty.stop(0)
        }
    }
}
