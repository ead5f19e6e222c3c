package app.wechat;

import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.data.bean.ShareParams;

/**
 * Uses the captured params and ignores the emitted argument.
 */
public final class WebpageObjectMapper implements j.a.a.e.d_2<ShareParams, WXWebpageObject> {

  public final ShareParams shareParams;

  public WebpageObjectMapper(ShareParams shareParams) {
    this.shareParams = shareParams;
  }

  @Override
  public final WXWebpageObject a(ShareParams params) {
    WXWebpageObject mediaobject = new WXWebpageObject();
    mediaobject.webpageUrl = this.shareParams.getWebpageUrl();
    return mediaobject;
  }

}
