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

import j.a.a.b.g_2;

import java.util.List;

import o.MultipartBody;

import s.b0.Field;
import s.b0.FormUrlEncoded;
import s.b0.GET;
import s.b0.Multipart;
import s.b0.POST;
import s.b0.Part;
import s.b0.Path;
import s.b0.Query;

public interface MemberApi {
    @GET("sms/verifyCode")
    public abstract Object verifySmsCode(@Query("phone") String phone, @Query("type") int type, @Query("code") String code, l.s.Continuation<? super ResponseBody<String>> continuation);
    

    @POST("orders/orderList")
    @FormUrlEncoded
    public abstract Object getOrderList(@Field("searchKey") String searchKey, l.s.Continuation<? super ResponseBody<ListResponse<Order>>> continuation);
    

    @GET("member/updateJiGuangId")
    public abstract Object updateJiGuangId(@Query("jiGuangId") String jiGuangId, l.s.Continuation<? super ResponseBody<Object>> continuation);
    

    @POST("upper/live/room/watchAnchor")
    @FormUrlEncoded
    public abstract Object watchAnchor(@Field("ulaId") int ulaId, l.s.Continuation<? super ResponseBody<Object>> continuation);
    

    @POST("member/qqLogin")
    @FormUrlEncoded
    public abstract Object loginWithQq(@Field("memberQqopenid") String qqOpenId, @Field("inviterCode") String inviterCode, @Field("registerChannel") String registerChannel, l.s.Continuation<? super ResponseBody<ThirdPartyLoginResult>> continuation);
    

    @GET("upper/live/room/liveTotal")
    public abstract Object getLiveTotal(@Query("ulaId") int ulaId, l.s.Continuation<? super ResponseBody<LiveTotal>> continuation);
    

    @POST("message/reportImChat")
    @FormUrlEncoded
    public abstract Object reportImChat(@Field("action") String action, @Field("chatUserId") String chatUserId, l.s.Continuation<? super ResponseBody<Object>> continuation);
    

    @GET("member/getInviteCode/{memberId}")
    public abstract Object getInviteCode(@Path("memberId") String memberId, l.s.Continuation<? super ResponseBody<String>> continuation);
    

    @GET("member/collectFacilityInfo")
    public abstract Object collectFacilityInfo(@Query("facilityInfo") String facilityInfo, @Query("systemType") String systemType, @Query("mac") String mac, @Query("androidId") String androidId, @Query("oaId") String oaId, l.s.Continuation<? super ResponseBody<String>> continuation);
    

    @POST("upper/live/room/liveFailed")
    @FormUrlEncoded
    public abstract Object reportLiveFailed(@Field("ulaId") int ulaId, l.s.Continuation<? super ResponseBody<Object>> continuation);
    

    @POST("member/wbLogin")
    @FormUrlEncoded
    public abstract Object loginWithWeibo(@Field("memberWbopenid") String weiboOpenId, @Field("memberWbinfo") String weiboInfo, @Field("inviterCode") String inviterCode, @Field("registerChannel") String registerChannel, l.s.Continuation<? super ResponseBody<ThirdPartyLoginResult>> continuation);
    

    @POST("member/wbRegistered")
    @FormUrlEncoded
    public abstract g_2<ResponseBody<ThirdPartyLoginResult>> registerWeibo(@Field("memberSinaopenid") String sinaOpenId, @Field("memberSinainfo") String sinaInfo, @Field("memberMobile") String mobile, @Field("smsCode") String smsCode, @Field("inviterCode") String inviterCode);
    

    @GET("upper/live/room/shareInfo/{roomId}")
    public abstract Object getShareInfo(@Path("roomId") int roomId, l.s.Continuation<? super ResponseBody<ShareInfo>> continuation);
    

    @POST("member/wxLogin")
    @FormUrlEncoded
    public abstract g_2<ResponseBody<ThirdPartyLoginResult>> loginWithWeixin(@Field("weixinUnionid") String unionId, @Field("inviterCode") String inviterCode, @Field("registerChannel") String registerChannel);
    

    @GET("banner/startFigure")
    public abstract Object getStartFigure(l.s.Continuation<? super ResponseBody<BannerInfo>> continuation);
    

    @POST("upper/live/room/attentionAnchor")
    @FormUrlEncoded
    public abstract Object attentionAnchor(@Field("ulaId") int ulaId, l.s.Continuation<? super ResponseBody<Object>> continuation);
    

    @POST("member/wxRegistered")
    @FormUrlEncoded
    public abstract g_2<ResponseBody<ThirdPartyLoginResult>> registerWeixin(@Field("memberMobile") String mobile, @Field("smsCode") String smsCode, @Field("weixinUnionid") String unionId, @Field("inviterCode") String inviterCode);
    

    @POST("member/login")
    @FormUrlEncoded
    public abstract Object login(@Field("account") String account, @Field("code") String code, @Field("memberPasswd") String password, @Field("inviterCode") String inviterCode, @Field("registerChannel") String registerChannel, l.s.Continuation<? super ResponseBody<LoginResult>> continuation);
    

    @GET("upper/live/room/findLickGoods/{upperLiveApplyId}")
    public abstract Object getLickGoods(@Path("upperLiveApplyId") int upperLiveApplyId, l.s.Continuation<? super ResponseBody<Goods>> continuation);
    

    @GET("sms/send")
    public abstract Object sendSmsCode(@Query("phone") String phone, @Query("type") int type, @Query("uuid") String uuid, l.s.Continuation<? super ResponseBody<Object>> continuation);
    

    @POST("member/registered")
    @FormUrlEncoded
    public abstract Object register(@Field("memberMobile") String mobile, @Field("smsCode") String smsCode, @Field("code") String code, @Field("memberName") String memberName, @Field("memberPasswd") String password, @Field("confirmPassword") String confirmPassword, @Field("registerChannel") String registerChannel, l.s.Continuation<? super ResponseBody<LoginResult>> continuation);
    

    @Multipart
    @POST("oss/upload")
    public abstract Object uploadFile(@Part() MultipartBody.Part part, l.s.Continuation<? super ResponseBody<String>> continuation);
    

    @GET("member/createImageCode")
    public abstract Object createImageCode(l.s.Continuation<? super ImageCode> continuation);
    

    @POST("member/keyLogin")
    @FormUrlEncoded
    public abstract Object loginWithKey(@Field("inviterCode") String inviterCode, @Field("accessToken") String accessToken, @Field("registerChannel") String registerChannel, l.s.Continuation<? super ResponseBody<LoginResult>> continuation);
    

    @GET("upper/live/room/goodsList/{upperLiveApplyId}")
    public abstract Object getGoodsList(@Path("upperLiveApplyId") int upperLiveApplyId, l.s.Continuation<? super ResponseBody<List<Goods>>> continuation);
    

    @GET("upper/live/room/start/{upperLiveApplyId}")
    public abstract Object startLive(@Path("upperLiveApplyId") int upperLiveApplyId, @Query("liveUrl") String liveUrl, l.s.Continuation<? super ResponseBody<Object>> continuation);
    

    @POST("member/forgotPassword")
    @FormUrlEncoded
    public abstract Object forgotPassword(@Field("memberMobile") String mobile, @Field("smsCode") String smsCode, @Field("memberPasswd") String password, @Field("confirmPassword") String confirmPassword, l.s.Continuation<? super ResponseBody<Object>> continuation);
    

    @GET("upper/live/room/upperLink/{upperLiveApplyId}/{goodsId}")
    public abstract Object linkUpperGoods(@Path("upperLiveApplyId") int upperLiveApplyId, @Path("goodsId") int goodsId, l.s.Continuation<? super ResponseBody<Object>> continuation);
    

    @GET("forum/version/info")
    public abstract Object getVersionInfo(@Query("oldVersion") String oldVersion, @Query("appType") int appType, l.s.Continuation<? super ResponseBody<UpdateInfo>> continuation);
    

    @POST("member/qqRegistered")
    @FormUrlEncoded
    public abstract g_2<ResponseBody<ThirdPartyLoginResult>> registerQq(@Field("memberMobile") String mobile, @Field("smsCode") String smsCode, @Field("memberQqopenid") String qqOpenId, @Field("inviterCode") String inviterCode);
    
    // Default-argument bridge: appType defaults to 1 when bit 2 of the mask is set
    public static final class DefaultImpls
    {
        public static Object getVersionInfo(MemberApi api, String oldVersion, int appType, l.s.Continuation continuation, int mask, Object handler)
        {
            if (handler != null)
            {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUpdateInfo");
            }
            else
            {
                if ((mask & 2) != 0)
                {
                    appType = 1;
                }
                
                return api.getVersionInfo(oldVersion, appType, continuation);
            }
        }
    }
}
