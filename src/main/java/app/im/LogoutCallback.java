/*
 * Logs the IM logout result, with the returned data on success and only the error message on
 * failure.
 */
package app.im;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import util.log.Logger;

public final class LogoutCallback implements IUIKitCallBack
{
    @Override
    public void onSuccess(Object data)
    {
        Logger.log("IM退出登录成功" + data);
    }

    @Override
    public void onError(String module, int errCode, String errMsg)
    {
        Logger.log("IM退出登录失败" + errMsg);
    }
}
