/*
 * Static setter that puts the WeChat API object into WXPayEntryActivity's wxApi field.
 */
package app.wechat;

import com.dallefen.wolegou.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WeChatPayHelper {

  public static void setApi(WXPayEntryActivity wxPayEntryActivity, IWXAPI api) { wxPayEntryActivity.wxApi = api; }

}
