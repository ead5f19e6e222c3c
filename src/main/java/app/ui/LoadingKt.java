package app.ui;

import androidx.fragment.app.Fragment;

import app.member.core.widget.dialog.LoadingDialog;

import f.o.d.l_2;

import l.v.d.j_2;

public final class LoadingKt {
    /**
     * Dismisses the dialog found under the "LoadingDialog" tag, if there is one; does nothing when
     * none is shown.
     */
    public static final synchronized void hideLoading(f.b.k.d_2 activity) {
        synchronized (LoadingKt.class) {
            j_2.e(activity, "$this$hintLoading");
            l_2 supportFragmentManager = activity.getSupportFragmentManager();
            Fragment fragment = supportFragmentManager.X("LoadingDialog");
            if (fragment instanceof LoadingDialog) {
                ((LoadingDialog) fragment).dismiss();
            }
        }
    }

    /**
     * Shows at most one loading dialog: the tag lookup skips creation when one is already
     * attached, and the class lock keeps concurrent callers from both adding one.
     */
    public static final synchronized void showLoading(f.b.k.d_2 activity) {
        synchronized (LoadingKt.class) {
            j_2.e(activity, "$this$showLoading");
            l_2 supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager.X("LoadingDialog") == null) {
                LoadingDialog dialog = LoadingDialog.Companion.newInstance();
                l_2 supportFragmentManager2 = activity.getSupportFragmentManager();
                j_2.d(supportFragmentManager2, "supportFragmentManager");
                // showNow attaches at once, so the next lookup by tag already finds this dialog.
                dialog.showNow(supportFragmentManager2, "LoadingDialog");
            }
        }
    }
}
