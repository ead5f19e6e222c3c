/*
 * Stand-in for the Aliyun number-auth (one-key login) SDK's PhoneNumberAuthHelper, a sign-in
 * service: nothing is asked of a carrier and no SDK screen is started. getLoginToken answers
 * through the TokenResultListener on the main thread, as JSON (model.TokenRet):
 * - with no number-auth token given to this process (the state of a phone without a SIM), it fails
 *   with ResultCode.CODE_ERROR_NO_SIM_FAIL;
 * - once a run or a test has given one with setSimToken(token), it builds the auth page (a plain
 *   view, see getAuthPage(): the nav text, the custom XML views added through
 *   addAuthRegisterXmlConfig, a login button and the switch text) and reports
 *   CODE_START_AUTHPAGE_SUCCESS; tapping the page's login button delivers CODE_SUCCESS with that
 *   token, tapping the switch text delivers CODE_ERROR_USER_SWITCH.
 * quitLoginPage closes the page (getAuthPage() returns null again).
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private static volatile String simToken;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener listener;
    private AuthUIConfig uiConfig;
    private LinearLayout authPage;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    /** The number-auth token this device's carrier would issue; null (the default) means no SIM. */
    public static void setSimToken(String token) {
        simToken = token;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /**
     * timeoutMillis is ignored here, whereas the SDK fails the request when no answer comes within
     * that time.
     */
    public void getLoginToken(final Context context, int timeoutMillis) {
        final String token = simToken;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (token == null) {
                    deliver(false, TokenRet.toJson(ResultCode.CODE_ERROR_NO_SIM_FAIL, "未检测到sim卡", null));
                    return;
                }
                authPage = buildPage(context, token);
                deliver(true, TokenRet.toJson(ResultCode.CODE_START_AUTHPAGE_SUCCESS, "唤起授权页成功", null));
            }
        });
    }

    /** The auth page while it is open, else null. */
    public View getAuthPage() {
        return authPage;
    }

    /**
     * Only forgets the page here; the SDK closes its auth screen.
     */
    public void quitLoginPage() {
        authPage = null;
    }

    private LinearLayout buildPage(Context context, final String token) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView nav = new TextView(context);
        nav.setText(uiConfig != null ? uiConfig.getNavText() : null);
        page.addView(nav);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (AuthRegisterXmlConfig config : xmlConfigs) {
            View view = inflater.inflate(config.layoutId, page, false);
            page.addView(view);
            if (config.delegate != null) {
                config.delegate.onViewCreated(view);
            }
        }
        Button login = new Button(context);
        login.setText("本机号码一键登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliver(true, TokenRet.toJson(ResultCode.CODE_SUCCESS, "获取token成功", token));
            }
        });
        page.addView(login);
        TextView switchAcc = new TextView(context);
        switchAcc.setText(uiConfig != null ? uiConfig.getSwitchAccText() : null);
        switchAcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliver(false, TokenRet.toJson(ResultCode.CODE_ERROR_USER_SWITCH, "用户切换其他登录方式", null));
            }
        });
        page.addView(switchAcc);
        return page;
    }

    private void deliver(boolean success, String json) {
        TokenResultListener current = listener;
        if (current == null) {
            return;
        }
        if (success) {
            current.onTokenSuccess(json);
        } else {
            current.onTokenFailed(json);
        }
    }
}
