/*
 * Injection contract for WXPayEntryActivity, implemented by the activity-level component.
 */
package app.wechat;

import com.dallefen.wolegou.wxapi.WXPayEntryActivity;

public interface WeChatPayInjector { void inject(WXPayEntryActivity wxPayEntryActivity); }
