/*
 * Stand-in for ByteDance AppLog's InitConfig (com.bytedance.applog.InitConfig): the settings the app
 * passes to AppLog.init.
 */
package com.bytedance.applog;

public class InitConfig {
    private final String aid;
    private final String channel;
    /**
     * Unlike the SDK, this stub stores uriConfig, enablePlay and abEnable but never reads them.
     */
    private int uriConfig;
    private ILogger logger;
    private boolean enablePlay;
    private boolean abEnable;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public InitConfig setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
        return this;
    }

    public InitConfig setLogger(ILogger logger) {
        this.logger = logger;
        return this;
    }

    public InitConfig setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
        return this;
    }

    public InitConfig setAbEnable(boolean abEnable) {
        this.abEnable = abEnable;
        return this;
    }

    String getAid() {
        return aid;
    }

    String getChannel() {
        return channel;
    }

    ILogger getLogger() {
        return logger;
    }
}
