/*
 * Declares the server's member, SMS, order, live-room, banner, version and upload calls for
 * Retrofit, each relative path resolved against the base URL of the Retrofit instance that
 * implements the interface. Most methods are suspend functions to be called from a coroutine; they
 * return the parsed body once the response arrives and throw when the call fails. Four third-party
 * login and registration calls return an RxJava Observable instead, which sends nothing until
 * subscribed. The generic ResponseBody wrapper carries the code and data that callers check.
 */
package app.member.api;

import app.data.bean.BannerInfo;
import app.data.bean.Goods;
import app.data.bean.ImageCode;
import app.data.bean.ListResponse;
import app.data.bean.LiveTotal;
import app.data.bean.Order;
import app.data.bean.ShareInfo;
import app.data.bean.UpdateInfo;
import app.member.api.model.LoginResult;
import app.member.api.model.ThirdPartyLoginResult;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MemberApi {
    /**
     * A GET sends its arguments as URL query parameters, and Retrofit leaves out a query parameter
     * whose value is null, so a null code sends no code parameter at all.
     */
    @GET("sms/verifyCode")
    suspend fun verifySmsCode(@Query("phone") phone: String?, @Query("type") type: Int, @Query("code") code: String?): ResponseBody<String>
    

    /**
     * FormUrlEncoded methods send each Field as a pair in the form body; a null field value is
     * skipped the same way as a null query value.
     */
    @POST("orders/orderList")
    @FormUrlEncoded
    suspend fun getOrderList(@Field("searchKey") searchKey: String?): ResponseBody<ListResponse<Order>>
    

    @GET("member/updateJiGuangId")
    suspend fun updateJiGuangId(@Query("jiGuangId") jiGuangId: String?): ResponseBody<Any>
    

    @POST("upper/live/room/watchAnchor")
    @FormUrlEncoded
    suspend fun watchAnchor(@Field("ulaId") ulaId: Int): ResponseBody<Any>
    

    @POST("member/qqLogin")
    @FormUrlEncoded
    suspend fun loginWithQq(@Field("memberQqopenid") qqOpenId: String?, @Field("inviterCode") inviterCode: String?, @Field("registerChannel") registerChannel: String?): ResponseBody<ThirdPartyLoginResult>
    

    @GET("upper/live/room/liveTotal")
    suspend fun getLiveTotal(@Query("ulaId") ulaId: Int): ResponseBody<LiveTotal>
    

    @POST("message/reportImChat")
    @FormUrlEncoded
    suspend fun reportImChat(@Field("action") action: String?, @Field("chatUserId") chatUserId: String?): ResponseBody<Any>
    

    /**
     * The Path value fills the braced URL segment; Retrofit rejects a null memberId with an
     * IllegalArgumentException before any request is made.
     */
    @GET("member/getInviteCode/{memberId}")
    suspend fun getInviteCode(@Path("memberId") memberId: String?): ResponseBody<String>
    

    @GET("member/collectFacilityInfo")
    suspend fun collectFacilityInfo(@Query("facilityInfo") facilityInfo: String?, @Query("systemType") systemType: String?, @Query("mac") mac: String?, @Query("androidId") androidId: String?, @Query("oaId") oaId: String?): ResponseBody<String>
    

    @POST("upper/live/room/liveFailed")
    @FormUrlEncoded
    suspend fun reportLiveFailed(@Field("ulaId") ulaId: Int): ResponseBody<Any>
    

    @POST("member/wbLogin")
    @FormUrlEncoded
    suspend fun loginWithWeibo(@Field("memberWbopenid") weiboOpenId: String?, @Field("memberWbinfo") weiboInfo: String?, @Field("inviterCode") inviterCode: String?, @Field("registerChannel") registerChannel: String?): ResponseBody<ThirdPartyLoginResult>
    

    /**
     * Returns an Observable instead of suspending: the request starts on subscription, and
     * subscribeApi turns its body into success or failure callbacks on the main thread.
     */
    @POST("member/wbRegistered")
    @FormUrlEncoded
    fun registerWeibo(@Field("memberSinaopenid") sinaOpenId: String?, @Field("memberSinainfo") sinaInfo: String?, @Field("memberMobile") mobile: String?, @Field("smsCode") smsCode: String?, @Field("inviterCode") inviterCode: String?): Observable<ResponseBody<ThirdPartyLoginResult>>
    

    @GET("upper/live/room/shareInfo/{roomId}")
    suspend fun getShareInfo(@Path("roomId") roomId: Int): ResponseBody<ShareInfo>
    

    @POST("member/wxLogin")
    @FormUrlEncoded
    fun loginWithWeixin(@Field("weixinUnionid") unionId: String?, @Field("inviterCode") inviterCode: String?, @Field("registerChannel") registerChannel: String?): Observable<ResponseBody<ThirdPartyLoginResult>>
    

    @GET("banner/startFigure")
    suspend fun getStartFigure(): ResponseBody<BannerInfo>
    

    @POST("upper/live/room/attentionAnchor")
    @FormUrlEncoded
    suspend fun attentionAnchor(@Field("ulaId") ulaId: Int): ResponseBody<Any>
    

    @POST("member/wxRegistered")
    @FormUrlEncoded
    fun registerWeixin(@Field("memberMobile") mobile: String?, @Field("smsCode") smsCode: String?, @Field("weixinUnionid") unionId: String?, @Field("inviterCode") inviterCode: String?): Observable<ResponseBody<ThirdPartyLoginResult>>
    

    /**
     * Any of these nullable fields passed as null is left out of the form, so the server receives
     * only the values the caller supplies.
     */
    @POST("member/login")
    @FormUrlEncoded
    suspend fun login(@Field("account") account: String?, @Field("code") code: String?, @Field("memberPasswd") password: String?, @Field("inviterCode") inviterCode: String?, @Field("registerChannel") registerChannel: String?): ResponseBody<LoginResult>
    

    @GET("upper/live/room/findLickGoods/{upperLiveApplyId}")
    suspend fun getLickGoods(@Path("upperLiveApplyId") upperLiveApplyId: Int): ResponseBody<Goods>
    

    @GET("sms/send")
    suspend fun sendSmsCode(@Query("phone") phone: String?, @Query("type") type: Int, @Query("uuid") uuid: String?): ResponseBody<Any>
    

    /**
     * Both password and confirmPassword are sent as given; nothing in this call checks that they
     * match.
     */
    @POST("member/registered")
    @FormUrlEncoded
    suspend fun register(@Field("memberMobile") mobile: String?, @Field("smsCode") smsCode: String?, @Field("code") code: String?, @Field("memberName") memberName: String?, @Field("memberPasswd") password: String?, @Field("confirmPassword") confirmPassword: String?, @Field("registerChannel") registerChannel: String?): ResponseBody<LoginResult>
    

    /**
     * The MultipartBody.Part carries its own form name and content type, which is why Part here
     * takes no name; Retrofit requires that for this parameter type.
     */
    @Multipart
    @POST("oss/upload")
    suspend fun uploadFile(@Part part: MultipartBody.Part): ResponseBody<String>
    

    /**
     * The only method whose result is not wrapped in ResponseBody: the JSON is parsed straight
     * into ImageCode, so there is no code field to check.
     */
    @GET("member/createImageCode")
    suspend fun createImageCode(): ImageCode
    

    @POST("member/keyLogin")
    @FormUrlEncoded
    suspend fun loginWithKey(@Field("inviterCode") inviterCode: String?, @Field("accessToken") accessToken: String?, @Field("registerChannel") registerChannel: String?): ResponseBody<LoginResult>
    

    @GET("upper/live/room/goodsList/{upperLiveApplyId}")
    suspend fun getGoodsList(@Path("upperLiveApplyId") upperLiveApplyId: Int): ResponseBody<List<Goods>>
    

    /**
     * The id fills the URL segment while liveUrl goes into the query string, URL-encoded by
     * Retrofit.
     */
    @GET("upper/live/room/start/{upperLiveApplyId}")
    suspend fun startLive(@Path("upperLiveApplyId") upperLiveApplyId: Int, @Query("liveUrl") liveUrl: String?): ResponseBody<Any>
    

    @POST("member/forgotPassword")
    @FormUrlEncoded
    suspend fun forgotPassword(@Field("memberMobile") mobile: String?, @Field("smsCode") smsCode: String?, @Field("memberPasswd") password: String?, @Field("confirmPassword") confirmPassword: String?): ResponseBody<Any>
    

    /**
     * Retrofit matches each Path value to its braced segment by name, not by parameter order.
     */
    @GET("upper/live/room/upperLink/{upperLiveApplyId}/{goodsId}")
    suspend fun linkUpperGoods(@Path("upperLiveApplyId") upperLiveApplyId: Int, @Path("goodsId") goodsId: Int): ResponseBody<Any>
    

    /**
     * appType defaults to 1 for Kotlin callers that omit it; Java callers see no default and must
     * pass it.
     */
    @GET("forum/version/info")
    suspend fun getVersionInfo(@Query("oldVersion") oldVersion: String?, @Query("appType") appType: Int = 1): ResponseBody<UpdateInfo>
    

    @POST("member/qqRegistered")
    @FormUrlEncoded
    fun registerQq(@Field("memberMobile") mobile: String?, @Field("smsCode") smsCode: String?, @Field("memberQqopenid") qqOpenId: String?, @Field("inviterCode") inviterCode: String?): Observable<ResponseBody<ThirdPartyLoginResult>>
}
