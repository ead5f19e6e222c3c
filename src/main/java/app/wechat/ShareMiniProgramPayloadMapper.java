package app.wechat;

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import app.data.bean.ShareInfo;

/**
 * Reads from the captured info and ignores the emitted argument. parseInt throws on a non-numeric
 * or null type, and the stream error handler then catches it.
 */
public final class ShareMiniProgramPayloadMapper implements j.a.a.e.d_2<ShareInfo, WXMiniProgramObject> {

  public final ShareInfo shareInfo;

  public ShareMiniProgramPayloadMapper(ShareInfo shareInfo) {
    this.shareInfo = shareInfo;
  }

  @Override
  public final WXMiniProgramObject a(ShareInfo shareInfo) {
    WXMiniProgramObject msg = new WXMiniProgramObject();
    msg.webpageUrl = this.shareInfo.getWebpageUrl();
    msg.miniprogramType = Integer.parseInt(this.shareInfo.getMiniprogramType());
    msg.userName = this.shareInfo.getUserName();
    msg.path = this.shareInfo.getPath();
    return msg;
  }

}
