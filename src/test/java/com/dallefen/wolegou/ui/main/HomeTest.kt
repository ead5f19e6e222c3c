/*
 * Plays the H5 page's side of WebActivity. Each test sends bridge messages through
 * callNativeHandler, then checks what native code does in return: activities started, toasts,
 * WeChat requests, uploads and payloads sent back to the page. home() builds the activity from an
 * optional intent and keeps its controller in screen, so later new intents reach the same
 * instance. call() shapes a {type, data} message and returns any immediate reply, and sent() lists
 * what native code pushed to one page handler. setUp starts the backend, routes the OSS client to
 * it through system properties and stores versions that silence update prompts; tearDown clears
 * those properties and RxJava hooks.
 */
package com.dallefen.wolegou.ui.main

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.KeyEvent
import app.auth.UserSession
import app.main.inject.LocationTracker
import app.im.IMManager
import app.prefs.EventBus
import cn.jpush.android.api.NotificationMessage
import app.prefs.SpPreference
import app.wechat.WeChatManager
import backend.BackendServer
import com.dallefen.webview.web.BridgeWebView
import com.dallefen.wolegou.R
import com.dallefen.wolegou.ui.customerservice.CustomerServiceActivity
import com.dallefen.wolegou.ui.liveroom.anchor.LiveRoomAnchorActivity
import com.dallefen.wolegou.ui.liveroom.audience.LiveRoomAudienceActivity
import com.dallefen.wolegou.ui.login.LoginActivity
import com.dallefen.wolegou.wxapi.WXPayEntryActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.alipay.sdk.app.PayTask
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoom
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDef
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import testing.idleUntil
import testing.nextStarted
import testing.startBackend

/** The home screen (WebActivity) as the H5 page uses it: each test plays the page through the bridge. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var server: BackendServer
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startBackend()
        // The OSS client reaches the server stand-in as its HTTP proxy
        System.setProperty("wolegou.oss.endpoint", "http://oss-cn-hangzhou.aliyuncs.com/")
        System.setProperty("wolegou.oss.proxy", server.rootUrl().removePrefix("http://").trimEnd('/'))
        // No update prompt or H5 download unless a test asks for one.
        MMKV.defaultMMKV().putString("KEY_IGNORE_VERSION", "1.1.0")
        // Assigning the delegated local writes the h5version preference; 1.0.0 is only the default
        // read when nothing is stored.
        var h5version by SpPreference("h5version", "1.0.0")
        h5version = "1.0.1"
        // No token, so each test starts logged out unless it sets one.
        UserSession.clear()
    }

    @After
    fun tearDown() {
        // Cleared so the OSS routing does not reach tests in other classes.
        System.clearProperty("wolegou.oss.endpoint")
        System.clearProperty("wolegou.oss.proxy")
        server.stop()
        RxJavaPlugins.reset()
    }

    /**
     * Set by home(); later tests send new intents to the same activity through it.
     */
    private lateinit var screen: org.robolectric.android.controller.ActivityController<WebActivity>

    private fun home(intent: Intent = Intent()): WebActivity {
        // setClass keeps the intent's action, data and extras while aiming it at WebActivity, so a
        // deep link is launched as given.
        screen = Robolectric.buildActivity(WebActivity::class.java, intent.setClass(app, WebActivity::class.java)).setup()
        shadowOf(app).clearNextStartedActivities() // the location permission request
        return screen.get()
    }

    private fun page(home: Activity) = home.findViewById<BridgeWebView>(R.id.webView)!!

    /** The page calls callNativeHandler with {type, data}; returns the native reply, if any. */
    private fun call(home: Activity, type: String, data: Any? = null): String? {
        val message = JsonObject().apply {
            addProperty("type", type)
            when {
                // No data: the message holds only type.
                data == null -> {}
                // A plain string is sent as a JSON string, e.g. "goodsDetail"; JSON text, or a
                // JsonObject through its toString, is parsed and nested as an object.
                data is String && !data.startsWith("{") -> addProperty("data", data)
                else -> add("data", JsonParser.parseString(data.toString()))
            }
        }
        var reply: String? = null
        // Only a reply given before dispatchFromJs returns is seen; otherwise null comes back.
        page(home).dispatchFromJs("callNativeHandler", message.toString()) { reply = it }
        return reply
    }

    /**
     * Payloads native code sent to one page handler, in order; each entry holds the handler name,
     * then the payload.
     */
    private fun sent(home: Activity, handler: String) = page(home).sentToPage.filter { it[0] == handler }.map { it[1] }

    private fun toast(text: String) {
        // The wait's failure is swallowed so the assertion below reports the actual latest toast
        // text.
        runCatching { idleUntil { ShadowToast.getTextOfLatestToast() == text } }
        assertEquals(text, ShadowToast.getTextOfLatestToast())
    }

    /** WeChat is not installed here: the requests the app hands the SDK's IWXAPI are kept. */
    private fun recordWeChat(home: WebActivity): MutableList<BaseReq> {
        val requests = mutableListOf<BaseReq>()
        // A dynamic proxy implements IWXAPI: every sendReq argument is kept, and each method
        // returns true, 0 or null by its return type, so callers see success.
        val api = java.lang.reflect.Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
            if (m.name == "sendReq") requests += args[0] as BaseReq
            when (m.returnType) { java.lang.Boolean.TYPE -> true; Integer.TYPE -> 0; else -> null }
        } as IWXAPI
        // The manager is rebuilt around the proxy, keeping the activity's existing service.
        home.wxHelper = WeChatManager(api, home.wxHelper.service, home)
        return requests
    }

    @Test
    fun aDeepLinkOpensItsH5RouteAndBackGoesBackInThePage() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://h5.example/goodsDetail?goodsId=2001")).addCategory(Intent.CATEGORY_BROWSABLE)
        // The manifest must route this browsable link to WebActivity.
        assertEquals(WebActivity::class.java.name, app.packageManager.resolveActivity(link, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name)
        val home = home(link)
        val web = shadowOf(page(home))
        // The link's path and query are loaded as a hash route on the same host.
        assertEquals("https://h5.example/#/goodsDetail?goodsId=2001", web.lastLoadedUrl)
        // Two history entries, so the first back has somewhere to go inside the page.
        web.pushEntryToHistory("https://h5.example/#/")
        web.pushEntryToHistory("https://h5.example/#/goodsDetail?goodsId=2001")
        // Back is sent as a DOWN and UP pair, as a key press arrives.
        fun back() = KeyEvent.KEYCODE_BACK.let {
            home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, it)); home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, it))
        }
        back()
        // With history left, back goes back in the page and the activity stays.
        assertEquals(1, web.goBackInvocations)
        assertFalse(home.isFinishing)
        back()
        // With no more history, back finishes the screen.
        assertTrue(home.isFinishing)
    }

    @Test
    fun thePageReadsTheSessionAndLogsOut() {
        // A token the backend accepts for this phone.
        val token = server.tokenFor("13800138000")
        UserSession.setToken(token)
        IMManager.INSTANCE.login("10001", "sig")
        val home = home()
        // Both answers come back synchronously as replies.
        assertEquals("1", call(home, "isApp"))
        assertEquals(token, call(home, "getToken"))

        // exitLogin clears the token, logs IM out asynchronously and reloads the local H5 entry
        // page from filesDir.
        call(home, "exitLogin")
        assertEquals("", UserSession.getToken())
        idleUntil { V2TIMManager.getInstance().loginUser.isNullOrEmpty() }
        assertEquals("file://${home.filesDir}/H5/dist/index.html#", shadowOf(page(home)).lastLoadedUrl)
    }

    @Test
    fun loginGoOpensLoginWithTheMembersInviteCode() {
        val home = home()
        // The member's invite code is fetched from the server by id and handed to the login
        // screen.
        call(home, "loginGo", """{"id":"10001","route":"/mine"}""")
        val login = nextStarted()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(server.account("13800138000").get("inviteCode").asString, login.getStringExtra(LoginActivity.KEY_INVITER_CODE))
        assertTrue(server.requests().contains("GET /api/wlg/member/getInviteCode/10001"))

        // An empty id gives the login screen no invite code.
        call(home, "loginGo", """{"id":"","route":""}""")
        assertTrue(nextStarted().getStringExtra(LoginActivity.KEY_INVITER_CODE).isNullOrEmpty())
    }

    @Test
    fun liveRoomsCustomerServiceAndBackToIm() {
        val home = home()
        // The anchor room opens with the roomId from the data.
        call(home, "nativeUpLive", """{"roomId":501,"roomName":"好物直播"}""")
        nextStarted().let {
            assertEquals(LiveRoomAnchorActivity::class.java.name, it.component!!.className)
            assertEquals(501, it.getIntExtra("KEY_ROOM_ID", 0))
        }

        call(home, "homeLive", """{"roomId":502,"memberId":"10003"}""")
        // With no live room for anchor 10003 the offline toast is shown and nothing opens.
        toast("主播暂时不在线")
        // Creating room 502 as anchor 10003 makes the same call open the audience room.
        val anchor = TRTCLiveRoom.createInstance(app, "10003")
        anchor.createRoom(502, TRTCLiveRoomDef.TRTCCreateRoomParam().apply { roomName = "502" }, null)
        try {
            call(home, "homeLive", """{"roomId":502,"memberId":"10003"}""")
            nextStarted().let {
                assertEquals(LiveRoomAudienceActivity::class.java.name, it.component!!.className)
                assertEquals("10003", it.getStringExtra("KEY_ANCHOR_ID"))
            }
        } finally {
            // Destroyed in finally, so a failed assertion cannot leave the room open for later
            // tests.
            anchor.destroyRoom(null)
        }

        call(home, "nativeCs", """{"id":"kefu_001","name":"客服","kind":1,"info":{},"orders":{"orderId":30001}}""")
        nextStarted().let {
            assertEquals(CustomerServiceActivity::class.java.name, it.component!!.className)
            assertEquals("kefu_001", it.getStringExtra(CustomerServiceActivity.KEY_ID))
        }
        call(home, "nativeCs", """{"id":"","name":""}""")
        // An empty id gives the no-customer-service toast instead of a screen.
        toast("暂无客服")

        call(home, "backToIm")
        // backToIm finishes the home screen.
        assertTrue(home.isFinishing)
    }

    @Test
    fun clearStorageAndAnalytics() {
        val home = home()
        call(home, "clearStorage")
        // clearStorage clears both the web view's form data and its cache.
        assertTrue(shadowOf(page(home)).wasClearFormDataCalled())
        assertTrue(shadowOf(page(home)).wasClearCacheCalled())
        toast("清除成功")

        call(home, "umEnter", "goodsDetail")
        call(home, "umLeave", "goodsDetail")
        // The analytics calls are read back from the MobclickAgent log tag.
        call(home, "umeng", """{"eventId":"buy","data":{"goodsId":"2001"},"eventNum":2}""")
        assertEquals(listOf("page start goodsDetail", "page end goodsDetail", "event buy {goodsId=2001} value=2"),
            ShadowLog.getLogsForTag("MobclickAgent").map { it.msg.replace(Regex(" \\(\\w+\\)$"), "") }.takeLast(3))
    }

    @Test
    fun sharesAndMiniProgramsGoToWeChatAndQq() {
        val home = home()
        val weChat = recordWeChat(home)
        // The share image is served by the backend.
        val img = server.rootUrl() + "files/goods-2001.png"
        call(home, "nativeShare", """{"kind":1,"link":"https://shop.example/#/goods?id=2001","title":"好物","detail":"快来看","img":"$img"}""")
        call(home, "nativeShare", """{"kind":2,"link":"https://shop.example/#/goods?id=2001","title":"好物","detail":"快来看","img":"$img"}""")
        // The two shares reach WeChat asynchronously, so both are waited for; their order is not
        // asserted.
        idleUntil { weChat.size == 2 }
        assertEquals(setOf(1, 0), weChat.map { (it as SendMessageToWX.Req).scene }.toSet()) // moments, chat
        // Both requests carry the same link and title, so checking the first is enough.
        val message = (weChat[0] as SendMessageToWX.Req).message
        assertEquals("https://shop.example/#/goods?id=2001", (message.mediaObject as WXWebpageObject).webpageUrl)
        assertEquals("好物", message.title)
        // WeChat answers through WXEntryActivity, which brings this home screen back
        Robolectric.buildActivity(com.dallefen.wolegou.wxapi.WXEntryActivity::class.java, Intent()).setup().get().handler.onResp(SendMessageToWX.Resp())
        // CLEAR_TOP with SINGLE_TOP returns to the running home instead of stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, nextStarted().flags)

        call(home, "nativeShare", """{"kind":3,"link":"https://shop.example/#/goods?id=2001","title":"好物","detail":"快来看","img":"$img"}""")
        // kind 3 goes to QQ, whose answer comes back as an activity result with ret 0.
        shadowOf(home).callOnActivityResult(10103, Activity.RESULT_OK, Intent().putExtra("key_response", "{\"ret\":0}"))
        toast("分享成功")

        // Cleared so only the mini-program launches are compared.
        weChat.clear()
        call(home, "nativeMiniProgram", """{"type":2,"data":{"JSAPPID":"gh_mini","url":"pages/index"}}""")
        call(home, "nativePay", """{"type":"ebankWx","data":{"JSAPPID":"gh_bank","url":"pages/pay"}}""")
        // Each launch reads userName, path, miniprogramType: nativeMiniProgram passes its type 2
        // through, while ebankWx launches with type 0.
        assertEquals(listOf("gh_mini pages/index 2", "gh_bank pages/pay 0"),
            weChat.map { (it as WXLaunchMiniProgram.Req).run { "$userName $path $miniprogramType" } })

        call(home, "nativePay", """{"type":"ebankAli","data":{"url":"https://bank.example/pay?id=1"}}""")
        // ebankAli opens the bank URL with a plain VIEW intent.
        nextStarted().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://bank.example/pay?id=1", it.dataString)
        }
    }

    @Test
    fun payResultsReachThePage() {
        val home = home()
        val weChat = recordWeChat(home)
        val order = """{"appid":"wx1","partnerid":"p1","prepayid":"wx_prepay_1","noncestr":"n","timestamp":"1700000000","package":"Sign=WXPay","sign":"s"}"""
        // Here data is the order as JSON text, not an object, since addProperty stores it as a
        // string.
        call(home, "nativePay", JsonObject().apply { addProperty("type", "wxpay"); addProperty("data", order) })
        // The order's prepayid reaches the single PayReq.
        assertEquals("wx_prepay_1", (weChat.single() as PayReq).prepayId)

        // WeChat answers through WXPayEntryActivity, which brings the home screen back with the result
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, Intent()).setup().get()
        entry.handler.onResp(PayResp().apply { errCode = 0 })
        val back = nextStarted()
        // Start type 1 carries the pay result.
        assertEquals(1, back.getIntExtra("KEY_START_TYPE", 0))
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, back.flags) // back to this home
        // Delivered to the running home, which sends 200 to the page.
        screen.newIntent(back)
        idleUntil { sent(home, "nativeToData") == listOf("200") }

        call(home, "nativePay", """{"type":"alipay","data":"app_id=1&biz_content=x"}""")
        // The first Alipay call, with no status set, yields 300.
        idleUntil { sent(home, "nativeToData") == listOf("200", "300") }
        PayTask.setNextResultStatus("9000")
        call(home, "nativePay", """{"type":"alipay","data":"app_id=1&biz_content=x"}""")
        // With status 9000 the same call yields 200.
        idleUntil { sent(home, "nativeToData") == listOf("200", "300", "200") }

        call(home, "nativePay", """{"type":"wxpay","data":"{\"appid\":\"wx1\"}"}""")
        // An order holding only appid gives the pay_error toast.
        toast(home.getString(R.string.pay_error))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery insert decodes the saved file
    fun savedImagesGoToTheGallery() {
        val home = home()
        // External picture storage is marked mounted so the save can write there.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(home.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)!!, android.os.Environment.MEDIA_MOUNTED)
        // saveImg downloads the image from the backend URL.
        call(home, "saveImg", server.rootUrl() + "files/goods-2001.png")
        toast("保存成功")
        // Reset so the second wait sees its own toast.
        ShadowToast.reset()
        // A real 8x8 PNG, since the gallery insert decodes it; saveImgBase takes a data URL with
        // the base64 after the comma.
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        call(home, "saveImgBase", "data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP))
        toast("保存成功")
    }

    @Test
    fun pickedImagesAreUploadedToOssAndTheirUrlsSentToThePage() {
        val home = home()
        // methods 2 opens the document picker with GET_CONTENT.
        call(home, "nativeUpload", """{"methods":2,"imgNum":1}""")
        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The document picker hands back a content uri named photo.jpg
        val picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7")
        val resolver = shadowOf(home.contentResolver)
        // Three bytes, so the uploaded file's size identifies this pick.
        resolver.registerInputStreamSupplier(picked) { byteArrayOf(1, 2, 3).inputStream() }
        // A one-row cursor that answers every column with name, enough for a display-name query.
        fun named(name: String) = object : org.robolectric.fakes.BaseCursor() {
            override fun moveToFirst() = true
            override fun getColumnIndex(columnName: String) = 0
            override fun getString(columnIndex: Int) = name
            override fun close() {}
        }
        resolver.setCursor(picked, named("photo.jpg"))
        // Answering the picker's own intent routes the result to the upload callback.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        idleUntil { sent(home, "nativeToData").isNotEmpty() }
        val url = sent(home, "nativeToData").single()
        // The extension comes from the picked name photo.jpg.
        assertTrue(url.endsWith(".jpg"))
        // The object is stored in the bucket under the URL's last path segment.
        assertEquals(3, server.file("your-bucket-name/" + url.substringAfterLast('/')).size)
        // The image picker (PictureSelector) gets the same content answer: the copy in the cache is uploaded
        call(home, "nativeUpload", """{"methods":1}""")
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        idleUntil { sent(home, "nativeToData").size == 2 }
        // Here the key is everything after .example/, so a nested object path is matched.
        assertEquals(3, server.file("your-bucket-name/" + sent(home, "nativeToData")[1].substringAfter(".example/")).size)
        // A name and a path without a dot: the file goes up without an extension.
        val bare = Uri.parse("content://com.android.providers.media.documents/document/image%3A8")
        resolver.registerInputStreamSupplier(bare) { byteArrayOf(4, 5).inputStream() }
        resolver.setCursor(bare, named("photo"))
        call(home, "nativeUpload", """{"methods":2,"imgNum":1}""")
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(bare))
        idleUntil { sent(home, "nativeToData").size == 3 }
        // Two bytes identify the upload without an extension.
        assertEquals(2, server.file("your-bucket-name/" + sent(home, "nativeToData")[2].substringAfterLast('/')).size)

        // With the server stopped the upload fails: a failure toast, and still three payloads.
        server.stop()
        call(home, "nativeUpload", """{"methods":2,"imgNum":1}""")
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        toast("上传失败")
        assertEquals(3, sent(home, "nativeToData").size)
    }

    @Test
    fun withGpsOffTheHomeTakesTheNetworksLocation() {
        // Coarse permission only, with GPS off and the network provider on, so the tracker must
        // take the network's last known location.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER))
        val tracker = LocationTracker(home())
        tracker.start()
        // The value is read straight after start(), with no idling in between.
        assertEquals(LocationManager.NETWORK_PROVIDER, tracker.locationLiveData.value?.provider)
    }

    @Test
    fun ocrFillsTheFormWithTheUploadedCardImage() {
        val home = home()
        call(home, "nativeOCR", """{"type":"IDCardFront"}""")
        val camera = shadowOf(home).nextStartedActivityForResult
        // nativeOCR opens the camera with an EXTRA_OUTPUT file.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera writes the picture where it was asked to
        File(camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!).writeBytes(byteArrayOf(7, 7, 7))
        // contentType IDCardFront becomes side front in the form.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("contentType", "IDCardFront"))
        idleUntil { sent(home, "setOCRDate").isNotEmpty() }
        val form = JsonParser.parseString(sent(home, "setOCRDate").single()).asJsonObject
        assertEquals("front", form.get("side").asString)
        // The form's image URL comes from the backend's upload endpoint.
        assertTrue(form.get("img").asString.startsWith(server.rootUrl() + "files/upload/"))
        assertTrue(server.requests().any { it.startsWith("POST /api/wlg/oss/upload") })
    }

    @Test
    fun messageCountsAndTheTokenArePushedToThePage() {
        val home = home()
        // On open the page gets msgChange 1 and msgNumChange 2, once each.
        idleUntil { sent(home, "msgChange") == listOf("1") && sent(home, "msgNumChange") == listOf("2") }
        // Start type 3 pushes msgChange again.
        screen.newIntent(Intent().putExtra("KEY_START_TYPE", 3))
        idleUntil { sent(home, "msgChange").size == 2 }
        // A push notification posted on EventBus updates both counts.
        EventBus.post(NotificationMessage("{}"))
        idleUntil { sent(home, "msgChange").size == 3 && sent(home, "msgNumChange").size == 3 }

        val token = server.tokenFor("13900139000")
        UserSession.setToken(token)
        // Loading about:blank first shows that the later H5 reload comes from the new intent.
        page(home).loadUrl("about:blank")
        screen.newIntent(Intent().putExtra("KEY_START_TYPE", 2))
        // Start type 2 gives the token to the page exactly once and reloads the local H5 entry
        // page.
        assertEquals(listOf(token), sent(home, "giveToken"))
        assertEquals("file://${home.filesDir}/H5/dist/index.html#", shadowOf(page(home)).lastLoadedUrl)
    }
}
