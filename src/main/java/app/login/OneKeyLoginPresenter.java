/*
 * Sets up the one-key phone number login page of PhoneNumberAuthHelper and tracks the inviter code
 * entered on it. configureAuthUi first applies the page's colours, texts and images, then calls
 * setupAuthLayout to register a custom XML layout. When the SDK creates that layout's view, its
 * delegate fills the invite field, keeps inviteCode in step with edits and wires the back and two
 * action icons to listeners that post LoginEvent objects. fillInviteCode works before or after the
 * view exists, but it writes to the field only once the field has been found.
 */
package app.login;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.dallefen.wolegou.R;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import kotlin.jvm.internal.Intrinsics;

public class OneKeyLoginPresenter {
    /**
     * Null until the SDK calls onViewCreated for the custom layout. fillInviteCode checks it to
     * decide whether a view can be written.
     */
    public AppCompatEditText inviteEditText;
    public PhoneNumberAuthHelper authHelper;
    /**
     * Current inviter code. It is written by configureAuthUi, setupAuthLayout, fillInviteCode and
     * the field's text watcher, and it becomes an empty string rather than null when the field is
     * cleared.
     */
    public String inviteCode = "";

    public OneKeyLoginPresenter(Activity activity, PhoneNumberAuthHelper authHelper) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(authHelper, "authHelper");
        activity.getApplicationContext();
        this.authHelper = authHelper;
    }

    /**
     * Requires authHelper to be non-null. The argument is captured by the delegate and placed in
     * the field when the SDK creates the view.
     */
    public final void setupAuthLayout(final String inviteCode) {
        this.inviteCode = inviteCode;
        PhoneNumberAuthHelper phoneNumberAuthHelper = this.authHelper;
        Intrinsics.checkNotNull(phoneNumberAuthHelper);
        phoneNumberAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.authsdk_view, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        OneKeyLoginPresenter oneKeyLoginPresenter = OneKeyLoginPresenter.this;
                        Intrinsics.checkNotNull(view);
                        // Cast to AppCompatEditText, so the layout's invite field must be that
                        // type or opening the page throws.
                        oneKeyLoginPresenter.setInviteEditText((AppCompatEditText) view.findViewById(R.id.inviteCode_authsdk_view));
                        EditText inviteEditText = OneKeyLoginPresenter.this.getInviteEditText();
                        Intrinsics.checkNotNull(inviteEditText);
                        // The text is set before the watcher is attached, so this initial value
                        // does not pass through afterTextChanged.
                        inviteEditText.setText(inviteCode);
                        TextView inviteEditText2 = OneKeyLoginPresenter.this.getInviteEditText();
                        Intrinsics.checkNotNull(inviteEditText2);
                        inviteEditText2.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void afterTextChanged(Editable editable) {
                                // Null or empty text stores an empty string. For example, deleting
                                // the last character leaves inviteCode empty but never null.
                                if (editable != null && editable.toString().length() > 0) {
                                    OneKeyLoginPresenter.this.setInviteCode(editable.toString());
                                } else {
                                    OneKeyLoginPresenter.this.setInviteCode("");
                                }
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                        });
                        ((ImageView) view.findViewById(R.id.back_authsdk_view)).setOnClickListener(BackClickListener.INSTANCE);
                        ((ImageView) view.findViewById(R.id.action_one_authsdk_view)).setOnClickListener(ActionOneClickListener.INSTANCE);
                        ((ImageView) view.findViewById(R.id.action_two_authsdk_view)).setOnClickListener(ActionTwoClickListener.INSTANCE);
                    }
                }).build());
    }

    public final AppCompatEditText getInviteEditText() {
        return this.inviteEditText;
    }

    public final String getInviteCode() {
        return this.inviteCode;
    }

    public final void setInviteEditText(AppCompatEditText appCompatEditText) {
        this.inviteEditText = appCompatEditText;
    }

    // Stores the code, and shows it in the field once the auth page has built it
    public final void fillInviteCode(String inviteCode) {
        // A null code is rejected here with Kotlin's null-parameter exception.
        Intrinsics.checkNotNullParameter(inviteCode, "inviteCode");
        this.inviteCode = inviteCode;
        AppCompatEditText appCompatEditText = this.inviteEditText;
        if (appCompatEditText != null) {
            Intrinsics.checkNotNull(appCompatEditText);
            appCompatEditText.setText(inviteCode);
        }
    }

    public final void setInviteCode(String inviteCode) {
        Intrinsics.checkNotNullParameter(inviteCode, "<set-?>");
        this.inviteCode = inviteCode;
    }

    /**
     * Applies the SDK UI config and then adds the custom layout through setupAuthLayout, storing
     * the code first. The code must be non-null.
     */
    public final void configureAuthUi(String inviteCode) {
        Intrinsics.checkNotNullParameter(inviteCode, "inviteCode");
        this.inviteCode = inviteCode;
        PhoneNumberAuthHelper phoneNumberAuthHelper = this.authHelper;
        Intrinsics.checkNotNull(phoneNumberAuthHelper);
        // Image values here are resource names, and colours are ARGB ints. The navigation title,
        // the privacy label and link, and the switch-account text are what the SDK shows on the
        // page.
        phoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder().setLightColor(true).setNavColor(Color.WHITE).setNavText("本机号码登录").setNavReturnImgPath("ic_back_app").setNavTextColor(Color.parseColor("#333333")).setNavTextSizeDp(16).setAppPrivacyOne("服务协议", "https://shop.example/#/agreement").setAppPrivacyColor(Color.parseColor("#CAC8D0"), Color.parseColor("#333333")).setLogoImgPath("ic_one_login").setNumberColor(Color.BLACK).setNumberSizeDp(22).setLogBtnBackgroundPath("one_login_bg").setLogBtnTextSizeDp(15).setSwitchAccTextColor(Color.parseColor("#333333")).setSwitchAccTextSizeDp(15).setSwitchAccText("其他手机号码登录").setCheckedImgPath("one_login_select").create());
        setupAuthLayout(inviteCode);
    }
}
