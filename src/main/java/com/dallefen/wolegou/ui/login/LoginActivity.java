package com.dallefen.wolegou.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.auth.DefaultRegister;
import app.auth.RegisterInfo;
import app.event.LoginEvent;
import app.login.OneKeyLoginPresenter;
import app.login.fragment.LoginComponentActivity;
import app.login.fragment.LoginFragment;

import com.dallefen.wolegou.ui.main.MainViewModel;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ResultCode;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The login screen: hosts LoginFragment. Opened without a WeChat code it first offers the one-key
 * (number auth) page; when that fails (no SIM) or the user switches away, the normal login screen
 * below is used. A WeChat auth code (WXEntryActivity, KEY_WEIXIN_CODE) goes to the fragment, and
 * the QQ and Weibo SDK results, which come back to this activity, are handed to it too.
 */
public class LoginActivity extends LoginComponentActivity {
    public static final String KEY_WEIXIN_CODE = "KEY_WEIXIN_CODE";
    public static final String KEY_INVITER_CODE = "inviterCode";
    private static final String TAG_LOGIN = "login";

    public LoginFragment fragment;
    public PhoneNumberAuthHelper authHelper;
    public OneKeyLoginPresenter oneKeyPresenter;
    public MainViewModel mainViewModel;

    public static void start(Context context, String inviteCode) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(KEY_INVITER_CODE, inviteCode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up by tag, so a recreated activity reuses the restored LoginFragment instead of
        // adding a second one.
        Fragment existing = getSupportFragmentManager().findFragmentByTag(TAG_LOGIN);
        if (existing instanceof LoginFragment) {
            fragment = (LoginFragment) existing;
        } else {
            fragment = LoginFragment.Companion.newInstance(getIntent().getStringExtra(KEY_INVITER_CODE));
            // commitNow, not commit: the fragment must be attached before verifyCode or
            // onActivityResult below are handed to it.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment, TAG_LOGIN)
                    .commitNow();
        }
        // Receives the auth page's icon taps as LoginEvent. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        String code = getIntent().getStringExtra(KEY_WEIXIN_CODE);
        if (code != null) {
            fragment.verifyCode(code);
        } else if (savedInstanceState == null) {
            startOneKeyLogin(getIntent().getStringExtra(KEY_INVITER_CODE));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls then read the newest intent rather than the one the activity was
        // first started with.
        setIntent(intent);
        String code = intent.getStringExtra(KEY_WEIXIN_CODE);
        if (code != null) {
            fragment.verifyCode(code);
        }
    }

    /**
     * QQ and Weibo start their SDK screens from this activity, so their results arrive here and not
     * at the fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on after super, with the same codes, because LoginFragment holds the QQ and Weibo
        // handling.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // authHelper stays null when one-key login never started, either because of a WeChat code
        // or a recreation.
        if (authHelper != null) {
            authHelper.quitLoginPage();
            // The helper is process-wide, so its listener is dropped so it does not call back into
            // a destroyed activity.
            authHelper.setAuthListener(null);
        }
        super.onDestroy();
    }

    /**
     * One-key login: the auth page (OneKeyLoginPresenter's look) is asked for a token, which
     * MainViewModel.keyLogin exchanges at member/keyLogin; that login then ends as every other one
     * (LoginFragment.finishLogin).
     */
    public final void startOneKeyLogin(String inviteCode) {
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mainViewModel.getUserInfoLiveData().observe(this, new Observer<RegisterInfo>() {
            @Override
            public void onChanged(RegisterInfo info) {
                // Only a DefaultRegister counts as a finished login. Other RegisterInfo values are
                // ignored.
                if (info instanceof DefaultRegister) {
                    authHelper.quitLoginPage();
                    fragment.finishLogin();
                }
            }
        });
        authHelper = PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                TokenRet tokenRet = TokenRet.fromJson(ret);
                // Only CODE_SUCCESS carries a usable token. Any other code is dropped, and the
                // auth page stays open.
                if (tokenRet != null && ResultCode.CODE_SUCCESS.equals(tokenRet.getCode())) {
                    // The invite code comes from the presenter, which was configured with the one
                    // this screen was started with.
                    mainViewModel.keyLogin(oneKeyPresenter.getInviteCode(), tokenRet.getToken());
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                // No SIM, a failure, or "other number": the normal login screen stays.
                authHelper.quitLoginPage();
            }
        });
        // The helper is process-wide: drop the custom view an earlier login screen registered.
        authHelper.removeAuthRegisterXmlConfig();
        oneKeyPresenter = new OneKeyLoginPresenter(this, authHelper);
        oneKeyPresenter.configureAuthUi(inviteCode != null ? inviteCode : "");
        // The token request times out after 5000 ms.
        authHelper.getLoginToken(this, 5000);
    }

    /**
     * The auth page's own icons: 1 is back (leave login), 2 and 3 go to the normal login screen.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // Null when one-key login never started; the event may still arrive.
        if (authHelper != null) {
            authHelper.quitLoginPage();
        }
        if (event.getType() == 1) {
            finish();
        }
    }
}
