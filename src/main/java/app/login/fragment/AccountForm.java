package app.login.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.auth.DefaultRegister;
import app.auth.RegisterInfo;
import app.common.ActivityStack;

import com.dallefen.wolegou.R;
import com.dallefen.wolegou.ui.main.WebActivity;

import kotlin.Unit;

/**
 * What the account forms (register, forgot password, binding) share: re-checking the form on each
 * edit, the submit button's enabled state, the get-code countdown and leaving for the home screen
 * once logged in.
 */
public final class AccountForm {
    private AccountForm() {
    }

    /** Runs onChange after each edit of any of the fields. */
    public static void onEdit(Runnable onChange, TextView... fields) {
        // One watcher is shared by all the fields, so an edit in any of them runs the same check.
        AccountWatcher watcher = new AccountWatcher(text -> {
            onChange.run();
            return Unit.INSTANCE;
        });
        // With no fields passed, nothing is watched and onChange never runs.
        for (TextView field : fields) {
            field.addTextChangedListener(watcher);
        }
    }

    /** Enables the button, in its enabled colour, while the form is valid. */
    public static void bindEnabled(LifecycleOwner owner, LiveData<Boolean> valid, View button) {
        valid.observe(owner, enabled -> {
            button.setEnabled(enabled);
            button.setBackgroundResource(enabled ? R.drawable.login_button_bg : R.drawable.login_button_bg_disabled);
        });
    }

    /** Counts the seconds down on the get-code text, which can be tapped again at zero. */
    public static void bindCountdown(LifecycleOwner owner, LiveData<Integer> countdown, TextView getCode) {
        countdown.observe(owner, seconds -> {
            // Clickable only at zero or below, so a negative count also restores the label.
            getCode.setClickable(seconds <= 0);
            if (seconds > 0) {
                getCode.setText(seconds + "s");
            } else {
                getCode.setText(R.string.get_code);
            }
        });
    }

    /** Once the account is logged in, opens the home screen (start type 2) and closes the screens behind it. */
    public static void openHomeOnLogin(LifecycleOwner owner, LiveData<RegisterInfo> status, Activity activity) {
        status.observe(owner, info -> {
            // Any other RegisterInfo value leaves the screen as it is.
            if (info instanceof DefaultRegister) {
                WebActivity.Companion.start(activity, 2, "");
                // Runs after start, so the new home screen is not yet created, is not in the list
                // and survives.
                ActivityStack.finishAll();
                activity.finish();
            }
        });
    }
}
