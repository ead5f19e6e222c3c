/*
 * Extends the JPush common service without adding or overriding any behaviour.
 */
package com.dallefen.wolegou.push;

import cn.jpush.android.service.JCommonService;

public final class PushService extends JCommonService {
}
