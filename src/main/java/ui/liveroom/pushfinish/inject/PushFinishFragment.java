/*
 * Shows the totals of a finished live push. Companion.newInstance packs the room id, start time
 * and audience count into the arguments, and onCreate reads them back. The lazily created view
 * model loads a LiveTotal, and each emitted value is filled with start and end times, duration and
 * audience count before being bound to the layout. The confirm button finishes the host Activity.
 */
package ui.liveroom.pushfinish.inject;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.data.bean.LiveTotal;
import app.databinding.ItemDetailBinding;
import com.dallefen.wolegou.ui.liveroom.pushfinish.PushFinishViewModel;
import com.tencent.qcloud.tim.tuikit.live.utils.UIUtil;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Shows the summary of a finished live push.
 */
public final class PushFinishFragment extends ComponentFragment {

    public static final class Companion {

        /**
         * Only this path fills the arguments onCreate reads; a fragment made with the bare
         * constructor falls back to the defaults described on onCreate.
         */
        public final PushFinishFragment newInstance(final int roomId, final long startTime, final int audienceNumber) {
            final PushFinishFragment pushFinishFragment = new PushFinishFragment();
            final Bundle args = new Bundle();
            args.putInt(KEY_ROOM_ID, roomId);
            args.putLong(KEY_START_TIME, startTime);
            args.putInt(KEY_AUDIENCE_NUMBER, audienceNumber);
            pushFinishFragment.setArguments(args);
            return pushFinishFragment;
        }
    }

    public static final Companion Companion = new Companion();

    private static final String KEY_ROOM_ID = "KEY_ROOM_ID";
    private static final String KEY_START_TIME = "KEY_START_TIME";
    private static final String KEY_AUDIENCE_NUMBER = "KEY_AUDIENCE_NUMBER";

    // 开始时间
    public long startTime;
    /**
     * Copied from the arguments and written into each LiveTotal the view model emits.
     */
    public int audienceNumber;
    public ItemDetailBinding binding;
    /**
     * Resolved on the first getViewModel call. The producer chain yields this fragment's own
     * ViewModelStore, and the null factory producer leaves creation to
     * getDefaultViewModelProviderFactory, which ComponentFragment routes through Hilt.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PushFinishViewModel.class),
            new ViewModelStoreProducer(new FragmentProducer(this)), null);
    public HashMap viewCache;

    /**
     * Without arguments, startTime and audienceNumber stay 0 and the room id is never set on the
     * view model.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // Reading the view model here forces the lazy delegate to create it, and the room id
            // is set before loadTotal is called in onActivityCreated.
            getViewModel().setRoomId(arguments.getInt(KEY_ROOM_ID));
            startTime = arguments.getLong(KEY_START_TIME);
            audienceNumber = arguments.getInt(KEY_AUDIENCE_NUMBER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        final ItemDetailBinding binding = ItemDetailBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tapping the confirm (完成) button closes the whole host Activity; getActivity can be null once detached.
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public final void onClick(View view) {
                                                     final Activity activity = getActivity();
                                                     if (activity != null) {
                                                         activity.finish();
                                                     }
                                                 }
                                             }
        );

        // Observed with the view lifecycle, so the observer is removed when the view is destroyed.
        getViewModel().getTotal().observe(getViewLifecycleOwner(), new Observer() {
                                        @Override
                                        public final void onChanged(Object obj) {
                                            final LiveTotal liveTotal = (LiveTotal) obj;
                                            liveTotal.setStartTime(UIUtil.getDateToTime(startTime));
                                            long currentTimeMillis = System.currentTimeMillis();
                                            // The end time is the moment this emission is handled,
                                            // not when the push itself stopped.
                                            liveTotal.setEndTime(UIUtil.getDateToTime(currentTimeMillis));
                                            // Elapsed milliseconds are cut to whole seconds before
                                            // UIUtil.getSecond formats them; a start 125500 ms ago
                                            // gives 125. If startTime stayed 0, the span is
                                            // measured from the epoch.
                                            liveTotal.setTotalTime(String.valueOf(UIUtil.getSecond((currentTimeMillis - startTime) / 1000)));
                                            liveTotal.setAudienceCount(audienceNumber);
                                            // The view model's LiveTotal object is changed in
                                            // place before it is bound.
                                            binding.setItem(liveTotal);
                                        }
                                    }
        );
        // Runs on every onActivityCreated, so a recreated view requests the totals again.
        getViewModel().loadTotal();
    }

    public void clearViewCache() {
        final HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public final PushFinishViewModel getViewModel() {
        return (PushFinishViewModel) this.viewModelDelegate.getValue();
    }

}
