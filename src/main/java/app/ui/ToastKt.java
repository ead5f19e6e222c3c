/*
 * Toast helpers for a Context or a Fragment, each with a string-resource overload and a text
 * overload. The Context overloads build and show a Toast at once. The Fragment overloads look up
 * the fragment's Context and delegate to the Context overloads, showing nothing when there is
 * none. Both $default variants put in Toast.LENGTH_SHORT for an omitted duration before they call
 * the Fragment overloads.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class ToastKt {
    public static final void showToast(Context context, int resId, int duration) {
        Intrinsics.checkNotNullParameter(context, "$this$toast");
        Toast.makeText(context, resId, duration).show();
    }

    public static final void showToast(Fragment fragment, CharSequence text, int duration) {
        Intrinsics.checkNotNullParameter(fragment, "$this$toast");
        Intrinsics.checkNotNullParameter(text, "text");
        Context context = fragment.getContext();
        // getContext returns null for a fragment that is not attached, so the call then does
        // nothing instead of failing.
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            showToast(context, text, duration);
        }
    }

    /**
     * Bit 2 of mask marks an omitted duration, which then falls back to Toast.LENGTH_SHORT.
     */
    public static void showToast$default(Fragment fragment, CharSequence text, int duration, int mask, Object handler) {
        if ((mask & 2) != 0) {
            duration = Toast.LENGTH_SHORT;
        }
        // With mask 2 and duration 5, the duration becomes LENGTH_SHORT; with mask 0 the 5 passes
        // through. handler is never read.
        showToast(fragment, text, duration);
    }

    public static final void showToast(Context context, CharSequence text, int duration) {
        Intrinsics.checkNotNullParameter(context, "$this$toast");
        Intrinsics.checkNotNullParameter(text, "text");
        Toast.makeText(context, text, duration).show();
    }

    /**
     * Same default rule as the text overload: bit 2 of mask sets duration to Toast.LENGTH_SHORT.
     */
    public static void showToast$default(Fragment fragment, int resId, int duration, int mask, Object handler) {
        if ((mask & 2) != 0) {
            duration = Toast.LENGTH_SHORT;
        }
        showToast(fragment, resId, duration);
    }

    public static final void showToast(Fragment fragment, int resId, int duration) {
        Intrinsics.checkNotNullParameter(fragment, "$this$toast");
        Context context = fragment.getContext();
        // Same rule as the text overload: no attached Context means no toast is shown.
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            showToast(context, resId, duration);
        }
    }
}
