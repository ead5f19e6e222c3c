/*
 * Builds the mini program object for shareMiniProgram from the ShareParams stored at construction;
 * apply reads that field instead of its argument. A null or non-numeric type string makes
 * Integer.parseInt throw, which ends the Rx chain in its error callback.
 */
package app.wechat;

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import app.data.bean.ShareParams;

import io.reactivex.rxjava3.functions.Function;

public final class ShareMiniProgramObjectMapper implements Function<ShareParams, WXMiniProgramObject> {

  public final ShareParams shareParams;

  public ShareMiniProgramObjectMapper(ShareParams shareParams) {
    this.shareParams = shareParams;
  }

  @Override
  public final WXMiniProgramObject apply(ShareParams shareParams) {
    WXMiniProgramObject msg = new WXMiniProgramObject();
    msg.webpageUrl = this.shareParams.getUrl();
    msg.miniprogramType = Integer.parseInt(this.shareParams.getMiniprogramType());
    msg.userName = this.shareParams.getUserName();
    msg.path = this.shareParams.getPath();
    return msg;
  }

}
