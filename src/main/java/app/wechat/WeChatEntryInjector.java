/*
 * Injection contract for WXEntryActivity, implemented by the activity-level component.
 */
package app.wechat;

import com.dallefen.wolegou.wxapi.WXEntryActivity;

public interface WeChatEntryInjector { void inject(WXEntryActivity wxEntryActivity); }
