package app.webview.bridge;

/**
 * Web消息处理基类
 */
public interface MessageHandler {

    /**
     * 处理web消息进入此方法
     * @param data 原生和web约定的格式的数据
     * @param responseCallback 回包方法
     */
    void handle(String data, ResponseCallback responseCallback);
}
