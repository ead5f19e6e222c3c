package com.dallefen.wolegou.ui.forgetpassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.forgetpassword.di.ForgetPasswordActivityBase;

/**
 * Forgot password: ForgetPasswordFragment (phone, send the code), then ForgetPasswordNextFragment
 * (code, new password twice, submit). Both share this activity's ForgetPasswordViewModel.
 */
public class ForgetPasswordActivity extends ForgetPasswordActivityBase {
    public static final Companion Companion = new Companion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start. After recreation the fragment manager restores whichever page was
        // showing, and the activity's view model still holds the phone.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ForgetPasswordFragment())
                    .commit();
        }
    }

    /** The code has been sent: go on to the form. */
    public final void showNext() {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new ForgetPasswordNextFragment())
                .addToBackStack(null)
                .commit();
    }

    public static final class Companion {
        public final void start(Context context) {
            context.startActivity(new Intent(context, ForgetPasswordActivity.class));
        }
    }
}
