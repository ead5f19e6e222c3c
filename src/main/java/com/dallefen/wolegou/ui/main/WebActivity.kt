/*
 * Hosts the app's H5 front end in a BridgeWebView and connects it to native features in both
 * directions. The page calls the single "callNativeHandler" bridge handler with a JSON object
 * whose "type" picks a native action and whose "data" carries its arguments. Native code answers
 * through the bridge callback or by calling named page handlers such as "nativeToData",
 * "setOCRDate" and "msgChange". onCreate wires the layout, bridge handler and event registration
 * before intent handling decides whether the default page still needs loading. MainViewModel
 * LiveData and two event buses drive updates, downloads, OCR results and message refreshes, and
 * onDestroy releases those subscriptions.
 */
package com.dallefen.wolegou.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.core.os.bundleOf
import cn.jpush.android.api.NotificationMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dallefen.webview.web.BridgeWebView
import com.dallefen.wolegou.R
import com.dallefen.wolegou.ui.customerservice.CustomerServiceActivity
import com.dallefen.wolegou.ui.liveroom.anchor.LiveRoomAnchorActivity
import com.dallefen.wolegou.ui.liveroom.audience.LiveRoomAudienceActivity
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoom
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomCallback
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDef
import com.umeng.analytics.MobclickAgent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import app.im.IMManager
import shop.common.app.alipay.AlipayHelper
import app.login.model.AppExecutors
import app.data.bean.ShareParams
import app.ocr.scan.OcrManager
import app.qqlogin.QqAuthHelper
import h.m.e.x.update.UpdateDialogFragment
import app.main.inject.LocationTracker
import app.main.inject.WebActivityInjectBase
import app.auth.UserSession
import app.prefs.EventBus
import app.prefs.JsonUtil
import app.prefs.MessagePoster
import app.event.DownLoadCompleteEvent
import app.event.NoticeEvent
import com.dallefen.wolegou.download.DownloadService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.wechat.WeChatManager
import app.webview.bridge.ResponseCallback
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WebActivity : WebActivityInjectBase() {
    companion object {
        /**
         * Opens this screen with a start type that handleIntent acts on (1, 2, 3 and 5 are
         * handled; any other value leaves the default page) and an extras string whose meaning
         * depends on that type, such as a redirect path for 5 or a result code for 1.
         */
        fun start(context: Context, startType: Int, extras: String) {
            val intent = Intent().apply {
                setClass(context, WebActivity::class.java)
                putExtras(
                    bundleOf(
                        "KEY_START_TYPE" to startType,
                        "KEY_EXTRAS" to extras
                    )
                )
            }
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var appExecutors: AppExecutors
    /**
     * Created on first access; the bridge handler, intent handling and observers all share this
     * one instance through the activity's ViewModelProvider.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }
    /**
     * Lazy so the tracker is built only when onCreate first touches it; initLocationTracker calls
     * init() before start() runs at the end of onCreate.
     */
    private val locationTracker by lazy { LocationTracker(this) }
    @Inject
    lateinit var wxHelper: WeChatManager
    @Inject
    lateinit var qqHelper: QqAuthHelper

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        // Registered before any page load so the first page can already reach callNativeHandler.
        registerBridgeHandlers()
        registerEventBus()
        // handleIntent returns true only when it has already loaded a page itself, so the default
        // page is never loaded on top of it.
        val handled = handleIntent(intent)
        if (!handled) {
            // The default entry gets the isApp=1 query, the same marker used after an H5 bundle
            // download completes.
            findCachedView<BridgeWebView>(R.id.webView).loadUrl("${viewModel.webUrl()}?isApp=1")
        }

        observeUpdateDialog()
        observeH5Update()
        observeOcrData()
        initLocationTracker()
        subscribeNotifications()
        // The update check reports through the LiveData observed above, so the observers are
        // registered before it runs.
        viewModel.checkUpdate()
        locationTracker.start()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The screen is already showing, so handleIntent's return value is ignored and no default
        // page is loaded here.
        intent?.let { handleIntent(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground so the page's message indicators are refreshed.
        notifyMessageChanged()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back walks the WebView's history first; only when there is nothing to go back to does
        // the activity handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val webView = findCachedView<BridgeWebView>(R.id.webView)
            if (webView.canGoBack()) {
                webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returns true when it loaded a page itself and false when the caller still has to load the
     * default page.
     */
    private fun handleIntent(intent: Intent): Boolean {
        val data = intent.data
        // Deep links are mapped onto the H5 router path
        if (intent.action == Intent.ACTION_VIEW && data != null) {
            // For example a link with path /goods/detail and query id=7 becomes the hash route
            // #/goods/detail?id=7; substring(1) drops the leading slash, and a link without a
            // query leaves a trailing question mark.
            val path = "https://h5.example/#/${data.path?.substring(1)}?${data.query.orEmpty()}"
            Timber.d("path = $path")
            findCachedView<BridgeWebView>(R.id.webView).loadUrl(path)
            return true
        }
        // Otherwise act on the start type passed through start()
        when (intent.getIntExtra("KEY_START_TYPE", 0)) {
            5 -> {
                // The redirect path is stored in the view model before webUrl() is read, so the
                // order of these two calls matters.
                viewModel.setRedirectPath(intent.getStringExtra("KEY_EXTRAS") ?: "")
                findCachedView<BridgeWebView>(R.id.webView).loadUrl(viewModel.webUrl())
            }
            2 -> {
                // The token is pushed through the bridge before the new URL starts loading.
                sendTokenToWeb()
                findCachedView<BridgeWebView>(R.id.webView).loadUrl(
                    viewModel.webUrl()
                )
            }
            1 -> {
                val result = intent.getStringExtra("KEY_EXTRAS")
                // A missing extra is reported to the page as "500", the same code payAlipay sends
                // for an unrecognised payment status.
                sendNativeData(result ?: "500")
                // A fresh screen still loads the page (the result is posted after the load)
                return false
            }
            3 -> {
                // No page is loaded here; false lets onCreate load the default page, and
                // notifyMessageChanged delays its handler calls by 200 ms.
                notifyMessageChanged()
                return false
            }
            else -> return false
        }
        return true
    }

    private fun registerEventBus() {
        // OcrManager is initialised here so it is ready before any "nativeOCR" request arrives;
        // the greenrobot registration is undone in onDestroy.
        OcrManager.getInstance().init(this)
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    // The H5 bundle finished downloading and unpacking: show the new one
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadComplete(event: DownLoadCompleteEvent) {
        // Delivered on the main thread, so the URL can be loaded straight from the event.
        findCachedView<BridgeWebView>(R.id.webView).loadUrl("${viewModel.h5Url}?isApp=1")
    }

    override fun onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        // Disposing cancels pending message-refresh timers and Rx bus subscriptions; anything
        // added to the composite afterwards is disposed at once.
        disposables.dispose()
        super.onDestroy()
    }

    private fun registerBridgeHandlers() {
        findCachedView<BridgeWebView>(R.id.webView)
            .registerHandler("callNativeHandler") { data, callback ->
                Timber.tag("callNativeHandler").d("data=%s", data)
                // Every bridge message is a JSON object with a "type" string and a "data" value; a
                // type not listed below matches no branch and is ignored.
                val jsonObject = gson.fromJson(data, JsonObject::class.java)
                when (jsonObject.get("type").asString) {
                    "exitLogin" -> {
                        logoutAndReload()
                    }
                    "loginGo" -> {
                        viewModel.getInviterCode(this, jsonObject.getAsJsonObject("data"))
                    }
                    "nativeCs" -> openCustomerService(jsonObject.getAsJsonObject("data"))
                    "clearStorage" -> {
                        // Clears form data and the WebView cache, including files on disk because
                        // of the true flag, then posts a confirmation message.
                        val webView = findCachedView<BridgeWebView>(R.id.webView)
                        webView.clearFormData()
                        webView.clearCache(true)
                        MessagePoster.postMessage("清除成功")
                    }
                    "homeLive" -> {
                        callStartAudience(jsonObject.getAsJsonObject("data"))
                    }
                    "umEnter" -> try {
                        // Page-view analytics failures, such as a missing or non-string data
                        // field, are only printed and never reach the page.
                        MobclickAgent.onPageStart(jsonObject.get("data").asString)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    "umLeave" -> try {
                        MobclickAgent.onPageEnd(jsonObject.get("data").asString)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    "backToIm" -> finish()
                    "umeng" -> reportUmengEvent(jsonObject.get("data").asJsonObject, this)
                    "isApp" -> replyApp(callback)
                    "nativeUpLive" -> {
                        callStartAnchor(jsonObject.getAsJsonObject("data"))
                    }
                    "nativeShare" -> {
                        // The data field is mapped straight onto ShareParams; its type then picks
                        // the share channel in handleShare.
                        val shareParams =
                            gson.fromJson(jsonObject.get("data"), ShareParams::class.java)
                        handleShare(shareParams)
                    }
                    "nativeMiniProgram" -> {
                        // The outer data holds an int type and a nested data object, both handed
                        // to WeChatManager.
                        wxHelper.launchMiniProgramOfType(
                            jsonObject.get("data").asJsonObject.get("type").asInt,
                            jsonObject.get("data").asJsonObject.get("data").asJsonObject
                        )
                    }
                    "getToken" -> replyToken(callback)
                    "nativeOCR" -> startOcr(jsonObject.getAsJsonObject("data"))
                    "nativePay" -> handleNativePay(jsonObject.getAsJsonObject("data"))
                    "saveImg" -> {
                        // Both save paths pass the activity to the view model along with either an
                        // image URL or a Base64 string.
                        viewModel.saveImageFromUrl(jsonObject.get("data").asString, this)
                    }
                    "saveImgBase" -> {
                        viewModel.saveImageFromBase64(jsonObject.get("data").asString, this)
                    }
                    "nativeLocal" -> {

                    }
                    "nativeUpload" -> viewModel.handleMethods(jsonObject.getAsJsonObject("data"))
                }
            }
    }

    private fun initLocationTracker() {
        locationTracker.init()
    }

    private fun subscribeNotifications() {
        // Any NotificationMessage on the app's Rx bus only triggers a message refresh; its content
        // is not read.
        disposables.add(EventBus.toObservable(NotificationMessage::class.java).subscribe {
            notifyMessageChanged()
        })
        // A tapped push notification opens its H5 route (start type 5 of the notice)
        disposables.add(EventBus.toObservable(NoticeEvent::class.java).subscribe {
            // Only type 5 notices act; a null url loads the bare h5Url.
            if (it.type == 5) findCachedView<BridgeWebView>(R.id.webView).loadUrl(viewModel.h5Url + (it.url ?: ""))
        })
    }

    private fun observeOcrData() {
        viewModel.dataLive.observe(this) {
            // Null values posted to dataLive are skipped, so only real OCR results reach the page.
            if (it != null) {
                sendOcrData(it)
            }
        }
    }

    private fun observeUpdateDialog() {
        viewModel.appUpdateNeeded.observe(this) {
            // Only a true value opens the dialog; false is ignored.
            if (it)
                showUpdateDialog()
        }
    }

    // A newer H5 bundle: download and unpack it (DownLoadCompleteEvent follows)
    private fun observeH5Update() {
        viewModel.updateInfoLive.observe(this) {
            if (it != null)
                // A missing or non-numeric fileSize becomes 0L; the address and force flag are
                // passed unchanged.
                DownloadService.COMPANION.start(this, it.h5Address, it.fileSize?.toLongOrNull() ?: 0L, it.h5ForceUpdate)
        }
    }

    private fun showUpdateDialog() {
        // If updateInfo is null nothing is shown even when appUpdateNeeded was true.
        viewModel.updateInfo?.run {
            UpdateDialogFragment.Companion().newInstance(this)
                .show(supportFragmentManager, "UpdateDialogFragment")
        }
    }

    private fun replyToken(callback: ResponseCallback) {
        // Answers the page's "getToken" call through the bridge callback with the stored session
        // token.
        callback.onResponse(UserSession.getToken())
    }

    private fun replyApp(callback: ResponseCallback) {
        // The constant "1" is the answer to the page's "isApp" query.
        callback.onResponse("1")
    }

    private fun logoutAndReload() {
        // Session and IM login are cleared before the reload; the reload uses h5Url without the
        // isApp=1 query.
        UserSession.clear()
        IMManager.INSTANCE.logout()
        findCachedView<BridgeWebView>(R.id.webView).loadUrl(viewModel.h5Url)
    }

    private fun notifyMessageChanged() {
        // Each call schedules its own 200 ms timer, so several quick calls each send their own
        // pair of handler calls; results are observed on the main thread, where the WebView is
        // touched.
        disposables.add(Observable.timer(200, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // msgChange receives "1" and msgNumChange "2"; the page's replies are only logged.
                findCachedView<BridgeWebView>(R.id.webView).callHandler(
                    "msgChange",
                    "1",
                    MsgChangeLogger
                )
                findCachedView<BridgeWebView>(R.id.webView).callHandler(
                    "msgNumChange",
                    "2",
                    MsgNumChangeLogger
                )
            })
    }

    private fun openCustomerService(data: JsonObject) {
        // Absent or JSON-null fields default to an empty string, or -1 for kind, instead of
        // throwing.
        val id = data.get("id")?.let { if (!it.isJsonNull) it.asString else "" } ?: ""
        val name = data.get("name")?.let { if (!it.isJsonNull) it.asString else "" } ?: ""
        val kind = data.get("kind")?.let { if (!it.isJsonNull) it.asInt else -1 } ?: -1
        val info = data.get("info")?.let { if (!it.isJsonNull) it.asJsonObject.toString() else "" } ?: ""
        val orders = data.get("orders")?.let { if (!it.isJsonNull) it.asJsonObject.toString() else "" } ?: ""
        // Only a non-empty id opens customer service, with the whole data object passed as a JSON
        // string; otherwise a message is posted.
        if (id.isNotEmpty()) {
            CustomerServiceActivity.start(this, id, name, kind, data.toString(), orders)
        } else {
            MessagePoster.postMessage("暂无客服")
        }
    }

    private fun startOcr(data: JsonObject) {
        val ocrType = data.get("type").asString

        // Request code 103 must match the check in onActivityResult, which routes this result to
        // nativeRecIDCard.
        OcrManager.getInstance().startOcr(this, ocrType, 103)
    }

    private fun sendOcrData(data: JsonObject) {
        Timber.tag("Thread").d(Thread.currentThread().name)
        // The bridge call is posted through appExecutors.mainThread(), so callers on other threads
        // can use this method; the log records the calling thread.
        appExecutors.mainThread().execute {
            findCachedView<BridgeWebView>(R.id.webView).callHandler(
                "setOCRDate",
                data.toString(),
                OcrDataLogger
            )
        }
    }

    private fun handleNativePay(data: JsonObject) {
        try {
            // Any exception from a missing field or a value of the wrong JSON kind is caught below
            // and shown as pay_error; an unknown type does nothing.
            val payType = data.get("type").asString
            when (payType) {
                "wxpay" -> startWxPay(data.get("data").asString)
                "ebankWx" -> startWxBankPay(data.get("data").asJsonObject)
                "ebankAli" -> openBankUrl(data.get("data").asJsonObject)
                "alipay" -> payAlipay(data.get("data").asString)
            }
        } catch (e: Exception) {
            MessagePoster.postMessage(getString(R.string.pay_error))
        }
    }

    private fun handleShare(params: ShareParams) {
        // Types 1 and 2 both share through WeChat and 3 through QQ; other types are ignored.
        when (params.type) {
            1,
            2 -> wxHelper.shareWebpage(params)
            3 -> qqHelper.shareToQq(params)
        }
    }

    private fun sendNativeData(data: String) {
        Timber.tag("Thread").d(Thread.currentThread().name)
        // nativeToData carries result codes such as 200, 300 and 500 from payAlipay, or whatever
        // the view model's activity-result callback sends.
        appExecutors.mainThread().execute {
            findCachedView<BridgeWebView>(R.id.webView).callHandler(
                "nativeToData",
                data,
                NativeDataLogger
            )
        }
    }

    /**
     * Unlike sendNativeData this calls the bridge directly on the caller's thread; handleIntent
     * calls it just before loading a page.
     */
    fun sendTokenToWeb() {
        val token = UserSession.getToken()
        findCachedView<BridgeWebView>(R.id.webView).callHandler(
            "giveToken",
            token, TokenGiveLogger
        )
    }

    private fun reportUmengEvent(data: JsonObject, context: Context) {
        try {
            // Expects eventId, a data object of string values and an int eventNum; any missing or
            // malformed field is caught below and the event is dropped.
            val eventId = data.get("eventId").asString
            val eventData: Map<String, String> =
                JsonUtil.instance.parseStringMap(data.get("data").asJsonObject.toString())
            val eventNum = data.get("eventNum").asInt
            MobclickAgent.onEventValue(context, eventId, eventData, eventNum)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(id: Int): T {
        // The first lookup for an id is stored; a null result is stored too but, because of the
        // null check, is looked up again on the next call.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            viewCache[id] = view
        }
        // The cast is unchecked, so asking for the wrong view type fails only where the result is
        // used.
        return view as T
    }

    /**
     * Initialised during construction, before onCreate, so findCachedView can use it from the
     * first call.
     */
    private val viewCache: HashMap<Int, View?> = HashMap()
    private val disposables = CompositeDisposable()

    private fun callStartAnchor(data: JsonObject) {
        // An absent roomId becomes 0 and an absent roomName an empty string.
        val roomId = data.get("roomId")?.asInt ?: 0
        val roomName = data.get("roomName")?.asString ?: ""
        LiveRoomAnchorActivity.start(this, roomId, roomName)
    }

    private fun callStartAudience(data: JsonObject) {
        val roomId = data.get("roomId")?.asInt ?: 0
        val memberId = data.get("memberId")?.asString ?: ""

        joinLiveRoom(roomId, memberId)
    }

    fun joinLiveRoom(roomId: Int, memberId: String) {
        // The room is looked up first so the audience screen opens only when the query returns it.
        val trtcLiveRoom = TRTCLiveRoom.sharedInstance(this)
        trtcLiveRoom.getRoomInfos(
            listOf(roomId),
            object : TRTCLiveRoomCallback.RoomInfoCallback {
                override fun onCallback(
                    code: Int,
                    msg: String?,
                    list: List<TRTCLiveRoomDef.TRTCLiveRoomInfo>
                ) {
                    // A non-zero code ends silently; a zero code with an empty list posts a
                    // message instead of opening the room.
                    if (code == 0) {
                        if (list.isEmpty()) {
                            MessagePoster.postMessage("主播暂时不在线")
                            return
                        }
                        LiveRoomAudienceActivity.start(
                            this@WebActivity,
                            roomId,
                            memberId
                        )
                    }
                }

            })
    }


    private fun openBankUrl(data: JsonObject) {
        // The url field is opened with a plain ACTION_VIEW intent, so whichever app handles that
        // link shows the bank page.
        val url = data.get("url")
        val uri = Uri.parse(url.asString)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    fun payAlipay(data: String) {
        AlipayHelper.pay(this, data)
            .subscribe(
                { result ->
                    Timber.d(result.toString())
                    // Status 9000 is sent to the page as 200, 6001 as 300 and any other or missing
                    // status as 500; errors from the pay stream only reach ErrorLogger.
                    val resultStatus = result["resultStatus"]
                    when (resultStatus) {
                        "9000" -> sendNativeData("200")
                        "6001" -> sendNativeData("300")
                        else -> sendNativeData("500")
                    }
                }, ErrorLogger
            )
    }

    fun startWxPay(data: String) {
        // Here the data field is itself a JSON string, parsed a second time before it goes to
        // WeChatManager.
        val jsonObject = gson.fromJson(data, JsonObject::class.java)
        wxHelper.sendPayRequest(jsonObject)
    }

    fun startWxBankPay(data: JsonObject) {
        wxHelper.launchMiniProgram(data)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The QQ helper sees every result first, whatever the request code or result code.
        qqHelper.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // 103 is the OCR request code from startOcr; a missing contentType extra returns from
            // the method without calling the view model.
            if (requestCode == 103) {
                viewModel.nativeRecIDCard(this, data?.getStringExtra("contentType") ?: return)
            } else {
                // Other successful results go to the view model, which can report back to the page
                // through sendNativeData.
                viewModel.onActivityResult(requestCode, data, ::sendNativeData)
            }
        }
    }

    /**
     * Shared error handler for the Alipay stream; it only logs.
     */
    object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }

    /**
     * These stateless singletons only log the page's reply to each native-to-page handler call, so
     * one instance serves every call.
     */
    object MsgChangeLogger : ResponseCallback {

        override fun onResponse(data: String?) {
            Timber.d(data)
        }
    }

    object MsgNumChangeLogger : ResponseCallback {

        override fun onResponse(data: String?) {
            Timber.d(data)
        }
    }

    object TokenGiveLogger : ResponseCallback {

        override fun onResponse(data: String?) {
            Timber.d(data)
        }
    }

    object NativeDataLogger : ResponseCallback {

        override fun onResponse(data: String?) {
            Timber.d(data)
        }
    }

    object OcrDataLogger : ResponseCallback {

        override fun onResponse(data: String?) {
            Timber.d(data)
        }
    }
}
