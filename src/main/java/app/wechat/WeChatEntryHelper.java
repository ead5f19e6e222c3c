/*
 * Static setter that puts the WeChat API object into WXEntryActivity's wxApi field.
 */
package app.wechat;

import com.dallefen.wolegou.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WeChatEntryHelper {

  public static void setApi(WXEntryActivity wxEntryActivity, IWXAPI api) { wxEntryActivity.wxApi = api; }

}
