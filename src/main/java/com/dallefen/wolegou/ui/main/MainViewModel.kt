/*
 * Backs the main screen: it exposes LiveData for login state, update prompts and OCR result data,
 * and runs network, OCR, picker and gallery-save work in viewModelScope coroutines or RxJava
 * chains. OCR results flow from the callback in nativeRecIDCard into the shared data field, then
 * through upload and uploadOSS, and come out on dataLive with an "img" URL added. checkUpdate
 * fetches server version info and compares it, via compareVersions, with the installed version
 * name and the stored H5 version; the outcome is published on appUpdateNeeded and updateInfoLive.
 * Key login saves the session itself and posts to userInfoLiveData, while the QQ, Weibo and WeChat
 * logins hand off to LoginStatusModel with the current inviterCode.
 */
package com.dallefen.wolegou.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.DefaultRegister
import app.auth.NullRegister
import app.auth.RegisterInfo
import app.auth.UserSession
import app.data.bean.UpdateInfo
import app.im.IMManager
import app.login.model.AppConfigModel
import app.login.model.FileSelectHelper
import app.login.model.LoginStatusModel
import app.member.api.MemberApi
import app.member.api.NetworkUtils
import app.ocr.scan.OcrManager
import app.ocr.scan.OcrResultListener
import app.prefs.ImageFileUtil
import app.prefs.MessagePoster
import app.prefs.SpPreference
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.dallefen.wolegou.ui.login.LoginActivity
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Flowable
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber

class MainViewModel(
    private val context: Context,
    private val apiService: MemberApi,
    private val mmkv: MMKV,
    private val selectHelper: FileSelectHelper,
    private val loginStatusModel: LoginStatusModel,
    private val appConfigModel: AppConfigModel,
) : ViewModel() {
    /**
     * True only when the server version is newer than the installed one and is not the version
     * stored under KEY_IGNORE_VERSION in MMKV.
     */
    private val _appUpdateNeeded = MutableLiveData(false)
    val appUpdateNeeded: LiveData<Boolean> = _appUpdateNeeded
    /**
     * Gets the fetched UpdateInfo only when checkUpdate decides an app or H5 update should be
     * offered; it stays null otherwise.
     */
    private val _updateInfoLive = MutableLiveData<UpdateInfo?>(null)
    val updateInfoLive: LiveData<UpdateInfo?> = _updateInfoLive
    /**
     * Holds the last non-null server response from checkUpdate, whether or not an update is
     * offered.
     */
    var updateInfo: UpdateInfo? = null
    /**
     * The H5 version is read and written through SpPreference under the key "h5version", with
     * "1.0.0" given as its default; checkUpdate compares it with h5ForceUpdate.
     */
    private val _h5VersionProperty = SpPreference("h5version", "1.0.0")
    var h5version by _h5VersionProperty

    private val userInfoLive = loginStatusModel.loginStatus
    /**
     * Starts as NullRegister and is set to DefaultRegister only by a successful keyLogin; the
     * other logins report through userInfo instead.
     */
    private val _userInfoLiveData = MutableLiveData<RegisterInfo>(NullRegister.INSTANCE)
    val userInfoLiveData: LiveData<RegisterInfo> = _userInfoLiveData

    var h5Url = "file://${context.filesDir.path}/H5/dist/index.html#"
    // A page the screen was started on (start type 5): an H5 route ("/goodsDetail?...") loads on the
    // H5 bundle, a full address as it is; the H5 home when none
    private var redirectPath = ""
    fun setRedirectPath(path: String) { redirectPath = path }
    /**
     * For example, "/goodsDetail?id=3" becomes h5Url + "/goodsDetail?id=3", which puts the route
     * after the "#" of index.html.
     */
    fun webUrl() = if (redirectPath.startsWith("/")) h5Url + redirectPath else redirectPath.ifEmpty { h5Url }
    var data: JsonObject? = null
    var inviterCode: String? = null
    /**
     * data is still null when this runs, so observers first see null until upload sets a value.
     */
    private val _dataLive = MutableLiveData<JsonObject?>(data)
    val dataLive: LiveData<JsonObject?> = _dataLive

    /**
     * Exposes LoginStatusModel's login status, which is a separate source from userInfoLiveData.
     */
    val userInfo: LiveData<RegisterInfo>
        get() = userInfoLive

    /**
     * 获取应用版本名的方法
     */
    private val versionName: String
        get() {
            val packageName = context.packageName
            // The !! throws if the package info has no versionName; checkUpdate's catch logs such
            // a failure.
            return context.packageManager.getPackageInfo(packageName, 0).versionName!!
        }

    /**
     * 一键登录，成功后保存登录信息并更新登录状态
     */
    fun keyLogin(inviterCode: String, accessToken: String) = viewModelScope.launch {
        try {
            // On success the session is saved first, then the IM login uses the memberId and
            // userSig, and only after that do observers get DefaultRegister; any exception is
            // caught and printed.
            NetworkUtils.request(
                request = { apiService.loginWithKey(inviterCode, accessToken, "5") },
                onSuccess = { data ->
                    UserSession.saveResponse(data)
                    IMManager.INSTANCE.login(data.memberId.toString(), data.userSig)
                    _userInfoLiveData.postValue(DefaultRegister.INSTANCE)
                },
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openLogin(context: Context, data: JsonObject?, inviteCode: String?) {
        // data must be non-null and hold "route", or this throws; getInviterCode's catch handles
        // that case when the call comes from there.
        val routeElement = data!!.get("route")
        val route = routeElement.asString
        if (!TextUtils.isEmpty(route)) {
            if (route.startsWith("/")) {
                val shortName = route.substring(1)
            }
        }
        // LoginActivity is started whatever the route holds, with the given invite code.
        LoginActivity.start(context, inviteCode)
    }

    fun loginQQ(openId: String) = viewModelScope.launch {
        // A null inviterCode is sent as an empty string here and in loginWeiBo.
        loginStatusModel.loginQQ(openId, inviterCode.orEmpty())
    }

    fun loginWeiBo(uid: String) = viewModelScope.launch {
        loginStatusModel.loginWB(uid, inviterCode.orEmpty())
    }

    fun loginWX(code: String) {
        // Unlike QQ and Weibo, this passes inviterCode as it is, possibly null, and runs outside a
        // coroutine.
        loginStatusModel.loginWX(code, inviterCode)
    }

    fun nativeRecIDCard(context: Activity, contentType: String) = viewModelScope.launch {
        // When OCR finishes, the result replaces the shared data, and the scanned image is then
        // uploaded so that upload can add its URL to that same object.
        val callback = object : OcrResultListener {
            override fun onOcrResult(data: JsonObject) {
                this@MainViewModel.data = data
                val imagePath = OcrManager.getInstance().imagePath
                upload(File(imagePath))
            }
        }
        // "IDCardFront" and "IDCardBack" select the side of the ID card, "bankCard" selects bank
        // card recognition, and any other value falls back to general recognition.
        when (contentType) {
            "IDCardFront" -> {
                OcrManager.getInstance().recognizeIdCard(context, "front", callback)
            }

            "IDCardBack" -> {
                OcrManager.getInstance().recognizeIdCard(context, "back", callback)
            }

            "bankCard" -> {
                OcrManager.getInstance().recognizeBankCard(context, callback)
            }

            else -> {
                OcrManager.getInstance().recognizeGeneral(context, callback)
            }
        }
    }

    fun saveImageFromUrl(url: String, context: Context) {
        // The later observeOn(io) puts the map step on the io scheduler, and the boolean result
        // reaches SaveImageResultConsumer on the main thread.
        Flowable.just(url)
            .observeOn(Schedulers.newThread())
            .observeOn(Schedulers.io())
            .map(object : Function<String, Boolean> {
                override fun apply(s: String): Boolean {
                    val future = Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .submit()
                    // future.get() blocks until Glide delivers the bitmap, which is why this runs
                    // off the main thread.
                    val bitmap = future.get()
                    return ImageFileUtil.instance.saveBitmapToGallery(context, bitmap)
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(SaveImageResultConsumer)
    }

    fun saveImageFromBase64(base: String, context: Context) {
        Flowable.just(base)
            .observeOn(Schedulers.newThread())
            .observeOn(Schedulers.io())
            .map(object : Function<String, Boolean> {
                override fun apply(s: String): Boolean {
                    // Drops everything up to the first comma, such as a data URI header; with no
                    // comma, indexOf gives -1, so the whole string is decoded.
                    val imageData =
                        s.substring(s.indexOf(",") + 1, base.length)
                    val bitmap = ImageFileUtil.instance.decodeBase64Bitmap(imageData)
                    return ImageFileUtil.instance.saveBitmapToGallery(context, bitmap)
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(SaveBase64ResultConsumer)
    }

    fun handleMethods(data: JsonObject) {
        val methodsElement = data.get("methods")
        // Picks the picker from "methods": 1 for images, 2 for documents with "imgNum" as the
        // count, 3 for video; any other value opens nothing.
        when (methodsElement.asInt) {
            1 -> selectHelper.openImagePicker()
            2 -> selectHelper.openDocumentPicker(data.get("imgNum").asInt)
            3 -> selectHelper.openVideoPicker()
        }
    }

    fun onActivityResult(requestCode: Int, data: Intent?, action: (String) -> Unit) =
        viewModelScope.launch {
            selectHelper.onActivityResult(requestCode, data, action)
        }

    fun upload(file: File) = viewModelScope.launch {
        // Runs on the main dispatcher of viewModelScope, so setValue below is allowed; only the
        // network call moves to IO.
        val url = uploadOSS(file)
        if (url != null) {
            // Relies on data having been set earlier, as the OCR callback does; a null result from
            // uploadOSS leaves data and dataLive untouched.
            data!!.addProperty("img", url)
            _dataLive.setValue(data)
        }
    }

    suspend fun uploadOSS(file: File): String? {
        val requestFile: RequestBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // Returns the data field of the upload response, which upload reads as the file URL.
        return withContext(Dispatchers.IO) {
            apiService.uploadFile(body).data
        }
    }

    fun checkUpdate() = viewModelScope.launch {
        try {
            // The installed versionName is sent to the server, and a null reply ends the check
            // without changing any LiveData.
            val remote = getUpdateInfo(versionName)
            if (remote == null) return@launch
            updateInfo = remote
            val verNeedUpdate = (compareVersions(remote.versionNumber, versionName) == 1) &&
                    (remote.versionNumber != mmkv.getString(
                        "KEY_IGNORE_VERSION",
                        ""
                    ))
            _appUpdateNeeded.postValue(verNeedUpdate)
            Log.e("====", "getVersionName=$versionName;versionNumber=${remote.versionNumber}")
            Log.e("====", "h5version=$h5version;h5ForceUpdate=${remote.h5ForceUpdate}")
            // 应用版本与服务端一致且本地没有 H5 版本时直接下发；否则只有 H5 需要更新时才下发
            if (versionName != remote.versionNumber || !TextUtils.isEmpty(h5version)) {
                if (TextUtils.isEmpty(remote.h5ForceUpdate)) return@launch
                val h5NeedUpdate = compareVersions(remote.h5ForceUpdate!!, h5version) == 1
                if (!h5NeedUpdate) return@launch
            }
            _updateInfoLive.postValue(updateInfo)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    suspend fun getUpdateInfo(version: String): UpdateInfo? {
        return withContext(Dispatchers.IO) {
            apiService.getVersionInfo(version).data
        }
    }

    fun collectFacilityInfo(
        facilityInfo: String,
        mac: String,
        androidId: String,
        oaId: String,
    ) = viewModelScope.launch {
        appConfigModel.collectFacilityInfo(facilityInfo, mac, androidId, oaId)
    }

    /**
     * Returns 1, 0 or -1 by comparing the dot-separated parts as integers. Example: "1.10" against
     * "1.9" gives 10 - 9 = 1, so 1. A part that is not a number makes toInt throw.
     */
    private fun compareVersions(version1: String, version2: String): Int {
        if (version1 == version2) {
            return 0
        }
        val splitRegex = "\\."
        val v1Parts =
            version1.split(splitRegex.toRegex()).toTypedArray()
        val v2Parts =
            version2.split(splitRegex.toRegex()).toTypedArray()

        // 比较基本版本号部分
        val length = min(v1Parts.size, v2Parts.size)
        var diff = 0
        var i = 0
        while (i < length) {
            diff = v1Parts[i].toInt() - v2Parts[i].toInt()
            if (diff != 0) {
                break
            }
            ++i
        }


        // 如果基本版本号部分相同，比较较长一方多出的部分
        if (diff == 0) {
            // 如果v1Parts多出的部分中有非零值，则v1Parts版本更高
            i = length
            while (i < v1Parts.size) {
                if (v1Parts[i].toInt() > 0) {
                    return 1
                }
                i++
            }
            // 如果v2Parts多出的部分中有非零值，则v2Parts版本更高
            i = length
            // For example, "1.2" against "1.2.1" returns -1 here.
            while (i < v2Parts.size) {
                if (v2Parts[i].toInt() > 0) {
                    return -1
                }
                i++
            }
        } else {
            // 根据基本版本号部分的比较结果返回比较结果
            return if (diff > 0) 1 else -1
        }

        return 0
    }

    fun getInviterCode(context: Context, data: JsonObject?) = viewModelScope.launch {
        try {
            // A missing "id" makes get return null and asString throw, and the catch below then
            // prints it.
            val id = data!!.get("id").asString
            // With an empty id, login opens with an empty invite code and no request is made.
            if (TextUtils.isEmpty(id)) {
                openLogin(context, data, "")
                return@launch
            }
            // The invite code from the server is passed on to openLogin, which starts
            // LoginActivity with it.
            NetworkUtils.request(
                request = { apiService.getInviteCode(id) },
                onSuccess = { inviteCode ->
                    openLogin(context, data, inviteCode)
                },
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a success or failure message for a base64 save, using the same text as
     * SaveImageResultConsumer.
     */
    private object SaveBase64ResultConsumer : Consumer<Boolean> {
        override fun accept(saveResult: Boolean) {
            val message = if (saveResult) "保存成功" else "保存失败"
            MessagePoster.postMessage(message)
        }
    }

    object SaveImageResultConsumer : Consumer<Boolean> {
        override fun accept(saveResult: Boolean) {
            val message = if (saveResult) "保存成功" else "保存失败"
            MessagePoster.postMessage(message)
        }
    }
}
