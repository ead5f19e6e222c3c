/*
 * Stand-in for TUIKit's TUIKitConfigs (com.tencent.qcloud.tim.uikit.config.TUIKitConfigs): the
 * configuration object TUIKit hands out and takes back at init.
 */
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
}
