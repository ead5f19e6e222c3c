/*
 * Companion.start packs the type, third-party id and invite code into intent extras, and onCreate
 * reads them back to build the BindingFragment that fills the whole content area.
 */
package com.dallefen.wolegou.ui.binding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.binding.inject.HiltBindingActivity;

/**
 * Binds a phone number to a third-party account that has none yet (QQ = 1, WeChat = 2, Weibo = 7):
 * hosts BindingFragment with the type, the third-party id and the invite code.
 */
public class BindingActivity extends HiltBindingActivity {
    public static final String KEY_TYPE = "type";
    public static final String KEY_ID = "id";
    public static final String KEY_SESSION_KEY = "sessionKey";
    /**
     * Callers reach start through this static instance, as BindingActivity.Companion.start(...).
     */
    public static final Companion Companion = new Companion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh create: after recreation the fragment manager restores the fragment with
        // its arguments, so replacing it here would discard that restored fragment.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A missing type extra becomes -1; id and invite code may be null, and BindingFragment
            // turns a null id into an empty string.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, BindingFragment.newInstance(intent.getIntExtra(KEY_TYPE, -1),
                            intent.getStringExtra(KEY_ID), intent.getStringExtra(KEY_SESSION_KEY)))
                    .commit();
        }
    }

    public static final class Companion {
        public final void start(Context context, int type, String id, String inviterCode) {
            Intent intent = new Intent(context, BindingActivity.class);
            intent.putExtra(KEY_TYPE, type);
            intent.putExtra(KEY_ID, id);
            // The invite code travels under the "sessionKey" key, the same key BindingFragment
            // reads it from.
            intent.putExtra(KEY_SESSION_KEY, inviterCode);
            context.startActivity(intent);
        }
    }
}
