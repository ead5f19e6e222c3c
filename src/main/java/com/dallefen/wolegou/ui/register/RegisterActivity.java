package com.dallefen.wolegou.ui.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.register.inject.RegisterActivityInjectBase;

/**
 * Register: AccountFragment (phone, SMS code, invite code, agreement; next checks the code), then
 * ProfileFragment (nickname and password; submit registers). Both share this activity's
 * RegisterViewModel, whose invite code starts as the one the login screen had.
 */
public class RegisterActivity extends RegisterActivityInjectBase {
    public static final String KEY_SESSION_KEY = "sessionKey";
    public static final Companion Companion = new Companion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start. After recreation the view model keeps the invite code and the
        // fragment manager restores the page.
        if (savedInstanceState == null) {
            RegisterViewModel viewModel = new ViewModelProvider(this).get(RegisterViewModel.class);
            // The sessionKey extra carries the inviter code passed to start(), and it may be null.
            viewModel.setInviterCode(getIntent().getStringExtra(KEY_SESSION_KEY));
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new AccountFragment())
                    .commit();
        }
    }

    /** The SMS code checked out: go on to step 2. */
    public final void showProfile() {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new ProfileFragment())
                .addToBackStack(null)
                .commit();
    }

    public static final class Companion {
        public final void start(Context context, String inviterCode) {
            Intent intent = new Intent(context, RegisterActivity.class);
            intent.putExtra(KEY_SESSION_KEY, inviterCode);
            context.startActivity(intent);
        }
    }
}
