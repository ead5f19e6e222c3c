/*
 * Builds the mini program object for shareMiniProgramInfo from the ShareInfo stored at
 * construction, taking its webpage URL, type, user name and path. A non-numeric type string makes
 * Integer.parseInt throw and sends the chain to ErrorLogger.
 */
package app.wechat;

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import app.data.bean.ShareInfo;

import io.reactivex.rxjava3.functions.Function;

public final class ShareMiniProgramPayloadMapper implements Function<ShareInfo, WXMiniProgramObject> {

  public final ShareInfo shareInfo;

  public ShareMiniProgramPayloadMapper(ShareInfo shareInfo) {
    this.shareInfo = shareInfo;
  }

  @Override
  public final WXMiniProgramObject apply(ShareInfo shareInfo) {
    WXMiniProgramObject msg = new WXMiniProgramObject();
    msg.webpageUrl = this.shareInfo.getWebpageUrl();
    msg.miniprogramType = Integer.parseInt(this.shareInfo.getMiniprogramType());
    msg.userName = this.shareInfo.getUserName();
    msg.path = this.shareInfo.getPath();
    return msg;
  }

}
