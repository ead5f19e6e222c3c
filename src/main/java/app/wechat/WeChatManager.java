package app.wechat;

import android.content.Context;
import android.graphics.Bitmap;

import com.dallefen.wolegou.WoLeGouApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.member.api.WeChatApi;
import app.member.api.model.AccessToken;
import app.member.api.model.WxErrorResponse;
import app.data.bean.ShareInfo;
import app.data.bean.ShareParams;
import app.shop.base.bean.WeChatUserInfo;

import h.i.c.o_2;

import java.util.concurrent.ExecutionException;

/**
 * Wraps the WeChat SDK for login, payment, mini-program launch and sharing.
 */
public final class WeChatManager {

  public final Context context;

  public final IWXAPI wxApi;

  public final WeChatApi service;

  public WeChatManager(IWXAPI wxApi, WeChatApi service, Context context) {
    this.wxApi = wxApi;
    this.service = service;
    this.context = context;
  }


  /**
   * Exchanges the auth code for a token and checks it. Only an errCode of 0 goes on to the
   * user-info request, any other result completes empty, and the union id is emitted.
   */
  public final j.a.a.b.g_2<String> loginWithCode(String code) {
    // The value 14 is the default-argument mask that leaves the last three parameters at their
    // defaults.
    j.a.a.b.g_2 result = WeChatApi.DefaultImpls.accessToken$default(service, code, null, null, null, 14, null)
      .m(new j.a.a.e.d_2<AccessToken, j.a.a.b.j_2<? extends WeChatUserInfo>>() {
        @Override
        public final j.a.a.b.j_2<? extends WeChatUserInfo> a(final AccessToken accessToken) {
          return requestUserInfo(accessToken)
            .l(UserInfoSuccessFilter.instance)
            .m(new j.a.a.e.d_2<WxErrorResponse, j.a.a.b.j_2<? extends WeChatUserInfo>>() {
              @Override
              public final j.a.a.b.j_2<? extends WeChatUserInfo> a(WxErrorResponse response) {
                return requestPhoneNumber(accessToken);
              }
            });
        }
      })
      .s(PhoneNumberExtractor.instance);
    return result;
  }

  public final j.a.a.b.g_2<WxErrorResponse> requestUserInfo(AccessToken token) {
    return service.checkAccessToken(
      token.getAccessToken(),
      token.getOpenid()
    );
  }

  public final j.a.a.b.g_2<WeChatUserInfo> requestPhoneNumber(AccessToken token) {
    return service.getUserInfo(
      token.getAccessToken(),
      token.getOpenid()
    );
  }

  /**
   * For example, "webpage" at 1700000000000 ms gives "webpage1700000000000". Two calls within the
   * same millisecond produce the same id.
   */
  public final String buildTransaction(String type) {
    return type + System.currentTimeMillis();
  }

  public final void sendAuthRequest() {
    SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    wxApi.sendReq(req);
  }

  /**
   * Every key is read without a null check, so the JSON must contain all seven keys.
   */
  public final void sendPayRequest(o_2 data) {
    PayReq req = new PayReq();
    req.appId = data.n("appid").e();
    req.partnerId = data.n("partnerid").e();
    req.prepayId = data.n("prepayid").e();
    req.nonceStr = data.n("noncestr").e();
    req.timeStamp = data.n("timestamp").e();
    req.packageValue = data.n("package").e();
    req.sign = data.n("sign").e();
    wxApi.sendReq(req);
  }

  public final void launchMiniProgram(o_2 data) {
    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
    req.userName = data.n("JSAPPID").e();
    req.path = data.n("url").e();
    // Type 0 is always used here; launchMiniProgramOfType selects other types.
    req.miniprogramType = 0;
    wxApi.sendReq(req);
  }

  public final void shareMiniProgramInfo(final ShareInfo shareInfo) {
    // The app name is looked up but not used
    WoLeGouApplication.Companion.getContext().getResources().getString(com.mobile.auth.R.string.app_name);
    j.a.a.b.d_2.h(shareInfo)
      .i(new ShareMiniProgramPayloadMapper(shareInfo))
      .i(new j.a.a.e.d_2<WXMiniProgramObject, WXMediaMessage>() {
        @Override
        public final WXMediaMessage a(WXMiniProgramObject mediaObject) throws InterruptedException,
            ExecutionException {
          // The get call blocks the thread, so this map must stay on the background scheduler set
          // below.
          h.f.a.i_2<Bitmap> request = h.f.a.b.t(context).e();
          request.H0(shareInfo.getImageUrl());
          // The thumbnail is 100 by 100 pixels to keep the mini-program thumbnail small.
          Bitmap bitmap = (Bitmap) request.L0(100, 100).get();
          WXMediaMessage message = new WXMediaMessage();
          message.mediaObject = mediaObject;
          message.description = shareInfo.getDescription();
          message.title = shareInfo.getTitle();
          message.setThumbImage(bitmap);
          return message;
        }
      })
      .i(MessageToRequestMapper.instance)
      .v(j.a.a.h.a.b())
      .r(new j.a.a.e.c<SendMessageToWX.Req>() {
        @Override
        public final void a(SendMessageToWX.Req req) {
          wxApi.sendReq(req);
        }
      }, ErrorLogger.instance);
  }

  public final void shareMiniProgram(final ShareParams shareParams) {
    j.a.a.b.d_2.h(shareParams)
      .i(new ShareMiniProgramObjectMapper(shareParams))
      .i(new j.a.a.e.d_2<WXMiniProgramObject, WXMediaMessage>() {
        @Override
        public final WXMediaMessage a(WXMiniProgramObject mediaObject) throws InterruptedException,
            ExecutionException {
          // The get call blocks the thread, so this map must stay on the background scheduler set
          // below.
          h.f.a.i_2<Bitmap> request = h.f.a.b.t(context).e();
          request.H0(shareParams.getImageUrl());
          Bitmap bitmap = (Bitmap) request.L0(100, 100).get();
          WXMediaMessage message = new WXMediaMessage();
          message.mediaObject = mediaObject;
          message.description = shareParams.getDescription();
          message.title = shareParams.getTitle();
          message.setThumbImage(bitmap);
          return message;
        }
      })
      .i(new j.a.a.e.d_2<WXMediaMessage, SendMessageToWX.Req>() {
        @Override
        public final SendMessageToWX.Req a(WXMediaMessage message) {
          SendMessageToWX.Req req = new SendMessageToWX.Req();
          req.message = message;
          // Scene 0 always sends the share to a chat session.
          req.scene = 0;
          req.transaction = buildTransaction("miniProgram");
          return req;
        }
      })
      .v(j.a.a.h.a.b())
      .r(new j.a.a.e.c<SendMessageToWX.Req>() {
        @Override
        public final void a(SendMessageToWX.Req req) {
          wxApi.sendReq(req);
        }
      }, MiniProgramErrorLogger.instance);
  }

  public final void shareWebpage(final ShareParams shareParams) {
    j.a.a.b.d_2.h(shareParams)
      .i(new WebpageObjectMapper(shareParams))
      .i(new j.a.a.e.d_2<WXWebpageObject, WXMediaMessage>() {
        @Override
        public final WXMediaMessage a(WXWebpageObject mediaObject) throws InterruptedException, ExecutionException {
          // The get call blocks the thread, so this map must stay on the background scheduler set
          // below.
          h.f.a.i_2<Bitmap> request = h.f.a.b.t(context).e();
          request.H0(shareParams.getImageUrl());
          // Webpage thumbnails load at 500 by 500, which is larger than the mini-program
          // thumbnails.
          Bitmap bitmap = (Bitmap) request.L0(500, 500).get();
          WXMediaMessage message = new WXMediaMessage();
          message.mediaObject = mediaObject;
          message.description = shareParams.getDescription();
          message.title = shareParams.getTitle();
          message.setThumbImage(bitmap);
          return message;
        }
      })
      .i(new j.a.a.e.d_2<WXMediaMessage, SendMessageToWX.Req>() {
        @Override
        public final SendMessageToWX.Req a(WXMediaMessage message) {
          SendMessageToWX.Req req = new SendMessageToWX.Req();
          req.transaction = buildTransaction("webpage");
          req.message = message;
          // share type 1 -> scene 1, share type 2 -> scene 0, anything else -> -1
          int shareType = shareParams.getShareType();
          req.scene = shareType != 1 ? shareType != 2 ? -1 : 0 : 1;
          return req;
        }
      })
      .v(j.a.a.h.a.b())
      .r(new j.a.a.e.c<SendMessageToWX.Req>() {
        @Override
        public final void a(SendMessageToWX.Req req) {
          wxApi.sendReq(req);
        }
      }, WebpageErrorLogger.instance);
  }

  /**
   * Types 1 and 2 pass through unchanged, and any other value falls back to 0.
   */
  public final void launchMiniProgramOfType(int type, o_2 data) {
    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
    req.userName = data.n("JSAPPID").e();
    req.path = data.n("url").e();
    if (type == 1) {
      req.miniprogramType = 1;
    } else if (type == 2) {
      req.miniprogramType = 2;
    } else {
      req.miniprogramType = 0;
    }
    wxApi.sendReq(req);
  }


}
