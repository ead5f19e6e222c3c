/*
 * Anchor-side live screen that wires the shared live room to the camera preview, beauty panel,
 * chat list, danmaku and goods dialog, and receives room events as the room's delegate. Startup
 * runs onCreate, which puts room id and title into the model, then onCreateView, which sets the
 * binding, then onActivityCreated, which clears the live flag, builds views in a fixed order and
 * starts observing model data. Going live passes through LivePreviewListener, CreateRoomAction and
 * CreateRoomCallback and ends in onCreateRoomSuccess, which starts publishing and audience
 * polling. The model's live flag decides whether exiting asks for confirmation, and destroyRoom
 * clears it.
 */
package app.liveroom.anchor;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dallefen.wolegou.R;
import com.google.gson.Gson;
import com.dallefen.wolegou.ui.liveroom.anchor.LiveRoomAnchorModel;
import com.tencent.liteav.demo.beauty.utils.BeautyUtils;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.qcloud.tim.tuikit.live.component.common.CircleImageView;
import com.tencent.qcloud.tim.tuikit.live.component.danmaku.DanmakuManager;
import com.tencent.qcloud.tim.tuikit.live.component.input.InputTextMsgDialog;
import com.tencent.qcloud.tim.tuikit.live.component.message.ChatEntity;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoom;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDef;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDelegate;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.widget.ExitConfirmDialog;
import com.tencent.qcloud.tim.tuikit.live.utils.PermissionUtils;

import app.data.bean.Goods;
import app.databinding.GoodsItemBinding2;
import app.databinding.LiveRoomBinding;
import app.ui.ToastKt;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.TuplesKt;
import androidx.core.os.BundleKt;

import ui.liveroom.pushfinish.inject.PushFinishFragment;

import java.util.HashMap;
import java.util.List;

/**
 * Fields set during the lifecycle (binding, liveRoom, beautyPanel, danmakuManager) stay null until
 * then; every read goes through a check that throws an uninitialized-property exception instead of
 * returning null.
 */
public final class LiveRoomAnchorFragment extends LiveRoomAnchorFragmentBase implements TRTCLiveRoomDelegate {
    private static final String KEY_ROOM_ID = "KEY_ROOM_ID";
    private static final String KEY_ROOM_NAME = "KEY_ROOM_NAME";
    /**
     * A single poller instance is reused for every posting, so removeCallbacks in onDestroy can
     * cancel a pending run by identity.
     */
    public final AudienceListPoller audienceListPoller = new AudienceListPoller(this);
    /**
     * Main-looper handler; the first audience poll and every retry are posted here with a 2000 ms
     * delay.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The model is created on first access and kept in this fragment's own ViewModelStore, so it
     * lives as long as the fragment, not as long as the activity.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(LiveRoomAnchorModel.class), new ViewModelStoreProducer(new FragmentOwnerProducer(this)), null);
    // Goods dialog; putting an item up is broadcast to the room as custom message 18.
    public final Lazy goodsDialog = LazyKt.lazy(new Function0<AnchorGoodsDialogFragment>() {
        @Override
        public final AnchorGoodsDialogFragment invoke() {
            // Built once, on the first getGoodsDialog call, for the room id the model holds at
            // that moment.
            AnchorGoodsDialogFragment dialog = AnchorGoodsDialogFragment.Companion.newInstance(getViewModelOf(LiveRoomAnchorFragment.this).getRoomId());
            dialog.setItemUpListener(new Function1() {
                public final void onItemUp(Goods it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The item is serialized with gson, so gson must be set before any item goes
                    // up, or getGson throws.
                    String data = LiveRoomAnchorFragment.this.getGson().toJson(it);
                    getLiveRoomOf(LiveRoomAnchorFragment.this).sendRoomCustomMsg(String.valueOf(18), data, AnchorGoodsLogCallback.INSTANCE);
                    getViewModelOf(LiveRoomAnchorFragment.this).itemUp(it);
                }

                @Override
                public Object invoke(Object goods) {
                    onItemUp((Goods) goods);
                    return Unit.INSTANCE;
                }
            });
            return dialog;
        }
    });
    /**
     * Emptied in onDestroyView; clearing is skipped while it is null.
     */
    public HashMap viewCache;
    public BeautyPanel beautyPanel;
    public LiveRoomBinding binding;
    /**
     * Factory that builds instances carrying room id and room name as arguments.
     */
    public static final Factory Companion = new Factory(null);
    public DanmakuManager danmakuManager;
    /**
     * Wall-clock time at which room creation succeeded, handed to the finish screen; it stays 0 if
     * the room never went live.
     */
    public long liveStartTimeMills;
    public TRTCLiveRoom liveRoom;
    /**
     * Read only through getGson, which throws while this is null.
     */
    public Gson gson;

    // Static accessors used by the helper classes of this package.
    public static final void onAudienceListLoaded(LiveRoomAnchorFragment fragment, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list) {
        fragment.addAudienceListLayout(list);
    }

    /**
     * Used by CreateRoomCallback after creation fails, followed by finishRoomOf.
     */
    public static final void destroyRoomOf(LiveRoomAnchorFragment fragment) {
        fragment.destroyRoom();
    }

    public static final void finishRoomOf(LiveRoomAnchorFragment fragment) {
        fragment.finishRoom();
    }

    public static final BeautyPanel getBeautyPanelOf(LiveRoomAnchorFragment fragment) {
        // Same throw-on-null pattern as every other lateinit-style accessor here: early access
        // fails at once instead of passing null on.
        BeautyPanel panel = fragment.beautyPanel;
        if (panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("beautyPanel");
        }
        return panel;
    }

    public static final LiveRoomBinding getBindingOf(LiveRoomAnchorFragment fragment) {
        LiveRoomBinding liveRoomBinding = fragment.binding;
        if (liveRoomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return liveRoomBinding;
    }

    public static final DanmakuManager getDanmakuManagerOf(LiveRoomAnchorFragment fragment) {
        DanmakuManager manager = fragment.danmakuManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("danmakuManager");
        }
        return manager;
    }

    public static final AnchorGoodsDialogFragment getGoodsDialogOf(LiveRoomAnchorFragment fragment) {
        return fragment.getGoodsDialog();
    }

    public static final Handler getMainHandlerOf(LiveRoomAnchorFragment fragment) {
        return fragment.mainHandler;
    }

    public static final TRTCLiveRoom getLiveRoomOf(LiveRoomAnchorFragment fragment) {
        TRTCLiveRoom tRTCLiveRoom = fragment.liveRoom;
        if (tRTCLiveRoom == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveRoom");
        }
        return tRTCLiveRoom;
    }

    public static final LiveRoomAnchorModel getViewModelOf(LiveRoomAnchorFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void onCreateRoomSuccessOf(LiveRoomAnchorFragment fragment, int audioQuality) {
        fragment.onCreateRoomSuccess(audioQuality);
    }

    public static final void preExitRoomOf(LiveRoomAnchorFragment fragment) {
        fragment.preExitRoom();
    }

    public static final void showPublishFinishDetailsDialogOf(LiveRoomAnchorFragment fragment) {
        fragment.showPublishFinishDetailsDialog();
    }

    public static final void updateIMMessageListOf(LiveRoomAnchorFragment fragment, ChatEntity entity) {
        fragment.updateIMMessageList(entity);
    }

    /**
     * Single-user overload, used when one viewer enters.
     */
    public final void addAudienceListLayout(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        LiveRoomBinding liveRoomBinding = this.binding;
        if (liveRoomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        liveRoomBinding.topBar.addAudienceListUser(userInfo);
    }

    /**
     * List overload, used with the polled audience list.
     */
    public final void addAudienceListLayout(List<TRTCLiveRoomDef.TRTCLiveUserInfo> list) {
        LiveRoomBinding liveRoomBinding = this.binding;
        if (liveRoomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        liveRoomBinding.topBar.addAudienceListUser(list);
    }

    /**
     * Used both on normal exit and after room creation fails. It clears the live flag first, so
     * preExitRoom no longer asks for confirmation afterwards.
     */
    public final void destroyRoom() {
        getViewModel().setLive(false);
        BeautyPanel panel = this.beautyPanel;
        if (panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("beautyPanel");
        }
        // Beauty settings are cleared and the camera preview is stopped before the room is
        // destroyed; the destroy result is only logged.
        panel.clear();
        TRTCLiveRoom tRTCLiveRoom = this.liveRoom;
        if (tRTCLiveRoom == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveRoom");
        }
        tRTCLiveRoom.stopCameraPreview();
        TRTCLiveRoom tRTCLiveRoom2 = this.liveRoom;
        if (tRTCLiveRoom2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveRoom");
        }
        tRTCLiveRoom2.destroyRoom(DestroyRoomCallback.instance);
    }

    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Leaves the screen without destroying the room: it clears beauty, stops the preview and
     * triggers the activity's back handling, which does nothing while the fragment is detached and
     * getActivity returns null.
     */
    public final void finishRoom() {
        BeautyPanel panel = this.beautyPanel;
        if (panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("beautyPanel");
        }
        panel.clear();
        TRTCLiveRoom tRTCLiveRoom = this.liveRoom;
        if (tRTCLiveRoom == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveRoom");
        }
        tRTCLiveRoom.stopCameraPreview();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Each call builds a new button; initRightButtons calls it once.
     */
    public final CircleImageView getBeautyButton() {
        CircleImageView imageView = new CircleImageView(getContext());
        imageView.setImageResource(R.drawable.live_ic_beauty);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Showing the panel fires its show listener, which hides the bar matching the
                // current live state.
                getBeautyPanelOf(LiveRoomAnchorFragment.this).show();
            }
        });
        return imageView;
    }

    public final CircleImageView getExitRoomButton() {
        CircleImageView imageView = new CircleImageView(getContext());
        imageView.setImageResource(R.drawable.live_ic_exit);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                preExitRoomOf(LiveRoomAnchorFragment.this);
            }
        });
        return imageView;
    }

    public final Gson getGson() {
        Gson gson = this.gson;
        if (gson == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gson");
        }
        return gson;
    }

    public final LiveRoomAnchorModel getViewModel() {
        return (LiveRoomAnchorModel) this.viewModel.getValue();
    }

    /**
     * A danmu appears twice: as a chat line and floating over the video, with the sender's avatar
     * and name.
     */
    public final void handleDanmuMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String message) {
        handleTextMsg(userInfo, message);
        DanmakuManager manager = this.danmakuManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("danmakuManager");
        }
        manager.addDanmu(userInfo.avatarUrl, userInfo.userName, message);
    }

    public final void handlePraiseMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        ChatEntity entity = new ChatEntity();
        entity.setSenderName(getString(R.string.live_notification));
        // Falls back to the user id when the name is empty; for example, name "" and id "u1" gives
        // the like text for "u1".
        entity.setContent(TextUtils.isEmpty(userInfo.userName) ? getString(R.string.live_user_click_like, userInfo.userId) : getString(R.string.live_user_click_like, userInfo.userName));
        LiveRoomBinding liveRoomBinding = this.binding;
        if (liveRoomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Each like also plays one heart animation before the notice is added with type 1, the
        // same type as the join notice.
        liveRoomBinding.heartLayout.addFavor();
        entity.setType(1);
        updateIMMessageList(entity);
    }

    public final void handleTextMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String message) {
        ChatEntity entity = new ChatEntity();
        // Same fallback: the sender is shown by id when the name is empty.
        entity.setSenderName(TextUtils.isEmpty(userInfo.userName) ? userInfo.userId : userInfo.userName);
        entity.setContent(message);
        entity.setType(0);
        updateIMMessageList(entity);
    }

    /**
     * Needs an attached activity and liveRoom already set; when getActivity returns null, panel
     * stays null and checkNotNull throws.
     */
    public final void initBeauty() {
        BeautyPanel panel;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            panel = new BeautyPanel(activity);
            panel.setBeautyInfo(BeautyUtils.createBeautyInfo(BeautyUtils.readAssetsFile("live_beauty_data.json")));
            TRTCLiveRoom tRTCLiveRoom = this.liveRoom;
            if (tRTCLiveRoom == null) {
                Intrinsics.throwUninitializedPropertyAccessException("liveRoom");
            }
            panel.setBeautyManager(tRTCLiveRoom.getBeautyManager());
            // Starts on filter index 1 and beauty index 0.
            panel.setCurrentFilterIndex(1);
            panel.setCurrentBeautyIndex(0);
            panel.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override // android.content.DialogInterface.OnDismissListener
                public final void onDismiss(DialogInterface dialogInterface) {
                    // While live, the bottom bar group is hidden or restored;
                    // before going live, the preview layout's bottom view is toggled instead.
                    if (getViewModelOf(LiveRoomAnchorFragment.this).isLive()) {
                        Group group = getBindingOf(LiveRoomAnchorFragment.this).bottomGroup;
                        Intrinsics.checkNotNullExpressionValue(group, "binding.bottomGroup");
                        group.setVisibility(View.VISIBLE);
                        return;
                    }
                    getBindingOf(LiveRoomAnchorFragment.this).previewLayout.setBottomViewVisibility(View.VISIBLE);
                }
            });
            panel.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override // android.content.DialogInterface.OnShowListener
                public final void onShow(DialogInterface dialogInterface) {
                    // Mirrors onDismiss: it hides exactly what onDismiss restores, choosing by the
                    // live flag at the moment the panel shows.
                    if (getViewModelOf(LiveRoomAnchorFragment.this).isLive()) {
                        Group group = getBindingOf(LiveRoomAnchorFragment.this).bottomGroup;
                        Intrinsics.checkNotNullExpressionValue(group, "binding.bottomGroup");
                        group.setVisibility(View.GONE);
                        return;
                    }
                    getBindingOf(LiveRoomAnchorFragment.this).previewLayout.setBottomViewVisibility(View.GONE);
                }
            });
        } else {
            panel = null;
        }
        Intrinsics.checkNotNull(panel);
        this.beautyPanel = panel;
    }

    /**
     * Must run after initView, because both observers write into the binding.
     */
    public final void initData() {
        observeLiveData();
        LiveRoomAnchorModel viewModel = getViewModel();
        LiveData<TRTCLiveRoomDef.LiveAnchorInfo> anchorInfo = viewModel.getAnchorInfo();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        anchorInfo.observe(viewLifecycleOwner, new Observer<TRTCLiveRoomDef.LiveAnchorInfo>() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(TRTCLiveRoomDef.LiveAnchorInfo info) {
                getBindingOf(LiveRoomAnchorFragment.this).topBar.setAnchorInfo(info);
                // The anchor's own top bar is always marked as followed.
                getBindingOf(LiveRoomAnchorFragment.this).topBar.setHasFollowed(true);
            }
        });
        // The observer above is attached first, so the info this fetch loads reaches the top bar.
        getViewModel().fetchAnchorInfo();
    }

    public final void initDanmaku() {
        // Needs binding, so it can only run after onCreateView.
        this.danmakuManager = new DanmakuManager(requireContext());
        DanmakuManager manager = this.danmakuManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("danmakuManager");
        }
        LiveRoomBinding liveRoomBinding = this.binding;
        if (liveRoomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        manager.setDanmakuView(liveRoomBinding.danmakuView);
    }

    public final void initLiveRoom() {
        // The shared room returned here takes this fragment as its delegate, so room events arrive
        // in the on... methods below until onDestroy clears the delegate.
        TRTCLiveRoom tRTCLiveRoom = TRTCLiveRoom.sharedInstance(requireContext());
        tRTCLiveRoom.setDelegate(this);
        Intrinsics.checkNotNullExpressionValue(tRTCLiveRoom, "TRTCLiveRoom.sharedInsta\u2026AnchorFragment)\n        }");
        this.liveRoom = tRTCLiveRoom;
    }

    public final void initPreviewCallback() {
        LiveRoomBinding liveRoomBinding = this.binding;
        if (liveRoomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        liveRoomBinding.previewLayout.setPreviewCallback(new LivePreviewListener(this));
    }

    /**
     * Sets up chat input and the right-hand button row; it needs binding and, for the buttons,
     * liveRoom.
     */
    public final void initRightButtons() {
        LiveRoomBinding liveRoomBinding = this.binding;
        if (liveRoomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        liveRoomBinding.bottomBar.setOnTextSendListener(new InputTextMsgDialog.OnTextSendDelegate() {
            @Override // com.tencent.qcloud.tim.tuikit.live.component.input.InputTextMsgDialog.OnTextSendDelegate
            public final void onTextSend(String message, boolean isDanmu) {
                ChatEntity entity = new ChatEntity();
                entity.setSenderName(getString(R.string.live_message_me));
                entity.setContent(message);
                entity.setType(0);
                updateIMMessageListOf(LiveRoomAnchorFragment.this, entity);
                // A danmu goes out as custom command 5 with its result ignored, the same command
                // onRecvRoomCustomMsg treats as danmu; it floats locally only if anchor info has
                // loaded.
                if (isDanmu) {
                    TRTCLiveRoomDef.LiveAnchorInfo info = getViewModelOf(LiveRoomAnchorFragment.this).getAnchorInfo().getValue();
                    if (info != null) {
                        getDanmakuManagerOf(LiveRoomAnchorFragment.this).addDanmu(info.avatarUrl, info.userName, message);
                    }
                    getLiveRoomOf(LiveRoomAnchorFragment.this).sendRoomCustomMsg(String.valueOf(5), message, EmptyActionCallback.instance);
                    return;
                }
                // Plain text goes through the room text channel, and only a failure is reported,
                // by toast.
                getLiveRoomOf(LiveRoomAnchorFragment.this).sendRoomTextMsg(message, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override // com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomCallback.ActionCallback
                    public final void onCallback(int code, String msg) {
                        if (code != 0) {
                            ToastKt.showToast$default(LiveRoomAnchorFragment.this, R.string.live_message_send_fail, 0, 2, null);
                        }
                    }
                });
            }
        });
        LiveRoomBinding liveRoomBinding2 = this.binding;
        if (liveRoomBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Bar order: shopping bag, beauty, switch camera, exit.
        liveRoomBinding2.bottomBar.setRightButtonsLayout(CollectionsKt.listOf(new CircleImageView[]{createShoppingBagButton(), getBeautyButton(), createSwitchCameraButton(), getExitRoomButton()}));
    }

    /**
     * With destroyFirst true, the room is torn down before the dialog shows and the positive
     * button only opens the finish screen. With false, nothing changes until the positive button
     * destroys the room and opens the finish screen, and the negative button just dismisses. Not
     * cancelable, so one of the buttons must be chosen.
     */
    public final void showExitConfirm(String message, boolean destroyFirst) {
        final ExitConfirmDialog confirmDialog = new ExitConfirmDialog();
        confirmDialog.setCancelable(false);
        confirmDialog.setMessage(message);
        if (confirmDialog.isAdded()) {
            confirmDialog.dismiss();
            return;
        }
        if (destroyFirst) {
            destroyRoom();
            confirmDialog.setPositiveClickListener(new ExitConfirmDialog.PositiveClickListener() {
                @Override
                public final void onClick() {
                    confirmDialog.dismiss();
                    showPublishFinishDetailsDialogOf(LiveRoomAnchorFragment.this);
                }
            });
        } else {
            confirmDialog.setPositiveClickListener(new ExitConfirmDialog.PositiveClickListener() {
                @Override
                public final void onClick() {
                    confirmDialog.dismiss();
                    destroyRoomOf(LiveRoomAnchorFragment.this);
                    showPublishFinishDetailsDialogOf(LiveRoomAnchorFragment.this);
                }
            });
            confirmDialog.setNegativeClickListener(new DismissOnNegativeClick(confirmDialog));
        }
        confirmDialog.show(getParentFragmentManager(), "ExitConfirmDialog");
    }

    /**
     * Makes the video container visible and starts the camera preview into it; the null callback
     * leaves the preview result unobserved.
     */
    public final void startPreview() {
        LiveRoomBinding liveRoomBinding = this.binding;
        if (liveRoomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        FrameLayout frameLayout = liveRoomBinding.videoView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.videoView");
        frameLayout.setVisibility(View.VISIBLE);
        TRTCLiveRoom tRTCLiveRoom = this.liveRoom;
        if (tRTCLiveRoom == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveRoom");
        }
        LiveRoomBinding liveRoomBinding2 = this.binding;
        if (liveRoomBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        tRTCLiveRoom.startCameraPreview(true, liveRoomBinding2.videoView, null);
    }

    public final CircleImageView createSwitchCameraButton() {
        CircleImageView imageView = new CircleImageView(getContext());
        imageView.setImageResource(R.drawable.live_ic_switch_camera);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                getLiveRoomOf(LiveRoomAnchorFragment.this).switchCamera();
            }
        });
        return imageView;
    }

    public final void updateIMMessageList(ChatEntity body) {
        LiveRoomBinding liveRoomBinding = this.binding;
        if (liveRoomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        liveRoomBinding.chatLayout.addMessageToList(body);
    }

    public final void updateTopAudienceInfo() {
        // The first poll runs 2000 ms after going live; AudienceListCallback posts the same poller
        // again on each failure.
        this.mainHandler.postDelayed(this.audienceListPoller, 2000L);
    }

    /**
     * Called on going live: refreshes anchor info and schedules the audience poll.
     */
    public final void updateTopToolBar() {
        getViewModel().fetchAnchorInfo();
        updateTopAudienceInfo();
    }

    public final AnchorGoodsDialogFragment getGoodsDialog() {
        return (AnchorGoodsDialogFragment) this.goodsDialog.getValue();
    }

    /**
     * Order matters: liveRoom must exist before initBeauty reads its beauty manager and before
     * startPreview; binding from onCreateView is needed by danmaku, buttons, preview callback and
     * preview.
     */
    public final void initView() {
        initLiveRoom();
        initBeauty();
        initDanmaku();
        initRightButtons();
        initPreviewCallback();
        startPreview();
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getViewModel().setLive(false);
        initView();
        initData();
        PermissionUtils.checkLivePermission(getActivity());
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments the model's room id and title stay as they were; with arguments, a
        // missing id reads as 0 from getInt and a missing name becomes an empty string.
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            getViewModel().setRoomId(arguments.getInt(KEY_ROOM_ID));
            LiveRoomAnchorModel viewModel = getViewModel();
            String roomName = arguments.getString(KEY_ROOM_NAME);
            if (roomName == null) {
                roomName = "";
            }
            viewModel.setTitle(roomName);
        }
    }

    /**
     * Both observers are tied to the view lifecycle, so they stop with the view.
     */
    public final void observeLiveData() {
        LiveRoomAnchorModel viewModel = getViewModel();
        LiveData<Boolean> livingState = viewModel.getLivingState();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        livingState.observe(viewLifecycleOwner, new Observer<Boolean>() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Boolean isLiving) {
                ViewDataBinding viewDataBinding = getBindingOf(LiveRoomAnchorFragment.this).upGoods;
                Intrinsics.checkNotNullExpressionValue(viewDataBinding, "binding.upGoods");
                View root = viewDataBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.upGoods.root");
                // The up-goods card is visible only while live.
                root.setVisibility(isLiving ? View.VISIBLE : View.GONE);
            }
        });
        LiveRoomAnchorModel viewModel2 = getViewModel();
        LiveData<Goods> goodsLiveData = viewModel2.getGoodsLiveData();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        goodsLiveData.observe(viewLifecycleOwner2, new Observer<Goods>() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Goods newData) {
                GoodsItemBinding2 goodsItem = getBindingOf(LiveRoomAnchorFragment.this).upGoods;
                Intrinsics.checkNotNullExpressionValue(goodsItem, "binding.upGoods");
                goodsItem.setItem(newData);
                ImageView shoppingCart = getBindingOf(LiveRoomAnchorFragment.this).upGoods.shoppingCart;
                Intrinsics.checkNotNullExpressionValue(shoppingCart, "binding.upGoods.shoppingCart");
                // The cart icon inside the card is hidden again for every new item.
                shoppingCart.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onAnchorCancelRequestRoomPK(String userId) {
    }

    @Override
    public void onAnchorEnter(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
    }

    @Override
    public void onAnchorExit(String userId) {
    }

    @Override
    public void onAnchorRequestRoomPKTimeout(String userId) {
    }

    @Override
    public void onAudienceCancelRequestJoinAnchor(String userId) {
    }

    @Override
    public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        // viewerCount follows the current viewers: +1 on enter, -1 on exit. total only grows and is
        // passed to the finish screen.
        getViewModel().setViewerCount(getViewModel().getViewerCount() + 1);
        getViewModel().setTotal(getViewModel().getTotal() + 1);
        ChatEntity entity = new ChatEntity();
        entity.setSenderName(getString(R.string.live_notification));
        // Falls back to the user id when the name is empty.
        entity.setContent(userInfo.userName.length() == 0 ? getString(R.string.live_user_join_live, userInfo.userId) : getString(R.string.live_user_join_live, userInfo.userName));
        entity.setType(1);
        updateIMMessageList(entity);
        addAudienceListLayout(userInfo);
    }

    @Override
    public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        // Only the current count drops and total is unchanged; for example, one viewer who enters,
        // leaves and enters again leaves viewerCount at 1 and total at 2.
        getViewModel().setViewerCount(getViewModel().getViewerCount() - 1);
        ChatEntity entity = new ChatEntity();
        entity.setSenderName(getString(R.string.live_notification));
        entity.setContent(userInfo.userName.length() == 0 ? getString(R.string.live_user_quit_live, userInfo.userId) : getString(R.string.live_user_quit_live, userInfo.userName));
        // Type 2 marks a quit notice, set apart from the join notice's type 1.
        entity.setType(2);
        updateIMMessageList(entity);
        removeAudienceListLayout(userInfo);
    }

    @Override
    public void onAudienceRequestJoinAnchorTimeout(String userId) {
    }

    /**
     * Runs once room creation succeeded. It records the start time, swaps the preview UI for the
     * live UI, starts the anchor refresh and audience polling, sets audio quality before
     * publishing, then loads goods.
     */
    public final void onCreateRoomSuccess(int audioQuality) {
        this.liveStartTimeMills = System.currentTimeMillis();
        LiveRoomBinding liveRoomBinding = this.binding;
        if (liveRoomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ViewGroup viewGroup = liveRoomBinding.previewLayout;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.previewLayout");
        viewGroup.setVisibility(View.GONE);
        LiveRoomBinding liveRoomBinding2 = this.binding;
        if (liveRoomBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        Group group = liveRoomBinding2.afterGroup;
        Intrinsics.checkNotNullExpressionValue(group, "binding.afterGroup");
        group.setVisibility(View.VISIBLE);
        LiveRoomBinding liveRoomBinding3 = this.binding;
        if (liveRoomBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        Group bottomGroup = liveRoomBinding3.bottomGroup;
        Intrinsics.checkNotNullExpressionValue(bottomGroup, "binding.bottomGroup");
        bottomGroup.setVisibility(View.VISIBLE);
        // Polling starts here whether or not publishing later succeeds.
        updateTopToolBar();
        TRTCLiveRoom tRTCLiveRoom = this.liveRoom;
        if (tRTCLiveRoom == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveRoom");
        }
        // Set before startPublish is called, so the quality is in place when publishing begins.
        tRTCLiveRoom.setAudioQuality(audioQuality);
        TRTCLiveRoom tRTCLiveRoom2 = this.liveRoom;
        if (tRTCLiveRoom2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveRoom");
        }
        tRTCLiveRoom2.startPublish("", new TRTCLiveRoomCallback.ActionCallback() {
            @Override // com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomCallback.ActionCallback
            public final void onCallback(int code, String msg) {
                if (code == 0) {
                    // The model timestamp is set only on successful publishing; a failure is
                    // toasted and logged while the room stays up.
                    getViewModelOf(LiveRoomAnchorFragment.this).setTimestamp(System.currentTimeMillis());
                } else {
                    ToastKt.showToast$default(LiveRoomAnchorFragment.this, "start publish failed:" + msg, 0, 2, null);
                    timber.log.Timber.d("start publish failed:" + msg);
                }
            }
        });
        getViewModel().fetchGoods();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LiveRoomBinding inflate = LiveRoomBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LiveRoomAnchorFragmentBi\u2026flater, container, false)");
        // Data-binding observers follow the view lifecycle rather than the fragment's.
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        View view = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onDebugLog(String message) {
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        this.mainHandler.removeCallbacks(this.audienceListPoller);
        destroyRoom();
        // The shared room outlives this screen: it stops calling back here.
        TRTCLiveRoom.sharedInstance(requireContext()).setDelegate(null);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onError(int code, String message) {
        timber.log.Timber.d("onError: " + code + " " + message);
    }

    @Override
    public void onKickoutJoinAnchor() {
    }

    @Override
    public void onQuitRoomPK() {
    }

    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        // cmd must be a decimal integer, since parseInt throws NumberFormatException otherwise. 4
        // counts a like and shows it, 5 is a danmu, and every other number is ignored.
        int command = Integer.parseInt(cmd);
        if (command != 4) {
            if (command == 5) {
                handleDanmuMsg(userInfo, message);
                return;
            }
            return;
        }
        // Counts the likes received.
        getViewModel().setLikeCount(getViewModel().getLikeCount() + 1);
        handlePraiseMsg(userInfo);
    }

    @Override
    public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        handleTextMsg(userInfo, message);
    }

    @Override
    public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason) {
    }

    @Override
    public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
    }

    @Override
    public void onRoomDestroy(String roomId) {
    }

    @Override
    public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
        timber.log.Timber.d("onRoomInfoChange: " + roomInfo);
    }

    @Override
    public void onWarning(int code, String message) {
    }

    public final void preExitRoom() {
        // live is true only between room creation succeeding and destroyRoom.
        if (getViewModel().isLive()) {
            // While live, exiting needs confirmation, and the room is destroyed only when the
            // positive button is pressed.
            showExitConfirm("\u5f53\u524d\u6b63\u5728\u76f4\u64ad\uff0c\u662f\u5426\u9000\u51fa\u76f4\u64ad\uff1f", false);
        } else {
            // Not live: leave at once, since no room is running.
            finishRoom();
        }
    }

    public final void removeAudienceListLayout(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        LiveRoomBinding liveRoomBinding = this.binding;
        if (liveRoomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        liveRoomBinding.topBar.removeAudienceUser(userInfo);
    }

    public final CircleImageView createShoppingBagButton() {
        CircleImageView imageView = new CircleImageView(getContext());
        imageView.setImageResource(com.tencent.qcloud.tim.tuikit.live.R.drawable.live_ic_shopping_bag);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                // The same lazily built dialog instance is shown on every click; showNow commits
                // its transaction immediately.
                getGoodsDialogOf(LiveRoomAnchorFragment.this).showNow(LiveRoomAnchorFragment.this.getParentFragmentManager(), "AnchorGoodsDialogFragment");
            }
        });
        return imageView;
    }

    /**
     * The finish screen gets room id, start time and total entries; it is added through the child
     * manager into the container view, so it sits inside this fragment.
     */
    public final void showPublishFinishDetailsDialog() {
        PushFinishFragment finishFragment = PushFinishFragment.Companion.newInstance(getViewModel().getRoomId(), this.liveStartTimeMills, getViewModel().getTotal());
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "beginTransaction()");
        transaction.add(com.mobile.auth.R.id.container, finishFragment);
        transaction.commit();
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Marker overload that only forwards to the no-argument constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * roomName must be non-null; both values are read back in onCreate.
         */
        public final LiveRoomAnchorFragment newInstance(int roomId, String roomName) {
            Intrinsics.checkNotNullParameter(roomName, "roomName");
            LiveRoomAnchorFragment fragment = new LiveRoomAnchorFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to(LiveRoomAnchorFragment.KEY_ROOM_ID, Integer.valueOf(roomId)), TuplesKt.to(LiveRoomAnchorFragment.KEY_ROOM_NAME, roomName)));
            return fragment;
        }
    }
}
