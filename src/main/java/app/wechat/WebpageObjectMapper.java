/*
 * Builds the webpage object for shareWebpage, copying only the URL from the ShareParams stored at
 * construction. apply reads that field rather than its argument, which in that chain is the same
 * object.
 */
package app.wechat;

import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.data.bean.ShareParams;

import io.reactivex.rxjava3.functions.Function;

public final class WebpageObjectMapper implements Function<ShareParams, WXWebpageObject> {

  public final ShareParams shareParams;

  public WebpageObjectMapper(ShareParams shareParams) {
    this.shareParams = shareParams;
  }

  @Override
  public final WXWebpageObject apply(ShareParams params) {
    WXWebpageObject mediaobject = new WXWebpageObject();
    mediaobject.webpageUrl = this.shareParams.getUrl();
    return mediaobject;
  }

}
