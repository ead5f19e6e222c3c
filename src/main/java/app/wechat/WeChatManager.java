/*
 * Wraps the WeChat SDK and a WeChat web API service for login, payment, mini program launch and
 * sharing. Login chains three network calls into an Observable that the caller subscribes to. Each
 * share method builds and subscribes its own Flowable chain on the io scheduler, loading a
 * thumbnail with Glide before sending. Pay, auth and launch requests are built from their inputs
 * and sent at once through the shared IWXAPI, and its return value is never read.
 */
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
import app.data.bean.WXUserInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;

public final class WeChatManager {

  /**
   * Used only as Glide's context when thumbnails are loaded.
   */
  public final Context context;

  /**
   * The SDK handle through which every request in this class is sent.
   */
  public final IWXAPI wxApi;

  /**
   * Network service for the access token, token check and user info calls.
   */
  public final WeChatApi service;

  public WeChatManager(IWXAPI wxApi, WeChatApi service, Context context) {
    this.wxApi = wxApi;
    this.service = service;
    this.context = context;
  }


  /**
   * Turns an authorization code into the user's union id in three steps: code to access token,
   * token check, then user info, all with the same token. If the check reports a nonzero error
   * code, the filter drops it and the Observable completes without emitting an id. Network errors
   * reach the subscriber's error path.
   */
  public final Observable<String> loginWithCode(String code) {
    return WeChatApi.DefaultImpls.getAccessToken(service, code, null, null, null, 14, null)
      .flatMap(new Function<AccessToken, ObservableSource<? extends WXUserInfo>>() {
        @Override
        public final ObservableSource<? extends WXUserInfo> apply(final AccessToken accessToken) {
          return checkAccessToken(accessToken)
            .filter(TokenCheckSuccessFilter.instance)
            .flatMap(new Function<WxErrorResponse, ObservableSource<? extends WXUserInfo>>() {
              @Override
              public final ObservableSource<? extends WXUserInfo> apply(WxErrorResponse response) {
                // Uses the access token captured by the outer function, because the check response
                // carries no token.
                return requestUserInfo(accessToken);
              }
            });
        }
      })
      .map(UnionIdExtractor.instance);
  }

  public final Observable<WxErrorResponse> checkAccessToken(AccessToken token) {
    return service.checkAccessToken(
      token.getAccessToken(),
      token.getOpenid()
    );
  }

  public final Observable<WXUserInfo> requestUserInfo(AccessToken token) {
    return service.getUserInfo(
      token.getAccessToken(),
      token.getOpenid()
    );
  }

  /**
   * Builds a transaction id by appending the current time in milliseconds to the type, for example
   * "webpage" followed by that number. Two calls with the same type in the same millisecond give
   * equal ids.
   */
  public final String buildTransaction(String type) {
    return type + System.currentTimeMillis();
  }

  /**
   * Asks WeChat for user-info authorization; sendReq only sends the request, so no reply comes
   * back through this method.
   */
  public final void sendAuthRequest() {
    SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    wxApi.sendReq(req);
  }

  /**
   * Copies seven payment fields from the JSON into a PayReq. Each key must be present: Gson's get
   * returns null for a missing key, so getAsString then throws a NullPointerException before
   * anything is sent.
   */
  public final void sendPayRequest(JsonObject data) {
    PayReq req = new PayReq();
    req.appId = data.get("appid").getAsString();
    req.partnerId = data.get("partnerid").getAsString();
    req.prepayId = data.get("prepayid").getAsString();
    req.nonceStr = data.get("noncestr").getAsString();
    req.timeStamp = data.get("timestamp").getAsString();
    req.packageValue = data.get("package").getAsString();
    req.sign = data.get("sign").getAsString();
    wxApi.sendReq(req);
  }

  /**
   * Launches the mini program named by the JSAPPID key, at the path in the url key; both keys must
   * exist or getAsString fails.
   */
  public final void launchMiniProgram(JsonObject data) {
    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
    req.userName = data.get("JSAPPID").getAsString();
    req.path = data.get("url").getAsString();
    // The release type is always used here; launchMiniProgramOfType selects other types.
    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
    wxApi.sendReq(req);
  }

  /**
   * Shares a mini program card built from ShareInfo to a chat session, away from the caller's
   * thread.
   */
  public final void shareMiniProgramInfo(final ShareInfo shareInfo) {
    // The app name is looked up but not used
    WoLeGouApplication.Companion.getContext().getResources().getString(com.mobile.auth.R.string.app_name);
    // subscribeOn moves the whole chain onto an io thread, which the blocking Glide get below
    // needs. A parse, load or SDK error skips sendReq and goes to ErrorLogger.
    Flowable.just(shareInfo)
      .map(new ShareMiniProgramPayloadMapper(shareInfo))
      .map(new Function<WXMiniProgramObject, WXMediaMessage>() {
        @Override
        public final WXMediaMessage apply(WXMiniProgramObject mediaObject) throws InterruptedException,
            ExecutionException {
          RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
          request = request.load(shareInfo.getHdImageData());
          // Blocks until the HD image is loaded at 100 by 100 pixels; a failed load throws
          // ExecutionException, which Rx passes to the error consumer.
          Bitmap bitmap = request.submit(100, 100).get();
          WXMediaMessage message = new WXMediaMessage();
          message.mediaObject = mediaObject;
          message.description = shareInfo.getDescription();
          message.title = shareInfo.getTitle();
          message.setThumbImage(bitmap);
          return message;
        }
      })
      .map(MessageToRequestMapper.instance)
      .subscribeOn(Schedulers.io())
      .subscribe(new Consumer<SendMessageToWX.Req>() {
        @Override
        public final void accept(SendMessageToWX.Req req) {
          wxApi.sendReq(req);
        }
      }, ErrorLogger.instance);
  }

  /**
   * Shares a mini program card built from ShareParams. It runs the same pipeline as
   * shareMiniProgramInfo, but uses the image URL, tags the request with a miniProgram transaction
   * id and reports errors to MiniProgramErrorLogger.
   */
  public final void shareMiniProgram(final ShareParams shareParams) {
    Flowable.just(shareParams)
      .map(new ShareMiniProgramObjectMapper(shareParams))
      .map(new Function<WXMiniProgramObject, WXMediaMessage>() {
        @Override
        public final WXMediaMessage apply(WXMiniProgramObject mediaObject) throws InterruptedException,
            ExecutionException {
          RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
          request = request.load(shareParams.getImageUrl());
          // The thumbnail is requested at 100 by 100 pixels, the same size as in
          // shareMiniProgramInfo.
          Bitmap bitmap = request.submit(100, 100).get();
          WXMediaMessage message = new WXMediaMessage();
          message.mediaObject = mediaObject;
          message.description = shareParams.getDescription();
          message.title = shareParams.getTitle();
          message.setThumbImage(bitmap);
          return message;
        }
      })
      .map(new Function<WXMediaMessage, SendMessageToWX.Req>() {
        @Override
        public final SendMessageToWX.Req apply(WXMediaMessage message) {
          SendMessageToWX.Req req = new SendMessageToWX.Req();
          req.message = message;
          // The share always goes to a chat session.
          req.scene = SendMessageToWX.Req.WXSceneSession;
          req.transaction = buildTransaction("miniProgram");
          return req;
        }
      })
      .subscribeOn(Schedulers.io())
      .subscribe(new Consumer<SendMessageToWX.Req>() {
        @Override
        public final void accept(SendMessageToWX.Req req) {
          wxApi.sendReq(req);
        }
      }, MiniProgramErrorLogger.instance);
  }

  /**
   * Shares a web page link to the timeline or a chat session, chosen by the share type. A load or
   * SDK error goes to WebpageErrorLogger, and nothing is sent.
   */
  public final void shareWebpage(final ShareParams shareParams) {
    Flowable.just(shareParams)
      .map(new WebpageObjectMapper(shareParams))
      .map(new Function<WXWebpageObject, WXMediaMessage>() {
        @Override
        public final WXMediaMessage apply(WXWebpageObject mediaObject) throws InterruptedException, ExecutionException {
          RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
          request = request.load(shareParams.getImageUrl());
          // The webpage thumbnail is requested at 500 by 500 pixels, larger than the 100 by 100
          // used for mini program cards.
          Bitmap bitmap = request.submit(500, 500).get();
          WXMediaMessage message = new WXMediaMessage();
          message.mediaObject = mediaObject;
          message.description = shareParams.getDescription();
          message.title = shareParams.getTitle();
          message.setThumbImage(bitmap);
          return message;
        }
      })
      .map(new Function<WXMediaMessage, SendMessageToWX.Req>() {
        @Override
        public final SendMessageToWX.Req apply(WXMediaMessage message) {
          SendMessageToWX.Req req = new SendMessageToWX.Req();
          req.transaction = buildTransaction("webpage");
          req.message = message;
          // share type 1 -> timeline, share type 2 -> chat session, anything else -> -1
          int shareType = shareParams.getType();
          // For example, type 2 fails the first test and passes the second, giving WXSceneSession;
          // type 3 fails both and gets -1.
          req.scene = shareType != 1 ? shareType != 2 ? -1 : SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
          return req;
        }
      })
      .subscribeOn(Schedulers.io())
      .subscribe(new Consumer<SendMessageToWX.Req>() {
        @Override
        public final void accept(SendMessageToWX.Req req) {
          wxApi.sendReq(req);
        }
      }, WebpageErrorLogger.instance);
  }

  /**
   * Launches a mini program with an explicit build type: 1 selects test, 2 selects preview, and
   * any other value, such as 0 or 3, selects release. The JSON keys are read as in
   * launchMiniProgram.
   */
  public final void launchMiniProgramOfType(int type, JsonObject data) {
    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
    req.userName = data.get("JSAPPID").getAsString();
    req.path = data.get("url").getAsString();
    if (type == 1) {
      req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
    } else if (type == 2) {
      req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
    } else {
      req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
    }
    wxApi.sendReq(req);
  }


}
