/*
 * Runs a login screen with account and password login, phone and SMS code login, and QQ, WeChat
 * and Weibo authorization. User input flows into the shared LoginViewModel: typed text, the
 * agreement checkbox, the login mode and the inviter code. Three LiveData streams flow back to set
 * the login button's state, run the code countdown, and send a login result either to finishing
 * login or to a binding screen. Third-party results arrive two ways: activity results, which go to
 * the QQ or Weibo helper chosen by loginType, and EventBus events whose ids are handed to the view
 * model. The view is inflated in onCreateView, listeners and EventBus are set up in onViewCreated,
 * and observers are attached in onActivityCreated.
 */
package app.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.auth.DefaultRegister;
import app.auth.QQRegister;
import app.auth.RegisterInfo;
import app.auth.WBRegister;
import app.auth.WXRegister;
import app.common.ActivityStack;
import app.databinding.LoginBinding;
import app.event.QQEvent;
import app.event.WeiBoEvent;
import app.liveroom.anchor.FragmentOwnerProducer;
import app.liveroom.anchor.ViewModelStoreProducer;
import app.order.LoginConfig;
import app.prefs.DeviceInfoProvider;
import app.prefs.MessagePoster;
import app.qqlogin.QqAuthHelper;
import app.wechat.WeChatManager;
import h.m.e.login.WeiboLoginHelper;

import com.dallefen.webview.WebViewActivity;
import com.dallefen.wolegou.R;
import com.dallefen.wolegou.ui.binding.BindingActivity;
import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordActivity;
import com.dallefen.wolegou.ui.login.LoginViewModel;
import com.dallefen.wolegou.ui.main.WebActivity;
import com.dallefen.wolegou.ui.register.RegisterActivity;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IGetter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class LoginFragment extends LoginComponentFragment {

    /**
     * Only ever cleared, in clearCachedViews, and may be null there.
     */
    public HashMap cachedViews;
    /**
     * Assigned in onCreateView. Every listener, watcher and observer below dereferences it, so
     * they must only run while the view exists.
     */
    public LoginBinding binding;
    public QqAuthHelper qqHelper;
    public WeiboLoginHelper weiBoHelper;
    public WeChatManager wxHelper;
    /**
     * Resolved on the first getViewModel call, then the same LoginViewModel is returned each time.
     */
    public final Lazy viewModelDelegate;
    // 1: QQ login, 2: Weibo login; decides which helper receives activity results
    public int loginType;
    /**
     * Starts false, so the password field begins masked. Only togglePasswordVisibility flips it.
     */
    public boolean passwordVisible;
    public static final Companion Companion = new Companion(null);

    public final void verifyCode(String str) {
        getViewModel().verifyCode(str);
    }

    /**
     * All three observers use the view lifecycle owner, so this must run after onCreateView.
     * Observers attached this way stop when the view is destroyed.
     */
    public final void observeState() {
        observeLoginEnabled();
        observeLoginResult();
        observeCountdown();
    }

    public final void observeCountdown() {
        LiveData countdown = getViewModel().getCountdown();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        countdown.observe(viewLifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object it) {
                // The countdown value must be a non-null Number, because it is unboxed directly.
                int intValue = ((Number) it).intValue();
                TextView textView = binding.getCode;
                // For example, 60 shows "60s" and blocks taps. Zero or a negative value restores
                // the clickable get-code label.
                if (intValue > 0) {
                    textView.setClickable(false);
                    textView.setText(intValue + "s");
                } else {
                    textView.setClickable(true);
                    textView.setText(R.string.get_code);
                }
            }
        });
    }

    public final void observeLoginEnabled() {
        LiveData loginEnabled = getViewModel().getLoginEnabled();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        loginEnabled.observe(viewLifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object it) {
                // Unboxing means a null value here would throw.
                boolean enabled = (Boolean) it;
                Button button = binding.loginButton;
                // Only clickability and the background change. The button itself is not disabled.
                button.setClickable(enabled);
                button.setBackgroundResource(enabled ? R.drawable.login_button_bg : R.drawable.login_button_bg_disabled);
            }
        });
    }

    /**
     * Maps each RegisterInfo subtype to a next step: DefaultRegister finishes the login,
     * and the third-party types open binding with type 1 for QQ, 2 for WeChat and 7 for Weibo. Any
     * other subtype, or null, is ignored.
     */
    public final void observeLoginResult() {
        LiveData loginStatus = getViewModel().getLoginStatus();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        loginStatus.observe(viewLifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object registerInfo) {
                RegisterInfo it = (RegisterInfo) registerInfo;
                if (it instanceof DefaultRegister) {
                    finishLogin();
                } else if (it instanceof QQRegister) {
                    openBinding(1, ((QQRegister) it).getOpenId());
                } else if (it instanceof WXRegister) {
                    openBinding(2, ((WXRegister) it).getUnionId());
                } else if (it instanceof WBRegister) {
                    openBinding(7, ((WBRegister) it).getUid());
                }
            }
        });
    }

    public final void bindClicks() {
        this.binding.register.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                openRegister();
            }
        });
        this.binding.forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The analytics event is logged before navigation on every tap.
                MobclickAgent.onEvent(LoginFragment.this.requireContext(), "ForgetPassword");
                openForgetPassword();
            }
        });
        this.binding.wxLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The event is logged before the agreement check, so it is recorded even when the
                // login is refused.
                MobclickAgent.onEvent(LoginFragment.this.requireContext(), "LoginByWx");
                CheckBox checkBox = binding.radioButton;
                // Each third-party login is gated on the same agreement checkbox. When it is
                // unchecked, only a message is posted and no login starts.
                if (!checkBox.isChecked()) {
                    MessagePoster.postMessage("请先同意服务协议和隐私政策");
                } else {
                    // The login type is set to 1 only for WeChat, before the auth request is
                    // sent.
                    LoginConfig.instance.setLoginType(1);
                    LoginFragment.this.getWxHelper().sendAuthRequest();
                }
            }
        });
        this.binding.qqLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MobclickAgent.onEvent(LoginFragment.this.requireContext(), "LoginByQQ");
                CheckBox checkBox = binding.radioButton;
                if (!checkBox.isChecked()) {
                    MessagePoster.postMessage("请先同意服务协议和隐私政策");
                } else {
                    // startQqLogin sets loginType before starting, so the later activity result is
                    // routed to the QQ helper.
                    startQqLogin();
                }
            }
        });
        this.binding.userAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                openAgreement();
            }
        });
        this.binding.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                switchLoginMode();
            }
        });
        this.binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Does nothing when the fragment is not attached to an activity.
                Activity activity = LoginFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        this.binding.weiboLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MobclickAgent.onEvent(LoginFragment.this.requireContext(), "LoginByWb");
                CheckBox checkBox = binding.radioButton;
                if (!checkBox.isChecked()) {
                    MessagePoster.postMessage("请先同意服务协议和隐私政策");
                } else {
                    // Sets loginType to 2, which routes the authorization result to the Weibo
                    // helper.
                    startWeiboLogin();
                }
            }
        });
        this.binding.passEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                togglePasswordVisibility();
            }
        });
    }

    public final void setupListeners() {
        // Both steps read views from binding, so this is called from onViewCreated once the
        // binding exists.
        addTextWatchers();
        bindClicks();
    }

    public final void bindCheckChange() {
        this.binding.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // The agreement state is pushed on every change, so the view model always holds
                // the checkbox's current value.
                getViewModel().setAgreed(checked);
            }
        });
    }

    public final void addTextWatchers() {
        // Shared by the account and code fields. It only asks the view model to recompute whether
        // login is allowed.
        final Function1<Editable, Unit> accountListener = new Function1<Editable, Unit>() {
            @Override
            public Unit invoke(Editable editable) {
                getViewModel().refreshLoginEnabled();
                return Unit.INSTANCE;
            }
        };
        final Function1<Editable, Unit> passwordListener = new Function1<Editable, Unit>() {
            @Override
            public Unit invoke(Editable editable) {
                // the eye toggle is only shown in password mode while a password is entered
                if (getViewModel().getLoginType() == 1) {
                    ImageView imageView;
                    int visibility;
                    if (TextUtils.isEmpty(editable)) {
                        imageView = binding.passEye;
                        visibility = View.GONE;
                    } else {
                        imageView = binding.passEye;
                        visibility = View.VISIBLE;
                    }
                    imageView.setVisibility(visibility);
                }
                // The eye is updated before the recompute, and login enablement is refreshed on
                // every password edit in either mode.
                getViewModel().refreshLoginEnabled();
                return Unit.INSTANCE;
            }
        };
        TextView textView = this.binding.account;
        // The account and code fields get different watcher types wrapping the same callback. The
        // password field gets its own callback.
        textView.addTextChangedListener(new AccountWatcher(accountListener));
        textView = this.binding.phoneVerificationCode;
        textView.addTextChangedListener(new CodeWatcher(accountListener));
        textView = this.binding.phonePassword;
        textView.addTextChangedListener(new PasswordWatcher(passwordListener));
    }

    /**
     * This is an EventBus callback. The fragment is registered in onViewCreated and unregistered
     * in onDestroyView, so a view made again registers it again.
     */
    @Subscribe
    public final void qqLogin(QQEvent event) {
        // Hands only the openid to the view model. The outcome reaches the screen through
        // observeLoginResult.
        getViewModel().loginQQ(event.getOpenid());
    }

    @Subscribe
    public final void wbLogin(WeiBoEvent event) {
        // Same flow as qqLogin, carrying the Weibo uid instead of an openid.
        getViewModel().loginWeiBo(event.getUid());
    }

    /**
     * Mode 1 is password login. The SMS code is cleared in the view model and the account field is
     * emptied so that a phone number typed in code mode is not reused, and the code field is set to
     * INVISIBLE rather than GONE so that its space in the layout is kept.
     */
    public final void switchToPasswordMode() {
        getContext();
        getViewModel().setLoginType(1);
        getViewModel().setSmsCode(null);
        updateAccountInput(true);
        TextView textView = this.binding.secondTitle;
        // The secondary title is shown only in code mode.
        textView.setVisibility(View.GONE);
        textView = this.binding.title;
        textView.setText(getString(R.string.title_password_login));
        textView = this.binding.type;
        textView.setText(getString(R.string.login_by_sms_code));
        EditText editText = this.binding.phonePassword;
        editText.setVisibility(View.VISIBLE);
        editText = this.binding.phoneVerificationCode;
        editText.setVisibility(View.INVISIBLE);
        textView = this.binding.getCode;
        textView.setVisibility(View.INVISIBLE);
        textView = this.binding.register;
        textView.setVisibility(View.VISIBLE);
        textView = this.binding.forgetPassword;
        textView.setVisibility(View.VISIBLE);
        // The divider under the code field is removed entirely, unlike the code field itself.
        View codeLine = this.binding.codeLine;
        codeLine.setVisibility(View.GONE);
    }

    /**
     * Mode 2 is code login. The stored password is dropped and the eye is hidden together with the
     * password field. The inviter code is reloaded from the arguments because it is passed on to
     * binding and registration.
     */
    public final void switchToCodeMode() {
        getContext();
        getViewModel().setLoginType(2);
        getViewModel().setPassword(null);
        updateAccountInput(false);
        TextView textView = this.binding.secondTitle;
        textView.setVisibility(View.VISIBLE);
        textView = this.binding.title;
        textView.setText(getString(R.string.title_sms_login));
        textView = this.binding.type;
        textView.setText(getString(R.string.login_by_password));
        EditText editText = this.binding.phonePassword;
        editText.setVisibility(View.GONE);
        ImageView imageView = this.binding.passEye;
        // Hidden explicitly, because the password watcher only manages the eye while the view
        // model's login type is 1.
        imageView.setVisibility(View.GONE);
        editText = this.binding.phoneVerificationCode;
        editText.setVisibility(View.VISIBLE);
        textView = this.binding.getCode;
        textView.setVisibility(View.VISIBLE);
        textView = this.binding.register;
        textView.setVisibility(View.GONE);
        textView = this.binding.forgetPassword;
        textView.setVisibility(View.GONE);
        View codeLine = this.binding.codeLine;
        codeLine.setVisibility(View.VISIBLE);
        loadInviterCode();
    }

    /**
     * true configures the account field for password login (free text, up to 50 characters). false
     * configures it for phone login (up to 11 digits).
     */
    public final void updateAccountInput(boolean requirePassword) {
        // The field is emptied first. The new length filter does not trim existing text, so
        // without this a longer account could remain in phone mode.
        this.binding.account.setText("");
        EditText editText;
        if (requirePassword) {
            editText = this.binding.account;
            editText.setHint(getString(R.string.account_hint));
            editText = this.binding.account;
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText = this.binding.account;
            // setFilters replaces any filters set before, so switching modes never stacks both
            // limits.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        } else {
            editText = this.binding.account;
            editText.setHint(getString(R.string.phone_hint));
            editText = this.binding.account;
            // Only the numeric keyboard is offered.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText = this.binding.account;
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
    }

    /**
     * The type is 1, 2 or 7 as chosen in observeLoginResult, and the id is the provider's
     * identifier. Nothing opens when the fragment has no context.
     */
    public final void openBinding(int type, String id) {
        Context it = getContext();
        if (it != null) {
            // The inviter code loaded from the arguments is forwarded so binding can carry it on.
            BindingActivity.Companion.start(it, type, id, getViewModel().getInviterCode());
        }
    }

    public final void openForgetPassword() {
        Context it = getContext();
        if (it != null) {
            ForgetPasswordActivity.Companion.start(it);
        }
    }

    public final void openRegister() {
        Context it = getContext();
        if (it != null) {
            // Forwards the same inviter code that binding uses.
            RegisterActivity.Companion.start(it, getViewModel().getInviterCode());
        }
    }

    public final void openAgreement() {
        Context it = getContext();
        if (it != null) {
            String title = getResources().getString(R.string.user_agreement);
            String appName = getString(com.mobile.auth.R.string.app_name);
            String url;
            // The match is case-sensitive. An app name containing "TS" picks the test host, else
            // one containing "PRE" picks the pre host, else the production host is used.
            if (StringsKt.contains(appName, "TS", false)) {
                url = "http://test.mall.example/";
            } else {
                String appName2 = getString(com.mobile.auth.R.string.app_name);
                url = StringsKt.contains(appName2, "PRE", false) ? "http://pre.mall.example/"
                        : "https://mall.example/";
            }
            // The agreement path is appended as a fragment to whichever host was chosen.
            String agreementUrl = url + "#/agreement";
            WebViewActivity.Companion.start(it, title, agreementUrl);
        }
    }

    public final void startQqLogin() {
        // Set before the SDK call, because onActivityResult reads it to pick the helper.
        this.loginType = 1;
        this.qqHelper.login();
    }

    public final void startWeiboLogin() {
        this.loginType = 2;
        // The value 2 sends the next activity result to the Weibo helper.
        this.weiBoHelper.authorize();
    }

    /**
     * A missing arguments bundle, or a missing "inviterCode" key, sets the inviter code to null.
     */
    public final void loadInviterCode() {
        LoginViewModel viewModel = getViewModel();
        Bundle it = getArguments();
        viewModel.setInviterCode(it != null ? it.getString("inviterCode") : null);
    }

    /**
     * Starts the home screen first, then collects the device identifiers. When the check on the
     * context passes, login is deferred to an asynchronous callback that receives the identifiers
     * and the activity; otherwise the device login runs at once with an empty last argument and
     * every stacked activity is finished.
     */
    public final void finishLogin() {
        FragmentActivity it = getActivity();
        if (it != null) {
            // The home screen is started before the device identifiers are gathered and before the
            // login activity finishes.
            WebActivity.Companion.start(it, 2, "");
            String imei = DeviceID.getUniqueID(requireContext());
            String deviceInfo = DeviceInfoProvider.INSTANCE.getDeviceInfo(requireContext());
            String androidId = DeviceID.getAndroidID(requireContext());
            // The unique id, device info and Android id are read synchronously. Only the OAID may
            // need the callback below.
            if (DeviceID.supportedOAID(requireContext())) {
                final FragmentActivity activity = it;
                DeviceID.getOAID(requireContext(), new IGetter() {
                    @Override
                    public void onOAIDGetComplete(String oaid) {
                        // On success the OAID is passed as the last identifier. The activity
                        // captured beforehand is used because this callback runs later.
                        getViewModel().collectFacilityInfo(imei, deviceInfo, androidId, oaid);
                        ActivityStack.finishAll();
                        activity.finish();
                    }

                    @Override
                    public void onOAIDGetError(Exception error) {
                        // A failed OAID lookup still finishes login, with an empty OAID, so the
                        // user is not left on this screen.
                        getViewModel().collectFacilityInfo(imei, deviceInfo, androidId, "");
                        ActivityStack.finishAll();
                        activity.finish();
                    }
                });
            } else {
                getViewModel().collectFacilityInfo(imei, deviceInfo, androidId, "");
                // Finishes every activity tracked by ActivityStack and then this one, matching the
                // callback paths.
                ActivityStack.finishAll();
                it.finish();
            }
        }
    }

    public final LoginViewModel getViewModel() {
        // The cast holds because the delegate was created for LoginViewModel in the constructor.
        return (LoginViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the binding exists and the view lifecycle owner is
        // available.
        observeState();
        bindCheckChange();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any value other than 1 sends the result to the Weibo helper. Because the constructor
        // sets 1, results before any third-party tap go to QQ.
        if (this.loginType == 1) {
            this.qqHelper.onActivityResult(requestCode, resultCode, data);
        } else {
            this.weiBoHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here. The fragment manager adds the returned root.
        this.binding = LoginBinding.inflate(inflater, container, false);
        // The fragment itself is the binding's lifecycle owner, while the LiveData observers above
        // use the view lifecycle owner.
        this.binding.setLifecycleOwner(this);
        // Gives layout expressions access to the same view model the fragment uses.
        this.binding.setViewModel(getViewModel());
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated. Without it, a recreated view would
        // register the same object twice, which EventBus rejects.
        EventBus.getDefault().unregister(this);
        clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered per view, so the QQ and Weibo event callbacks only arrive while the view
        // exists.
        EventBus.getDefault().register(this);
        // Loads the inviter code before any click can open binding or registration with it.
        loadInviterCode();
        setupListeners();
    }

    /**
     * Safe to call when the map was never created.
     */
    public void clearCachedViews() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final WeChatManager getWxHelper() {
        return this.wxHelper;
    }

    public LoginFragment() {
        final FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        // Only builds the lazy delegate here. The view model itself is created on the first
        // getViewModel call.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreProducer(ownerProducer), null);
        // Defaults to QQ routing for activity results until a third-party login sets it.
        this.loginType = 1;
    }

    public final void switchLoginMode() {
        getContext();
        // Only the value 2 switches to password mode. The value 1, or any other, switches to code
        // mode.
        if (getViewModel().getLoginType() == 2) {
            switchToPasswordMode();
        } else {
            switchToCodeMode();
        }
    }

    public final void togglePasswordVisibility() {
        EditText editText;
        TransformationMethod method;
        // When the password is visible it is masked again, otherwise it is shown as plain text.
        if (this.passwordVisible) {
            editText = this.binding.phonePassword;
            method = PasswordTransformationMethod.getInstance();
        } else {
            editText = this.binding.phonePassword;
            method = HideReturnsTransformationMethod.getInstance();
        }
        editText.setTransformationMethod(method);
        // Flipped after the transformation is applied, so the flag always describes the current
        // display.
        this.passwordVisible ^= true;
        ImageView imageView = this.binding.passEye;
        // The eye's selected state mirrors visibility, letting its drawable reflect the mode.
        imageView.setSelected(this.passwordVisible);
        AppCompatEditText appCompatEditText = this.binding.phonePassword;
        Editable text = appCompatEditText.getText();
        // Puts the caret back at the end of the text after the transformation changes.
        appCompatEditText.setSelection(text.length());
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Delegates to the no-argument constructor. The marker is ignored, as in the static
         * Companion initializer passing null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The inviter code is read back by loadInviterCode; passing null leaves the view model's
         * inviter code null.
         */
        public final LoginFragment newInstance(String inviterCode) {
            LoginFragment fragment = new LoginFragment();
            Bundle bundle = new Bundle();
            // A null inviterCode is stored as a null value, and getString then returns null in
            // loadInviterCode.
            bundle.putString("inviterCode", inviterCode);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
