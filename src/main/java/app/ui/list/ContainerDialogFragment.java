/*
 * Shows the loading_dialog layout by placing the fragment's view straight into the host's decor
 * view rather than into a fragment container. onAttach records the decor view if it is a
 * ViewGroup, onStart adds the view to it, onStop removes it, and onDetach drops the reference.
 * showNow and dismiss add and remove the fragment with synchronous commits, and Companion.create
 * builds new instances.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallefen.wolegou.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows its view on top of the activity's decor view while the fragment is started.
 */
public final class ContainerDialogFragment extends Fragment {
    /**
     * Host decor view, or null before attach, after detach, or when the decor view is not a
     * ViewGroup; adding and removing do nothing while it is null.
     */
    public ViewGroup container;
    public HashMap viewCache;

    public static final Companion companion = new Companion(null);

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        Activity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "it");
            Window window = activity.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "it.window");
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "it.window.decorView");
            if (decorView instanceof ViewGroup) {
                this.container = (ViewGroup) decorView;
            }
        }
    }

    /**
     * The view is inflated detached (attachToRoot is false). Since showNow adds the fragment with
     * no container id, the view only appears once addToContainer puts it into the decor view.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.loading_dialog, container, false);
    }

    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void onDetach() {
        this.container = null;
        super.onDetach();
    }

    public void onStart() {
        super.onStart();
        // Adding on start and removing on stop keeps stop/start cycles from adding the view twice,
        // since addView throws for a view that already has a parent.
        addToContainer();
    }

    public void onStop() {
        removeFromContainer();
        super.onStop();
    }

    public final void addToContainer() {
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            viewGroup.addView(getView());
        }
    }

    /**
     * commitNow runs the removal synchronously, so if the fragment was started, onStop has taken
     * the view out of the decor view before dismiss returns.
     */
    public final void dismiss() {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "parentFragmentManager.beginTransaction()");
        transaction.remove(this);
        transaction.commitNow();
    }

    public final void removeFromContainer() {
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            viewGroup.removeView(getView());
        }
    }

    /**
     * Adds the fragment by tag only; commitNow moves it to the host's current state before
     * returning, so a started host shows the view at once.
     */
    public final void showNow(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(tag, "tag");
        FragmentTransaction transaction = manager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "manager.beginTransaction()");
        transaction.add(this, tag);
        transaction.commitNow();
    }

     /**
      * Holder for the static factory; the marker constructor only delegates to the no-argument
      * one.
      */
     public static final class Companion {
        public Companion() {
        }

         public Companion(DefaultConstructorMarker marker) {
             this();
         }

         public final ContainerDialogFragment create() {
             return new ContainerDialogFragment();
         }

    }

}
