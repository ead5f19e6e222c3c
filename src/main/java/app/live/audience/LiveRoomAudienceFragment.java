/*
 * Runs the audience side of a live room: it joins the room, plays the anchor's video, and shows
 * chat, danmaku, likes, a pinned goods card and the viewer list. Lifecycle callbacks drive setup
 * in a fixed order: onCreate copies the arguments into the view model, onCreateView inflates the
 * binding, and onActivityCreated creates the room, wires the widgets and enters. Room events
 * arrive through the delegate methods, which turn them into chat entries, top-bar updates or video
 * start and stop. The view model holds the shared state (room and anchor ids, the watching and
 * anchor-entered flags, room info), and the static accessors let the anonymous callbacks reach the
 * fragment's fields. A main-thread handler runs two delayed tasks, both removed in onDestroy.
 */
package app.live.audience;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.data.bean.Goods;
import app.data.bean.ShareInfo;
import app.databinding.LiveAnchorBinding;
import app.ui.ToastKt;

import com.dallefen.wolegou.R;
import com.google.gson.Gson;
import com.dallefen.wolegou.ui.liveroom.audience.LiveRoomAudienceViewModel;
import com.dallefen.wolegou.ui.main.WebActivity;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;
import com.tencent.qcloud.tim.tuikit.live.component.common.CircleImageView;
import com.tencent.qcloud.tim.tuikit.live.component.danmaku.DanmakuManager;
import com.tencent.qcloud.tim.tuikit.live.component.input.InputTextMsgDialog;
import com.tencent.qcloud.tim.tuikit.live.component.like.LikeFrequencyControl;
import com.tencent.qcloud.tim.tuikit.live.component.message.ChatEntity;
import com.tencent.qcloud.tim.tuikit.live.component.topbar.TopToolBarLayout;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoom;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDef;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDelegate;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.widget.LiveAnchorOfflineView;
import com.tencent.qcloud.tim.tuikit.live.utils.PermissionUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Acts as both the room's delegate and the top bar's delegate; the PK, join-anchor, warning, error
 * and several click callbacks are left empty.
 */
public final class LiveRoomAudienceFragment extends GeneratedFragment
        implements TRTCLiveRoomDelegate, TopToolBarLayout.TopToolBarDelegate {

    /**
     * Builds instances whose room id and anchor id travel as fragment arguments.
     */
    public static final Factory companion = new Factory();
    /**
     * Scoped to this fragment itself, because the owner producer returns the fragment; resolved on
     * the first getViewModel call.
     */
    public final Lazy viewModel;
    /**
     * Created on first use with the room id and anchor id the view model holds at that moment,
     * then the same dialog is reused for every show.
     */
    public final Lazy goodsDialog;
    /**
     * Each fragment gets its own limiter from the shared factory, built on the first like tap.
     */
    public final Lazy likeControl;
    /**
     * Posted two seconds after a successful enter to reload the anchor and audience shown in the
     * top bar.
     */
    public final Runnable refreshTopInfoTask;
    /**
     * Bound to the main looper so that posted tasks run on the thread allowed to touch views.
     */
    public final Handler mainHandler;
    public final Runnable toolBarUpdateTask;
    /**
     * Set in initTrtcRoom; the accessor and the inline checks throw if it is read before that.
     */
    public TRTCLiveRoom liveRoom;
    /**
     * Set in onCreateView; every view access in this class goes through it.
     */
    public LiveAnchorBinding binding;
    public DanmakuManager danmakuManager;
    public Gson gson;
    public HashMap viewCache;
    /**
     * Built on the first room-end event and reused for later ones.
     */
    public AlertDialog roomEndDialog;

    public LiveRoomAudienceFragment() {
        super();
        // The provider returns this fragment, so the view model store used is the fragment's own
        // and not the activity's.
        final Function0 ownerProducer = new FragmentProvider(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(LiveRoomAudienceViewModel.class),
                new ViewModelStoreProvider(ownerProducer), null);
        this.refreshTopInfoTask = new Runnable() {
            @Override
            public final void run() {
                refreshTopAnchorFrom(LiveRoomAudienceFragment.this);
                refreshTopAudienceFrom(LiveRoomAudienceFragment.this);
            }
        };
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Shows either the offline view or the bottom bar, depending on the view model's state
        this.toolBarUpdateTask = new Runnable() {
            @Override
            public final void run() {
                bindingOf(LiveRoomAudienceFragment.this)
                        .anchorOffline
                        .setVisibility(viewModelOf(LiveRoomAudienceFragment.this).getAnchorEntered()
                                ? View.GONE : View.VISIBLE);
                ViewGroup bottomToolBar = bindingOf(LiveRoomAudienceFragment.this).bottomToolBar;
                bottomToolBar.setVisibility(viewModelOf(LiveRoomAudienceFragment.this).getAnchorEntered()
                        ? View.VISIBLE : View.GONE);
            }
        };
        // Builds the goods dialog lazily so the room and anchor ids are read when the dialog is
        // first needed, not during construction, which runs before onCreate has filled them in.
        class GoodsDialogInitializer extends Lambda<AudienceGoodsDialogFragment>
                implements Function0<AudienceGoodsDialogFragment> {
            @Override
            public final AudienceGoodsDialogFragment invoke() {
                return AudienceGoodsDialogFragment.companion.newInstance(viewModelOf(LiveRoomAudienceFragment.this)
                                .getRoomId(), viewModelOf(LiveRoomAudienceFragment.this).getAnchorId());
            }

            public GoodsDialogInitializer() {
                super(0);
            }
        }


        this.goodsDialog = LazyKt.lazy(new GoodsDialogInitializer());
        this.likeControl = LazyKt.lazy(LikeControlFactory.instance);
    }

    /**
     * Static bridges let the anonymous callbacks and the package's listener classes, such as
     * GoodsClickListener, call into the fragment.
     */
    public static final void addAudienceListFrom(LiveRoomAudienceFragment fragment, List list) {
        fragment.addAudienceListLayout(list);
    }

    public static final void exitRoomFrom(LiveRoomAudienceFragment fragment) {
        fragment.exitRoom();
    }

    /**
     * Throws UninitializedPropertyAccessException naming the field when the binding has not been
     * set yet; liveRoomOf and danmakuManagerOf follow the same rule.
     */
    public static final LiveAnchorBinding bindingOf(LiveRoomAudienceFragment fragment) {
        LiveAnchorBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return binding;
    }

    public static final DanmakuManager danmakuManagerOf(LiveRoomAudienceFragment fragment) {
        DanmakuManager manager = fragment.danmakuManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("danmakuManager");
        }

        return manager;
    }

    public static final AudienceGoodsDialogFragment goodsDialogOf(LiveRoomAudienceFragment fragment) {
        return fragment.getGoodsDialog();
    }

    public static final LikeFrequencyControl likeControlOf(LiveRoomAudienceFragment fragment) {
        return fragment.getLikeFrequencyControl();
    }

    public static final TRTCLiveRoom liveRoomOf(LiveRoomAudienceFragment fragment) {
        TRTCLiveRoom room = fragment.liveRoom;
        if (room == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveRoom");
        }

        return room;
    }

    /**
     * Returns null until showRoomEndDialog has run once.
     */
    public static final AlertDialog roomEndDialogOf(LiveRoomAudienceFragment fragment) {
        return fragment.roomEndDialog;
    }

    public static final LiveRoomAudienceViewModel viewModelOf(LiveRoomAudienceFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void openGoodsDetailFrom(LiveRoomAudienceFragment fragment, int goodsId) {
        fragment.openGoodsDetail(goodsId);
    }

    public static final void updateChatListFrom(LiveRoomAudienceFragment fragment, ChatEntity entity) {
        fragment.updateIMMessageList(entity);
    }

    public static final void refreshTopAnchorFrom(LiveRoomAudienceFragment fragment) {
        fragment.updateTopAnchorInfo();
    }

    public static final void refreshTopAudienceFrom(LiveRoomAudienceFragment fragment) {
        fragment.updateTopAudienceInfo();
    }

    public static final void refreshTopToolBarFrom(LiveRoomAudienceFragment fragment) {
        fragment.updateTopToolBar();
    }

    /**
     * A danmaku is echoed as a plain chat line first, then floated across the video with the
     * sender's avatar and name.
     */
    public final void handleDanmuMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String message) {
        this.handleTextMsg(userInfo, message);
        DanmakuManager manager = this.danmakuManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("danmakuManager");
        }

        manager.addDanmu(userInfo.avatarUrl, userInfo.userName, message);
    }

    /**
     * Parses the message JSON into Goods and hands it on to the view model through setUpGoods.
     */
    public final void handleGoodsMessage(String message) {
        Gson gson = this.gson;
        if (gson == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gson");
        }

        Goods goods = gson.fromJson(message, Goods.class);
        this.setUpGoods(goods);
    }

    /**
     * Shows a notification line of type 1 that names the user by name, or by id when the name is
     * empty, and plays one heart animation.
     */
    public final void handlePraiseMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        ChatEntity praiseMsg = new ChatEntity();
        praiseMsg.setSenderName(this.getString(R.string.live_notification));
        String content;
        if (TextUtils.isEmpty(userInfo.userName)) {
            content = this.getString(R.string.live_user_click_like, new Object[]{userInfo.userId});
        } else {
            content = this.getString(R.string.live_user_click_like, new Object[]{userInfo.userName});
        }

        praiseMsg.setContent(content);
        LiveAnchorBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.heartLayout.addFavor();
        praiseMsg.setType(1);
        this.updateIMMessageList(praiseMsg);
    }

    /**
     * Adds a normal chat line of type 0; the sender shows as userName, falling back to userId when
     * the name is empty, so a user with id u1 and no name appears as u1.
     */
    public final void handleTextMsg(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String message) {
        ChatEntity entity = new ChatEntity();
        entity.setSenderName(TextUtils.isEmpty(userInfo.userName) ? userInfo.userId : userInfo.userName);
        entity.setContent(message);
        entity.setType(0);
        this.updateIMMessageList(entity);
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * While the view model says watching, a second enter is skipped; onActivityCreated clears that
     * flag first when it is set.
     */
    public final void enterRoom() {
        if (this.getViewModel().getWatching()) {
            return;
        }

        TRTCLiveRoom room = this.liveRoom;
        if (room == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveRoom");
        }

        // Enters with the room id and the view model's CDN preference and CDN address.
        room.enterRoom(this.getViewModel().getRoomId(), this.getViewModel().getUseCdnFirst(),
                this.getViewModel().getCdnUrl(), (new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public final void onCallback(int code, String msg) {
                        // On code 0 the view model is marked watching, the room cover goes onto
                        // the offline view, the top bar refresh is scheduled and the view model's
                        // watchAnchor is called.
                        if (code == 0) {
                            viewModelOf(LiveRoomAudienceFragment.this).setWatching(true);
                            bindingOf(LiveRoomAudienceFragment.this)
                                    .anchorOffline
                                    .setImageBackground(viewModelOf(LiveRoomAudienceFragment.this)
                                            .getRoomInfo().coverUrl);
                            refreshTopToolBarFrom(LiveRoomAudienceFragment.this);
                            viewModelOf(LiveRoomAudienceFragment.this).watchAnchor();
                        } else {
                            exitRoomFrom(LiveRoomAudienceFragment.this);
                        }

                    }
                }));
        // Cancelled in onAnchorEnter once the anchor shows up
        this.mainHandler.postDelayed(this.toolBarUpdateTask, 3000L);
    }

    /**
     * Acts only while watching, and the flag is cleared before the room exit is sent, so a repeat
     * call, such as onDestroy after the exit button, does nothing.
     */
    public final void exitRoom() {
        if (this.getViewModel().getWatching()) {
            this.getViewModel().setWatching(false);
            TRTCLiveRoom room = this.liveRoom;
            if (room == null) {
                Intrinsics.throwUninitializedPropertyAccessException("liveRoom");
            }

            // Passes no callback, so the exit result is not observed.
            room.exitRoom(null);
        }

    }

    /**
     * Sends the follow request and calls the view model's followAnchor at once without waiting;
     * the top bar is marked followed and a toast shown only when the room callback reports code 0.
     */
    public final void followAnchor(final String userId) {
        TRTCLiveRoom room = this.liveRoom;
        if (room == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveRoom");
        }

        room.followAnchor(userId, (new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public final void onCallback(int code, String msg) {
                if (code == 0) {
                    bindingOf(LiveRoomAudienceFragment.this).topBar.setHasFollowed(true);
                    Toast.makeText(TUIKitLive.getAppContext(), R.string.live_follow_success, Toast.LENGTH_SHORT).show();
                }

            }
        }));
        this.getViewModel().followAnchor();
    }

    /**
     * Exit button: leaves the room, then triggers the activity's back handling when an activity is
     * attached.
     */
    public final CircleImageView getExitRoomButton() {
        CircleImageView button = new CircleImageView(this.requireContext());
        button.setImageResource(R.drawable.live_ic_exit);
        button.setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                exitRoomFrom(LiveRoomAudienceFragment.this);
                ComponentActivity activity = LiveRoomAudienceFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        }));
        return button;
    }

    /**
     * All three observers use the view lifecycle owner, so they stop with the view and are added
     * again by the next onActivityCreated.
     */
    public final void observeLiveData() {
        LiveData goodsPanelVisible = this.getViewModel().getGoodsPanelVisible();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        goodsPanelVisible.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object value) {
                // Unboxing expects the LiveData never to post null.
                boolean visible = ((Boolean) value).booleanValue();
                ViewDataBinding upGoods = bindingOf(LiveRoomAudienceFragment.this).upGoods;
                View root = upGoods.getRoot();
                root.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
        LiveData selectedGoods = this.getViewModel().getSelectedGoods();
        LifecycleOwner selectedGoodsOwner = this.getViewLifecycleOwner();
        // Each selected-goods update rebinds the pinned goods card and its click target.
        selectedGoods.observe(selectedGoodsOwner, new GoodsObserver<>(this));
        LiveData shareInfo = this.getViewModel().getShareInfo();
        LifecycleOwner shareInfoOwner = this.getViewLifecycleOwner();
        // Share info fetched by the share button is passed back to the view model's shareRoom.
        shareInfo.observe(shareInfoOwner, new Observer() {
            @Override
            public final void onChanged(Object value) {
                ShareInfo info = (ShareInfo) value;
                viewModelOf(LiveRoomAudienceFragment.this).shareRoom(info);
            }
        });
    }

    /**
     * Makes the bottom bar visible, wires text sending and lays out the right-hand buttons; it
     * runs each time the anchor enters.
     */
    public final void initBottomToolBar() {
        LiveAnchorBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.bottomToolBar.setVisibility(View.VISIBLE);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.bottomToolBar.setOnTextSendListener(new InputTextMsgDialog.OnTextSendDelegate() {
            @Override
            public final void onTextSend(String text, boolean danmu) {
                ChatEntity entity = new ChatEntity();
                entity.setSenderName(LiveRoomAudienceFragment.this.getString(R.string.live_message_me));
                entity.setContent(text);
                entity.setType(0);
                updateChatListFrom(LiveRoomAudienceFragment.this, entity);
                // Danmaku mode shows the text locally with the login user's avatar and nickname
                // and sends it as custom command 5 with a callback that ignores the result; plain
                // mode sends a room text message and toasts on any nonzero code.
                if (danmu) {
                    V2TIMUserFullInfo loginUserInfo = TUIKitLive.getLoginUserInfo();
                    DanmakuManager manager = danmakuManagerOf(LiveRoomAudienceFragment.this);
                    manager.addDanmu(loginUserInfo.getFaceUrl(), loginUserInfo.getNickName(), text);
                    liveRoomOf(LiveRoomAudienceFragment.this).sendRoomCustomMsg(String.valueOf(5), text, EmptyActionCallback.instance);
                } else {
                    liveRoomOf(LiveRoomAudienceFragment.this).sendRoomTextMsg(text, new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public final void onCallback(int code, String msg) {
                            if (code != 0) {
                                ToastKt.showToast(LiveRoomAudienceFragment.this, R.string.live_message_send_fail, Toast.LENGTH_SHORT);
                            }

                        }
                    });
                }

            }
        });
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Right-hand buttons in this order: goods, share, like, exit.
        CircleImageView[] buttons = new CircleImageView[]{this.createGoodsButton(), this.createShareButton(), this.createLikeButton(), this.getExitRoomButton()};
        binding.bottomToolBar.setRightButtonsLayout(CollectionsKt.listOf(buttons));
    }

    /**
     * The offline view's close action leaves the room and goes back, the same as the exit button.
     */
    public final void initAnchorOfflineCallback() {
        LiveAnchorBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.anchorOffline.setAnchorOfflineCallback(new LiveAnchorOfflineView.AnchorOfflineCallback() {
            @Override
            public final void onClose() {
                exitRoomFrom(LiveRoomAudienceFragment.this);
                ComponentActivity activity = LiveRoomAudienceFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        });
    }

    /**
     * Reads the binding, so it must run after onCreateView.
     */
    public final void initDanmakuManager() {
        this.danmakuManager = new DanmakuManager(this.requireContext());
        DanmakuManager manager = this.danmakuManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("danmakuManager");
        }

        LiveAnchorBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        manager.setDanmakuView(binding.danmakuView);
    }

    /**
     * Routes top bar events, such as follow clicks, to this fragment's delegate methods.
     */
    public final void initTopToolBarDelegate() {
        LiveAnchorBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.topBar.setTopToolBarDelegate(this);
    }

    /**
     * Takes the shared room instance and makes this fragment its delegate; the room info request
     * for the current room id fills in the view model later, when its callback arrives.
     */
    public final void initTrtcRoom() {
        TRTCLiveRoom room = TRTCLiveRoom.sharedInstance(this.requireContext());
        room.setDelegate(this);
        room.getRoomInfos(CollectionsKt.listOf(this.getViewModel().getRoomId()),
                new TRTCLiveRoomCallback.RoomInfoCallback() {
                    @Override
                    public final void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveRoomInfo> list) {
                        if (code == 0) {
                            for (TRTCLiveRoomDef.TRTCLiveRoomInfo info : list) {
                                // Only the entry whose id matches the current room id is stored,
                                // and its owner id replaces the anchor id taken from the
                                // arguments.
                                if (info.roomId == viewModelOf(LiveRoomAudienceFragment.this).getRoomId()) {
                                    LiveRoomAudienceViewModel model = viewModelOf(LiveRoomAudienceFragment.this);
                                    model.setRoomInfo(info);
                                    model = viewModelOf(LiveRoomAudienceFragment.this);
                                    model.setAnchorId(info.ownerId);
                                }
                            }
                        }

                    }
                });
        // Assigned at once, before the room info callback arrives, so the later setup steps can
        // use liveRoom.
        this.liveRoom = room;
    }

    /**
     * Puts the goods id, room id and anchor id into the query, so goods 7 in room 12 with anchor
     * a1 gives goodsId=7&roomId=12&anchorId=a1, then opens that address in the web screen.
     */
    public final void openGoodsDetail(int goodsId) {
        String url = "https://shop.example/#/goodsDetail?goodsId=" + goodsId
                + "&roomId=" + this.getViewModel().getRoomId()
                + "&anchorId=" + this.getViewModel().getAnchorId();
        Context context = this.requireContext();
        WebActivity.Companion.start(context, 5, url);
    }

    public final void updateTopToolBar() {
        // Skipped unless watching; otherwise the anchor and audience reload runs two seconds later
        // on the main thread.
        if (!this.getViewModel().getWatching()) {
            return;
        }

        this.mainHandler.postDelayed(this.refreshTopInfoTask, 2000L);
    }

    /**
     * Only hands the goods to the view model; the card itself follows the selected-goods LiveData
     * observed in observeLiveData.
     */
    public final void setUpGoods(Goods goods) {
        this.getViewModel().selectGoods(goods);
    }

    /**
     * Creates the dialog once; if it is already showing it is dismissed and shown again, so
     * repeated room-end events still leave a single dialog on screen.
     */
    public final void showRoomEndDialog() {
        if (this.roomEndDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity(), R.style.LiveRoomAlertDialog);
            builder.setMessage(this.getString(com.tencent.qcloud.tim.tuikit.live.R.string.live_warning_room_end));
            builder.setPositiveButton(R.string.live_i_know, (new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    AppCompatDialog dialog = roomEndDialogOf(LiveRoomAudienceFragment.this);
                    Intrinsics.checkNotNull(dialog);
                    dialog.dismiss();
                    exitRoomFrom(LiveRoomAudienceFragment.this);
                    ComponentActivity activity = LiveRoomAudienceFragment.this.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }

                }
            }));
            this.roomEndDialog = builder.create();
        }

        Dialog dialog = this.roomEndDialog;
        Intrinsics.checkNotNull(dialog);
        if (dialog.isShowing()) {
            AppCompatDialog shownDialog = this.roomEndDialog;
            Intrinsics.checkNotNull(shownDialog);
            shownDialog.dismiss();
        }

        Dialog endDialog = this.roomEndDialog;
        Intrinsics.checkNotNull(endDialog);
        endDialog.show();
    }

    /**
     * Goods button: shows the lazily created goods dialog immediately through the parent fragment
     * manager.
     */
    public final CircleImageView createGoodsButton() {
        CircleImageView button = new CircleImageView(this.getContext());
        button.setImageResource(com.tencent.qcloud.tim.tuikit.live.R.drawable.live_ic_shopping_bag);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                goodsDialogOf(LiveRoomAudienceFragment.this).showNow(LiveRoomAudienceFragment.this.getParentFragmentManager(), "AudienceGoodsDialogFragment");
            }
        });
        return button;
    }

    public final LikeFrequencyControl getLikeFrequencyControl() {
        return (LikeFrequencyControl) this.likeControl.getValue();
    }

    /**
     * Every tap plays the heart animation locally, but custom command 4 with an empty body is sent
     * only when the limiter allows it, so fast taps animate without sending a message for each
     * one.
     */
    public final CircleImageView createLikeButton() {
        CircleImageView button = new CircleImageView(this.requireContext());
        button.setImageResource(R.drawable.live_heart);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                bindingOf(LiveRoomAudienceFragment.this).heartLayout.addFavor();
                if (likeControlOf(LiveRoomAudienceFragment.this).canTrigger()) {
                    liveRoomOf(LiveRoomAudienceFragment.this).sendRoomCustomMsg(String.valueOf(4), "", null);
                }

            }
        });
        return button;
    }

    /**
     * Resolves the fragment-scoped view model, creating it on first access.
     */
    public final LiveRoomAudienceViewModel getViewModel() {
        return (LiveRoomAudienceViewModel) this.viewModel.getValue();
    }

    public final AudienceGoodsDialogFragment getGoodsDialog() {
        return (AudienceGoodsDialogFragment) this.goodsDialog.getValue();
    }

    /**
     * The share button only asks the view model for share info; the sharing itself happens in the
     * shareInfo observer.
     */
    public final CircleImageView createShareButton() {
        CircleImageView button = new CircleImageView(this.getContext());
        button.setImageResource(R.drawable.live_ic_shopping_cart);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                viewModelOf(LiveRoomAudienceFragment.this).fetchShareInfo();
            }
        });
        return button;
    }

    /**
     * Adds one viewer to the top bar's audience list.
     */
    public final void addAudienceListLayout(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        LiveAnchorBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.topBar.addAudienceListUser(userInfo);
    }

    /**
     * Adds a batch of viewers, as returned by the audience list query.
     */
    public final void addAudienceListLayout(List<TRTCLiveRoomDef.TRTCLiveUserInfo> userList) {
        LiveAnchorBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.topBar.addAudienceListUser(userList);
    }

    public final void removeAudienceListLayout(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        LiveAnchorBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.topBar.removeAudienceUser(userInfo);
    }

    /**
     * Asks the room for the follow state of this user and sets the top bar's follow mark from the
     * answer.
     */
    public final void updateFollowView(String userId) {
        TRTCLiveRoom room = this.liveRoom;
        if (room == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveRoom");
        }

        room.checkFollowAnchorState(userId, new TRTCLiveRoomCallback.RoomFollowStateCallback() {
            @Override
            public void isFollowed() {
                bindingOf(LiveRoomAudienceFragment.this).topBar.setHasFollowed(true);
            }

            @Override
            public void isNotFollowed() {
                bindingOf(LiveRoomAudienceFragment.this).topBar.setHasFollowed(false);
            }

            @Override
            public void onFailed(String message) {
                bindingOf(LiveRoomAudienceFragment.this).topBar.setHasFollowed(true);
            }
        });
    }

    /**
     * Order matters: the room must exist before anything reads liveRoom, and the binding-based
     * setup needs onCreateView to have run already.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.initTrtcRoom();
        this.initDanmakuManager();
        this.initTopToolBarDelegate();
        this.initAnchorOfflineCallback();
        PermissionUtils.checkLivePermission(this.getActivity());
        this.observeLiveData();
        // If the view model still says watching, the room is left first so that enterRoom's guard
        // does not skip the new enter.
        if (this.getViewModel().getWatching()) {
            this.exitRoom();
        }

        this.enterRoom();
    }

    @Override
    public void onAnchorCancelRequestRoomPK(String userId) {
    }

    /**
     * Only the anchor id held in the view model starts playback; events for any other user are
     * ignored.
     */
    @Override
    public void onAnchorEnter(final String userId) {
        if (Intrinsics.areEqual(userId, this.getViewModel().getAnchorId())) {
            this.getViewModel().setAnchorEntered(true);
            LiveAnchorBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            FrameLayout videoView = binding.videoView;
            videoView.setVisibility(View.VISIBLE);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            RelativeLayout anchorOffline = binding.anchorOffline;
            anchorOffline.setVisibility(View.GONE);
            // Cancels the pending three-second task that would otherwise show the offline view.
            this.mainHandler.removeCallbacks(this.toolBarUpdateTask);
            TRTCLiveRoom room = this.liveRoom;
            if (room == null) {
                Intrinsics.throwUninitializedPropertyAccessException("liveRoom");
            }

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // A playback failure is handled as if the anchor had left.
            room.startPlay(userId, binding.videoView, (new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public final void onCallback(int code, String msg) {
                    if (code != 0) {
                        onAnchorExit(userId);
                    }

                }
            }));
            // The bottom bar, follow state and goods list are set up here, once the anchor is
            // present, and not at enter time.
            this.initBottomToolBar();
            this.updateFollowView(userId);
            this.getViewModel().fetchGoods();
        }

    }

    @Override
    public void onAnchorExit(String userId) {
        TRTCLiveRoom room;
        // Compares with the room owner id from room info, not the view model's anchor id; for the
        // owner the video, bottom bar and goods card are hidden and the offline view shown, for
        // anyone else only that user's playback is stopped.
        if (Intrinsics.areEqual(userId, this.getViewModel().getRoomInfo().ownerId)) {
            LiveAnchorBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            FrameLayout videoView = binding.videoView;
            videoView.setVisibility(View.GONE);
            room = this.liveRoom;
            if (room == null) {
                Intrinsics.throwUninitializedPropertyAccessException("liveRoom");
            }

            room.stopPlay(userId, null);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            RelativeLayout anchorOffline = binding.anchorOffline;
            anchorOffline.setVisibility(View.VISIBLE);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            ViewGroup bottomToolBar = binding.bottomToolBar;
            bottomToolBar.setVisibility(View.GONE);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            ViewDataBinding upGoods = binding.upGoods;
            View root = upGoods.getRoot();
            root.setVisibility(View.GONE);
        } else {
            room = this.liveRoom;
            if (room == null) {
                Intrinsics.throwUninitializedPropertyAccessException("liveRoom");
            }

            room.stopPlay(userId, null);
        }

    }

    @Override
    public void onAnchorRequestRoomPKTimeout(String userId) {
    }

    @Override
    public void onAudienceCancelRequestJoinAnchor(String userId) {
    }

    /**
     * Announces the join as a type 1 notification and adds the viewer to the top bar.
     */
    @Override
    public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        ChatEntity audience = new ChatEntity();
        audience.setSenderName(this.getString(R.string.live_notification));
        String content;
        if (TextUtils.isEmpty(userInfo.userName)) {
            content = this.getString(R.string.live_user_join_live, new Object[]{userInfo.userId});
        } else {
            content = this.getString(R.string.live_user_join_live, new Object[]{userInfo.userName});
        }

        audience.setContent(content);
        audience.setType(1);
        this.updateIMMessageList(audience);
        this.addAudienceListLayout(userInfo);
    }

    /**
     * Announces the leave as a type 2 notification and removes the viewer from the top bar.
     */
    @Override
    public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        ChatEntity audience = new ChatEntity();
        audience.setSenderName(this.getString(R.string.live_notification));
        String content;
        if (TextUtils.isEmpty(userInfo.userName)) {
            content = this.getString(R.string.live_user_quit_live, new Object[]{userInfo.userId});
        } else {
            content = this.getString(R.string.live_user_quit_live, new Object[]{userInfo.userName});
        }

        audience.setContent(content);
        audience.setType(2);
        this.updateIMMessageList(audience);
        this.removeAudienceListLayout(userInfo);
    }

    @Override
    public void onAudienceRequestJoinAnchorTimeout(String userId) {
    }

    @Override
    public void onClickAnchorAvatar() {
    }

    @Override
    public void onClickAudience(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
    }

    /**
     * Follows the anchor from the clicked info; a null info is ignored.
     */
    @Override
    public void onClickFollow(TRTCLiveRoomDef.LiveAnchorInfo liveAnchorInfo) {
        if (liveAnchorInfo != null) {
            String userId = liveAnchorInfo.userId;
            this.followAnchor(userId);
        }

    }

    @Override
    public void onClickOnlineNum() {
    }

    /**
     * Copies the arguments into the view model; a missing room id reads as 0 and a missing anchor
     * id becomes an empty string.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.getViewModel().setRoomId(arguments.getInt("KEY_ROOM_ID"));
            LiveRoomAudienceViewModel model = this.getViewModel();
            String anchorId = arguments.getString("KEY_ANCHOR_ID");
            if (anchorId == null) {
                anchorId = "";
            }

            model.setAnchorId(anchorId);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LiveAnchorBinding inflated = LiveAnchorBinding.inflate(inflater, container, false);
        // Ties the layout's LiveData bindings to the view's lifetime rather than the fragment's.
        inflated.setLifecycleOwner(this.getViewLifecycleOwner());
        this.binding = inflated;
        LiveAnchorBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return binding.getRoot();
    }

    @Override
    public void onDebugLog(String line) {
    }

    @Override
    public void onDestroy() {
        // Leaves the room, detaches from the shared room and drops both delayed tasks so that none
        // runs after destruction.
        super.onDestroy();
        this.exitRoom();
        // The shared room outlives this screen: it stops calling back here.
        TRTCLiveRoom.sharedInstance(this.requireContext()).setDelegate(null);
        this.mainHandler.removeCallbacks(this.toolBarUpdateTask);
        this.mainHandler.removeCallbacks(this.refreshTopInfoTask);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onKickoutJoinAnchor() {
    }

    @Override
    public void onQuitRoomPK() {
    }

    /**
     * The command string is parsed with Integer.valueOf, so a non-numeric command throws
     * NumberFormatException.
     */
    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        // Custom commands: 4 = praise, 5 = danmaku, 18 = goods
        Integer command = Integer.valueOf(cmd);
        if (command == 4) {
            this.handlePraiseMsg(userInfo);
        } else if (command == 5) {
            this.handleDanmuMsg(userInfo, message);
        } else if (command == 18) {
            // Goods commands are taken only from a non-null sender whose id equals the anchor id;
            // every other sender is ignored.
            if (userInfo != null && Intrinsics.areEqual(userInfo.userId, this.getViewModel().getAnchorId())) {
                this.handleGoodsMessage(message);
            }
        }
    }

    @Override
    public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        this.handleTextMsg(userInfo, message);
    }

    @Override
    public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason) {
    }

    @Override
    public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
    }

    /**
     * Room end only shows the confirm dialog; leaving the room happens when the user confirms.
     */
    @Override
    public void onRoomDestroy(String roomId) {
        this.showRoomEndDialog();
    }

    @Override
    public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
    }

    @Override
    public void onWarning(int code, String message) {
    }

    /**
     * Loads the anchor list and, for the entry matching the room owner id, copies its id, name and
     * avatar into the view model's anchor info object and pushes that object to the top bar.
     */
    public final void updateTopAnchorInfo() {
        TRTCLiveRoom room = this.liveRoom;
        if (room == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveRoom");
        }

        room.getAnchorList(new TRTCLiveRoomCallback.UserListCallback() {
            @Override
            public final void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list) {
                if (code == 0) {
                    for (TRTCLiveRoomDef.TRTCLiveUserInfo userInfo : list) {
                        if (Intrinsics.areEqual(userInfo.userId, viewModelOf(LiveRoomAudienceFragment.this).getRoomInfo().ownerId)) {
                            TRTCLiveRoomDef.LiveAnchorInfo info = viewModelOf(LiveRoomAudienceFragment.this).getAnchorInfo();
                            info.userId = userInfo.userId;
                            info.userName = userInfo.userName;
                            info.avatarUrl = userInfo.avatarUrl;
                            bindingOf(LiveRoomAudienceFragment.this).topBar.setAnchorInfo(info);
                        }
                    }
                }

            }
        });
    }

    /**
     * On success, adds every user from the audience query to the top bar list.
     */
    public final void updateTopAudienceInfo() {
        TRTCLiveRoom room = this.liveRoom;
        if (room == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveRoom");
        }

        room.getAudienceList(new TRTCLiveRoomCallback.UserListCallback() {
            @Override
            public final void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list) {
                if (code == 0) {
                    addAudienceListFrom(LiveRoomAudienceFragment.this, list);
                }

            }
        });
    }

    /**
     * Every chat line, local or remote, is appended to the chat view through here.
     */
    public final void updateIMMessageList(ChatEntity chatEntity) {
        LiveAnchorBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.chatLayout.addMessageToList(chatEntity);
    }

    public static final class Factory {
        /**
         * Stores roomId and anchorId under the keys onCreate reads back, so newInstance(12, "a1")
         * gives a fragment whose view model gets room 12 and anchor a1.
         */
        public final LiveRoomAudienceFragment newInstance(int roomId, String anchorId) {
            LiveRoomAudienceFragment fragment = new LiveRoomAudienceFragment();
            Bundle arguments = BundleKt.bundleOf(TuplesKt.to("KEY_ROOM_ID", roomId), TuplesKt.to("KEY_ANCHOR_ID", anchorId));
            fragment.setArguments(arguments);
            return fragment;
        }

        public Factory() {
        }
    }
}
