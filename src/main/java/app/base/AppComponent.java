/*
 * Wires the app's object graph in three nested levels. The application-wide component lazily
 * builds and caches network, JSON, storage, WeChat and Weibo clients as singletons. The retained
 * level owns one lifecycle object. Each activity level builds ViewModel factories and login
 * helpers and injects screens. Callers go through the builders in order: Builder needs an
 * ApplicationContextModule, the retained builder makes a retained component, its activity builder
 * needs an Activity, and the activity component's fragment builder needs a Fragment. Singletons
 * use double-checked locking on a MemoizedSentinel, while per-activity objects are rebuilt on
 * every request and handed out through id-switching Provider classes that fragment components
 * reuse.
 */
package app.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.member.api.MemberApi;
import app.member.api.TokenInterceptor;
import app.member.api.WeChatApi;
import app.member.api.WeiBoService;
import app.inject.ApiServiceFactory;
import app.inject.GsonFactory;
import app.inject.LoggingInterceptorFactory;
import app.inject.MmkvFactory;
import app.inject.OkHttpClientFactory;
import app.inject.TencentFactory;
import app.inject.WeiBoServiceFactory;
import app.inject.WeiXinServiceFactory;
import app.inject.WxApiFactory;
import app.login.model.AppConfigModel;
import app.login.model.FileSelectHelper;
import app.login.model.ImageCodeModel;
import app.login.model.AppExecutors;
import app.login.model.LoginStatusModel;
import app.login.model.VerificationCodeModel;
import app.qqlogin.QqAuthHelper;
import com.dallefen.wolegou.ui.advert.AdvertFragment;
import app.advert.inject.AdvertViewModelFactory;
import app.advert.inject.AdvertViewModelFactoryCreator;
import com.dallefen.wolegou.ui.binding.BindingFragment;
import app.binding.inject.BindingViewModelFactory;
import app.binding.inject.BindingViewModelFactoryProvider;
import app.chat.order.CustomOrderMessageRenderer;
import app.chat.order.CustomOrderMessageRendererFactory;
import app.chat.order.CustomOrderMessageRendererInjector;
import app.chat.order.CustomerServiceActivityMembersInjector;
import app.chat.order.CustomerServiceViewModelFactory;
import app.chat.order.CustomerServiceViewModelFactoryProvider;
import app.forgetpassword.di.ForgetPasswordViewModelFactory;
import app.forgetpassword.di.ForgetPasswordViewModelFactoryFactory;
import app.liveroom.anchor.AnchorGoodsAdapter;
import app.liveroom.anchor.AnchorGoodsDialogFragment;
import app.liveroom.anchor.AnchorGoodsFragmentAdapterInjector;
import app.liveroom.anchor.AnchorGoodsViewModelFactory;
import app.liveroom.anchor.AnchorGoodsViewModelFactoryFactory;
import app.liveroom.anchor.LiveRoomAnchorFragment;
import app.liveroom.anchor.LiveRoomAnchorFragmentMembersInjector;
import app.liveroom.anchor.AnchorModelFactory;
import app.liveroom.anchor.AnchorModelFactoryCreator;
import app.live.audience.AudienceGoodsAdapter;
import app.live.audience.AudienceGoodsDialogFragment;
import app.live.audience.AudienceGoodsDialogFragmentMembersInjector;
import app.live.audience.AudienceGoodsViewModelFactory;
import app.live.audience.AudienceGoodsViewModelCreator;
import app.live.audience.LiveRoomAudienceFragment;
import app.live.audience.LiveRoomAudienceFragmentMembersInjector;
import app.live.audience.LiveRoomAudienceViewModelFactory;
import app.live.audience.LiveRoomAudienceViewModelCreator;
import ui.liveroom.pushfinish.inject.PushFinishFragment;
import ui.liveroom.pushfinish.inject.PushFinishViewModelFactory;
import ui.liveroom.pushfinish.inject.PushFinishViewModelFactoryProvider;
import app.login.fragment.LoginFragment;
import app.login.fragment.LoginMemberInjector;
import app.login.fragment.LoginViewModelFactory;
import app.login.fragment.LoginViewModelFactoryProvider;
import app.main.inject.MainActivityMembersInjector;
import app.main.inject.MainViewModelFactory;
import app.main.inject.MainViewModelFactoryCreator;
import app.main.inject.WebActivityMembersInjector;
import com.dallefen.wolegou.ui.register.AccountFragment;
import com.dallefen.wolegou.ui.register.ProfileFragment;
import app.register.inject.RegisterViewModelFactory;
import app.register.inject.RegisterViewModelFactoryCreator;
import h.m.e.x.selectorder.SelectOrderViewModelFactory;
import h.m.e.x.selectorder.SelectOrderViewModelFactoryCreator;
import h.m.e.x.splash.SplashViewModelFactory;
import h.m.e.x.splash.SplashViewModelFactoryCreator;
import h.m.e.x.update.UpdateDialogFragment;
import h.m.e.x.update.UpdateDialogViewModelFactory;
import h.m.e.x.update.UpdateDialogViewModelFactoryCreator;
import app.wechat.WeChatEntryHelper;
import app.wechat.WeChatPayHelper;
import app.wechat.WeChatManager;
import h.m.e.login.WeiboLoginHelper;
import app.oss.OssHelper;
import com.dallefen.wolegou.WoLeGouApplication;
import com.dallefen.wolegou.ui.advert.AdvertActivity;
import com.dallefen.wolegou.ui.binding.BindingActivity;
import com.dallefen.wolegou.ui.customerservice.CustomerServiceActivity;
import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordActivity;
import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordFragment;
import com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordNextFragment;
import com.dallefen.wolegou.ui.liveroom.anchor.LiveRoomAnchorActivity;
import com.dallefen.wolegou.ui.liveroom.audience.LiveRoomAudienceActivity;
import com.dallefen.wolegou.ui.login.LoginActivity;
import com.dallefen.wolegou.ui.main.MainActivity;
import com.dallefen.wolegou.ui.main.WebActivity;
import com.dallefen.wolegou.ui.register.RegisterActivity;
import com.dallefen.wolegou.ui.register.RegisterNIckActivity;
import com.dallefen.wolegou.ui.splash.SplashActivity;
import com.dallefen.wolegou.wxapi.WXEntryActivity;
import com.dallefen.wolegou.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.Tencent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import okhttp3.OkHttpClient;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;

import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root of the graph. The nested component and provider classes are inner classes, so each one
 * reads these singletons through AppComponent.this. All components built from one AppComponent
 * therefore share one OkHttpClient, one Gson, one MMKV and one IWXAPI, while a second AppComponent
 * would hold its own set.
 */
public final class AppComponent extends ApplicationLevelComponent {
    /**
     * Handed to ViewModel factories instead of the MemberApi itself, so the API is only built when
     * a factory calls get(). Null until getMemberApiProvider() first runs.
     */
    public volatile Provider<MemberApi> memberApiProvider;
    /**
     * Lazy provider with id 1 of SingletonSwitchingProvider; it stores nothing and asks the module
     * for the Context on each get().
     */
    public volatile Provider<Context> contextProvider;
    /**
     * Id 2 of SingletonSwitchingProvider. Its get() goes through getMmkv(), so every holder of
     * this provider sees the one cached MMKV.
     */
    public volatile Provider<MMKV> mmkvProvider;
    // Each singleton holds the MemoizedSentinel placeholder until it is first created
    public volatile Object gson = new MemoizedSentinel();
    public volatile Object appExecutors = new MemoizedSentinel();
    public volatile Object wxApi = new MemoizedSentinel();
    public volatile Object okHttpClient = new MemoizedSentinel();
    public volatile Object weChatApi = new MemoizedSentinel();
    /**
     * The Weibo service singleton, read and filled only by getWeiboApi().
     */
    public volatile Object weiboApi = new MemoizedSentinel();
    /**
     * Filled by getMemberApi(), either directly or through provider id 0.
     */
    public volatile Object memberApi = new MemoizedSentinel();
    public volatile Object mmkv = new MemoizedSentinel();
    /**
     * Source of the application Context and Application for every getter that needs one. Set once
     * in the constructor and never replaced.
     */
    public final ApplicationContextModule appModule;

    /**
     * Only stores the module. No singleton is built until its getter is first called, so
     * construction does no network or storage setup.
     */
    public AppComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
    }

    /**
     * The marker argument is ignored (Builder.build passes null); the call forwards to the
     * one-argument constructor.
     */
    public AppComponent(ApplicationContextModule appModule, AppComponentMarker marker) {
        this(appModule);
    }

    /**
     * Static accessors like this one take the component explicitly. The nested providers call them
     * with AppComponent.this, and each one delegates to the instance getter without adding any
     * caching.
     */
    public static WeiBoService getWeiboApiOf(AppComponent appComponent) {
        return appComponent.getWeiboApi();
    }

    public static Provider getMemberApiProviderOf(AppComponent appComponent) {
        return appComponent.getMemberApiProvider();
    }

    public static MemberApi getMemberApiOf(AppComponent appComponent) {
        return appComponent.getMemberApi();
    }

    public static Provider getContextProviderOf(AppComponent appComponent) {
        return appComponent.getContextProvider();
    }

    /**
     * Returns the field directly. SingletonSwitchingProvider id 1 and several activity methods use
     * it to derive the Context or Application.
     */
    public static ApplicationContextModule getAppModuleOf(AppComponent appComponent) {
        return appComponent.appModule;
    }

    /**
     * Gives the update-dialog and main ViewModel factories the lazy MMKV provider rather than the
     * MMKV instance.
     */
    public static Provider getMmkvProviderOf(AppComponent appComponent) {
        return appComponent.getMmkvProvider();
    }

    public static Gson getGsonOf(AppComponent appComponent) {
        return appComponent.getGson();
    }

    public static AppExecutors getAppExecutorsOf(AppComponent appComponent) {
        return appComponent.getAppExecutors();
    }

    public static MMKV getMmkvOf(AppComponent appComponent) {
        return appComponent.getMmkv();
    }

    public static IWXAPI getWxApiOf(AppComponent appComponent) {
        return appComponent.getWxApi();
    }

    public static WeChatApi getWeChatApiOf(AppComponent appComponent) {
        return appComponent.getWeChatApi();
    }

    /**
     * Forwards to getTencent(), which does not cache, so each call here reaches TencentFactory
     * again.
     */
    public static Tencent getTencentOf(AppComponent appComponent) {
        return appComponent.getTencent();
    }

    /**
     * Entry point for building the root: chain appModule(...) and then build(). build() rejects a
     * builder whose module was never set.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Returns the single WeChatApi, built on the first call from the shared OkHttpClient and Gson.
     */
    public final WeChatApi getWeChatApi() {
        Object localInstance = this.weChatApi;
        // Fast path: once the field holds the real instance, no lock is taken and the cast below
        // succeeds.
        if (localInstance instanceof MemoizedSentinel) {
            // Locks on the sentinel object itself. Threads racing on the first call all see the
            // same sentinel, so only one of them runs the factory.
            synchronized (localInstance) {
                // Re-read under the lock. Another thread may have finished construction while this
                // one waited, and then its instance is returned instead of building a second one.
                localInstance = this.weChatApi;
                if (localInstance instanceof MemoizedSentinel) {
                    // Building the service first resolves the OkHttpClient and Gson singletons, so
                    // this path can take their sentinel locks while it holds this one.
                    localInstance = WeiXinServiceFactory.provideWeiXinService(
                            getOkHttpClient(),
                            getGson()
                    );
                    // Dagger's reentrancy guard: it throws if the field already holds a different,
                    // non-sentinel instance, which can only happen if building the service
                    // recursively filled it.
                    DoubleCheck.reentrantCheck(this.weChatApi, localInstance);
                    // The volatile write publishes the fully built service. Later readers take the
                    // fast path at the first instanceof check.
                    this.weChatApi = localInstance;
                }
            }
        }
        return (WeChatApi) localInstance;
    }

    /**
     * The application receives no fields from this component, so the body is empty.
     */
    @Override
    public void inject(WoLeGouApplication application) {
    }

    /**
     * Hands out a new builder on each call. The retained component it builds owns the lifecycle
     * and the activity-component builder.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl(null);
    }

    /**
     * Returns the single MemberApi, built from the shared OkHttpClient and Gson with the same
     * double-checked steps as getWeChatApi(). ViewModel factories get it lazily through
     * getMemberApiProvider(). AppConfigModel, ImageCodeModel, LoginStatusModel and
     * VerificationCodeModel call this directly, so building any of them forces the API into
     * existence.
     */
    public final MemberApi getMemberApi() {
        Object localInstance = this.memberApi;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.memberApi;
                if (localInstance instanceof MemoizedSentinel) {
                    // The member, WeChat and Weibo services all receive the same client and Gson
                    // instances, so they share interceptors and JSON settings.
                    localInstance = ApiServiceFactory.provideApiService(
                            getOkHttpClient(),
                            getGson()
                    );
                    DoubleCheck.reentrantCheck(this.memberApi, localInstance);
                    this.memberApi = localInstance;
                }
            }
        }
        return (MemberApi) localInstance;
    }

    /**
     * Creates and caches the id-0 provider on the first call. The field is read and written
     * without a lock, so two racing first calls can each create one. Both return the same
     * MemberApi, because get() goes through getMemberApi().
     */
    public final Provider<MemberApi> getMemberApiProvider() {
        Provider provider = this.memberApiProvider;
        if (provider == null) {
            provider = new SingletonSwitchingProvider<>(0);
            this.memberApiProvider = provider;
        }
        return provider;
    }

    /**
     * AppExecutors is built with no arguments and shared by every screen and adapter that asks
     * for it.
     */
    public final AppExecutors getAppExecutors() {
        // Same sentinel-lock sequence as the other singletons. AppExecutors needs no dependencies,
        // so no nested locks are taken while this one is held.
        Object localInstance = this.appExecutors;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.appExecutors;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = new AppExecutors();
                    DoubleCheck.reentrantCheck(this.appExecutors, localInstance);
                    this.appExecutors = localInstance;
                }
            }
        }
        return (AppExecutors) localInstance;
    }

    /**
     * Provider id 1, created unlocked on the first call. Each get() asks the
     * ApplicationContextModule for its Context rather than caching it here.
     */
    public final Provider<Context> getContextProvider() {
        Provider provider = this.contextProvider;
        if (provider == null) {
            provider = new SingletonSwitchingProvider<>(1);
            this.contextProvider = provider;
        }
        return provider;
    }

    /**
     * Single Gson, built by GsonFactory with no inputs. It is shared by the three network services
     * and by every screen and renderer that injects one.
     */
    public final Gson getGson() {
        Object localInstance = this.gson;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.gson;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = GsonFactory.provideGson();
                    DoubleCheck.reentrantCheck(this.gson, localInstance);
                    this.gson = localInstance;
                }
            }
        }
        return (Gson) localInstance;
    }

    /**
     * Single IWXAPI, created with the application Context rather than an activity, so holding it
     * in a singleton does not keep an activity reachable.
     */
    public final IWXAPI getWxApi() {
        Object localInstance = this.wxApi;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.wxApi;
                if (localInstance instanceof MemoizedSentinel) {
                    // The Context is taken straight from the module here, not through the id-1
                    // provider; both paths ask the same module.
                    localInstance = WxApiFactory.provideWxApi(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
                    DoubleCheck.reentrantCheck(this.wxApi, localInstance);
                    this.wxApi = localInstance;
                }
            }
        }
        return (IWXAPI) localInstance;
    }

    /**
     * Single MMKV from MmkvFactory. It is reached directly by provider id 2 and lazily by the
     * factories that hold getMmkvProvider().
     */
    public final MMKV getMmkv() {
        Object localInstance = mmkv;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = mmkv;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = MmkvFactory.provideMmkv();
                    DoubleCheck.reentrantCheck(mmkv, localInstance);
                    mmkv = localInstance;
                }
            }
        }
        return (MMKV) localInstance;
    }

    /**
     * Provider id 2, created unlocked on the first call like the other provider getters.
     */
    public final Provider<MMKV> getMmkvProvider() {
        Provider provider = this.mmkvProvider;
        if (provider == null) {
            provider = new SingletonSwitchingProvider<>(2);
            this.mmkvProvider = provider;
        }
        return provider;
    }

    /**
     * Single OkHttpClient shared by all three service singletons.
     */
    public final OkHttpClient getOkHttpClient() {
        Object localInstance = this.okHttpClient;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.okHttpClient;
                if (localInstance instanceof MemoizedSentinel) {
                    // The logging interceptor and the new TokenInterceptor are built only inside
                    // the locked branch, so each is created once, together with the client.
                    localInstance = OkHttpClientFactory.provideOkHttpClient(
                            LoggingInterceptorFactory.provideLoggingInterceptor(),
                            new TokenInterceptor()
                    );
                    DoubleCheck.reentrantCheck(this.okHttpClient, localInstance);
                    this.okHttpClient = localInstance;
                }
            }
        }
        return (OkHttpClient) localInstance;
    }

    /**
     * Not cached: each call asks TencentFactory again with the application Context, so whether
     * callers share one Tencent depends on that factory. qqAuthHelper() is the only caller shown,
     * and it runs this once per helper.
     */
    public final Tencent getTencent() {
        return TencentFactory.provideTencent(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    /**
     * Single Weibo service over the shared client and Gson. weiboLoginHelper() builds a new helper
     * around it on each call.
     */
    public final WeiBoService getWeiboApi() {
        Object localInstance = this.weiboApi;
        if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
                localInstance = this.weiboApi;
                if (localInstance instanceof MemoizedSentinel) {
                    localInstance = WeiBoServiceFactory.provideWeiBoService(
                            getOkHttpClient(),
                            getGson()
                    );
                    DoubleCheck.reentrantCheck(this.weiboApi, localInstance);
                    this.weiboApi = localInstance;
                }
            }
        }
        return (WeiBoService) localInstance;
    }

    // Ids: 0 = MemberApi, 1 = application Context, 2 = MMKV
    public final class SingletonSwitchingProvider<T> implements Provider<T> {
        /**
         * Chosen by the root getter that creates this provider and never changed afterwards.
         */
        public final int id;

        public SingletonSwitchingProvider(int id) {
            this.id = id;
        }

        @Override
        public T get() {
            // Trace: id 0 skips the outer block and returns the MemberApi; id 1 enters it and
            // returns the Context; id 2 passes both inner tests and returns the MMKV; any other
            // id, such as 3, reaches the AssertionError.
            int id = this.id;
            if (id != 0) {
                if (id != 1) {
                    if (id != 2) {
                        // The root getters only create ids 0, 1 and 2. Any other id fails here
                        // instead of returning an object of the wrong type.
                        throw new AssertionError(this.id);
                    }
                    // Unchecked cast to T. It holds only because getMmkvProvider() types this
                    // provider as Provider<MMKV>.
                    return (T) AppComponent.getMmkvOf(AppComponent.this);
                }
                // Recomputes the Context from the module on every get(); nothing is stored in the
                // provider.
                return (T) ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.getAppModuleOf(AppComponent.this));
            }
            // Goes through getMemberApi(), so the first get() on any id-0 provider builds the
            // client, Gson and API in that order.
            return (T) AppComponent.getMemberApiOf(AppComponent.this);
        }
    }

    /**
     * Middle level, retained per Hilt's activity-retained scope. It holds no singletons of its own
     * besides the lifecycle and only builds activity components.
     */
    public final class ActivityRetainedComponentImpl extends ActivityRetainedLevelComponent {
        /**
         * One lifecycle per retained component, read through raw types because its class is
         * package-private in Hilt; ActivityRetainedComponentViewModel dispatches onCleared to it
         * when the activity finishes for good.
         */
        @SuppressWarnings({"rawtypes", "unchecked"})
        public final Provider lifecycleProvider = DoubleCheck.provider((Provider) ActivityRetainedComponentManager_Lifecycle_Factory.create());

        /**
         * Both constructors leave the work to the field initializer, which wraps the lifecycle
         * factory in DoubleCheck when the component is created.
         */
        public ActivityRetainedComponentImpl() {
        }

        public ActivityRetainedComponentImpl(AppComponentMarker marker) {
            this();
        }

        /**
         * Returns the same lifecycle on every call because lifecycleProvider is wrapped in
         * DoubleCheck.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        /**
         * New builder on each call. That builder requires an Activity before build().
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilderImpl(null);
        }

        /**
         * Per-activity level. It caches only Provider objects, not what they produce: each factory
         * method, and each provider's get(), builds a new object. App-wide singletons come from
         * the enclosing AppComponent.
         */
        public final class ActivityComponentImpl extends ActivityLevelComponent {
            /**
             * These provider fields start null and are filled by their getter methods on first
             * use. Each one holds a SwitchingProvider with a fixed id between 0 and 20.
             */
            public volatile Provider<AdvertViewModelFactory> advertViewModelFactoryProvider;
            public volatile Provider<AnchorGoodsViewModelFactory> anchorGoodsViewModelFactoryProvider;
            public volatile Provider<AudienceGoodsViewModelFactory> audienceGoodsViewModelFactoryProvider;
            public volatile Provider<VerificationCodeModel> verificationCodeModelProvider;
            public volatile Provider<BindingViewModelFactory> bindingViewModelFactoryProvider;
            public volatile Provider<CustomerServiceViewModelFactory> customerServiceViewModelFactoryProvider;
            public volatile Provider<ForgetPasswordViewModelFactory> forgetPasswordViewModelFactoryProvider;
            public volatile Provider<AnchorModelFactory> liveRoomAnchorModelFactoryProvider;
            public volatile Provider<WeChatManager> weChatManagerProvider;
            public volatile Provider<LiveRoomAudienceViewModelFactory> liveRoomAudienceViewModelFactoryProvider;
            public volatile Provider<LoginStatusModel> loginStatusModelProvider;
            public volatile Provider<AppConfigModel> appConfigModelProvider;
            public volatile Provider<LoginViewModelFactory> loginViewModelFactoryProvider;
            public volatile Provider<FileSelectHelper> fileSelectHelperProvider;
            public volatile Provider<MainViewModelFactory> mainViewModelFactoryProvider;
            public volatile Provider<PushFinishViewModelFactory> pushFinishViewModelFactoryProvider;
            public volatile Provider<ImageCodeModel> imageCodeModelProvider;
            public volatile Provider<RegisterViewModelFactory> registerViewModelFactoryProvider;
            public volatile Provider<SelectOrderViewModelFactory> selectOrderViewModelFactoryProvider;
            public volatile Provider<SplashViewModelFactory> splashViewModelFactoryProvider;
            public volatile Provider<UpdateDialogViewModelFactory> updateDialogViewModelFactoryProvider;
            /**
             * Wraps the activity for factories that take a Provider<Activity>. Set by initialize()
             * during construction.
             */
            public Provider<Activity> activityProvider;
            /**
             * The activity this component serves. It is passed to WeChatManager, WeiboLoginHelper,
             * QqAuthHelper, FileSelectHelper, the order renderer and the default ViewModel
             * factory.
             */
            public final Activity activity;

            public ActivityComponentImpl(Activity activity) {
                this.activity = activity;
                // Runs in the constructor so activityProvider exists before
                // advertViewModelFactory() can use it.
                initialize(activity);
            }

            /**
             * The marker is ignored; ActivityComponentBuilderImpl.build() passes null.
             */
            public ActivityComponentImpl(Activity activity, AppComponentMarker marker) {
                this(activity);
            }

            /**
             * The static accessors give SwitchingProvider.get() one uniform way to reach the
             * instance methods. Each forwards the call without caching.
             */
            public static ForgetPasswordViewModelFactory forgetPasswordViewModelFactoryOf(ActivityComponentImpl component) {
                return component.forgetPasswordViewModelFactory();
            }

            public static AnchorModelFactory liveRoomAnchorModelFactoryOf(ActivityComponentImpl component) {
                return component.liveRoomAnchorModelFactory();
            }

            public static LiveRoomAudienceViewModelFactory liveRoomAudienceViewModelFactoryOf(ActivityComponentImpl component) {
                return component.liveRoomAudienceViewModelFactory();
            }

            public static LoginViewModelFactory loginViewModelFactoryOf(ActivityComponentImpl component) {
                return component.loginViewModelFactory();
            }

            public static LoginStatusModel loginStatusModelOf(ActivityComponentImpl component) {
                return component.loginStatusModel();
            }

            public static AppConfigModel appConfigModelOf(ActivityComponentImpl component) {
                return component.appConfigModel();
            }

            public static MainViewModelFactory mainViewModelFactoryOf(ActivityComponentImpl component) {
                return component.mainViewModelFactory();
            }

            public static FileSelectHelper fileSelectHelperOf(ActivityComponentImpl component) {
                return component.fileSelectHelper();
            }

            public static PushFinishViewModelFactory pushFinishViewModelFactoryOf(ActivityComponentImpl component) {
                return component.pushFinishViewModelFactory();
            }

            public static RegisterViewModelFactory registerViewModelFactoryOf(ActivityComponentImpl component) {
                return component.registerViewModelFactory();
            }

            public static ImageCodeModel imageCodeModelOf(ActivityComponentImpl component) {
                return component.imageCodeModel();
            }

            public static SelectOrderViewModelFactory selectOrderViewModelFactoryOf(ActivityComponentImpl component) {
                return component.selectOrderViewModelFactory();
            }

            public static SplashViewModelFactory splashViewModelFactoryOf(ActivityComponentImpl component) {
                return component.splashViewModelFactory();
            }

            public static UpdateDialogViewModelFactory updateDialogViewModelFactoryOf(ActivityComponentImpl component) {
                return component.updateDialogViewModelFactory();
            }

            /**
             * Each call rebuilds the map from the cached providers. Fragment components read it
             * through this accessor as well.
             */
            public static Map viewModelFactoryMapOf(ActivityComponentImpl component) {
                return component.viewModelFactoryMap();
            }

            public static WeChatManager weChatManagerOf(ActivityComponentImpl component) {
                return component.weChatManager();
            }

            public static QqAuthHelper qqAuthHelperOf(ActivityComponentImpl component) {
                return component.qqAuthHelper();
            }

            public static WeiboLoginHelper weiboLoginHelperOf(ActivityComponentImpl component) {
                return component.weiboLoginHelper();
            }

            public static AdvertViewModelFactory advertViewModelFactoryOf(ActivityComponentImpl component) {
                return component.advertViewModelFactory();
            }

            public static AnchorGoodsViewModelFactory anchorGoodsViewModelFactoryOf(ActivityComponentImpl component) {
                return component.anchorGoodsViewModelFactory();
            }

            public static AudienceGoodsViewModelFactory audienceGoodsViewModelFactoryOf(ActivityComponentImpl component) {
                return component.audienceGoodsViewModelFactory();
            }

            public static BindingViewModelFactory bindingViewModelFactoryOf(ActivityComponentImpl component) {
                return component.bindingViewModelFactory();
            }

            public static VerificationCodeModel verificationCodeModelOf(ActivityComponentImpl component) {
                return component.verificationCodeModel();
            }

            public static CustomerServiceViewModelFactory customerServiceViewModelFactoryOf(ActivityComponentImpl component) {
                return component.customerServiceViewModelFactory();
            }

            /**
             * Id 14. Each get() on it builds a new FileSelectHelper with its own OssHelper.
             */
            public final Provider<FileSelectHelper> fileSelectHelperProvider() {
                Provider provider = fileSelectHelperProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(14);
                    fileSelectHelperProvider = provider;
                }
                return provider;
            }

            /**
             * New factory on each call. It receives the MemberApi provider rather than the API, so
             * the API is only created if the factory calls get().
             */
            public final SelectOrderViewModelFactory selectOrderViewModelFactory() {
                return SelectOrderViewModelFactoryCreator.newInstance(AppComponent.getMemberApiProviderOf(AppComponent.this));
            }

            public final Provider<SelectOrderViewModelFactory> selectOrderViewModelFactoryProvider() {
                Provider provider = this.selectOrderViewModelFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(18);
                    this.selectOrderViewModelFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * Receives both the Context and MemberApi providers from the root, so the splash
             * factory resolves them later, on demand.
             */
            public final SplashViewModelFactory splashViewModelFactory() {
                return SplashViewModelFactoryCreator.newInstance(AppComponent.getContextProviderOf(AppComponent.this), AppComponent.getMemberApiProviderOf(AppComponent.this));
            }

            public final Provider<SplashViewModelFactory> splashViewModelFactoryProvider() {
                Provider provider = this.splashViewModelFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(19);
                    this.splashViewModelFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * Its only dependency is the lazy MMKV provider (id 2 at the root).
             */
            public final UpdateDialogViewModelFactory updateDialogViewModelFactory() {
                return UpdateDialogViewModelFactoryCreator.newInstance(AppComponent.getMmkvProviderOf(AppComponent.this));
            }

            public final Provider<UpdateDialogViewModelFactory> updateDialogViewModelFactoryProvider() {
                Provider provider = this.updateDialogViewModelFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(20);
                    this.updateDialogViewModelFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * Not cached: each call creates a new manager bound to this activity that shares the
             * app-wide IWXAPI and WeChatApi. MainActivity, WebActivity, LoginFragment and each
             * LoginStatusModel therefore get separate instances.
             */
            public final WeChatManager weChatManager() {
                return new WeChatManager(AppComponent.getWxApiOf(AppComponent.this), AppComponent.getWeChatApiOf(AppComponent.this), activity);
            }

            public final Provider<WeChatManager> weChatManagerProvider() {
                Provider provider = this.weChatManagerProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(9);
                    this.weChatManagerProvider = provider;
                }
                return provider;
            }

            /**
             * New on each call, like weChatManager(), over the shared Weibo service and this
             * activity.
             */
            public final WeiboLoginHelper weiboLoginHelper() {
                return new WeiboLoginHelper(AppComponent.getWeiboApiOf(AppComponent.this), activity);
            }

            /**
             * Takes the activity as a parameter even though the field is already set. From the
             * constructor, both are the same object.
             */
            public final void initialize(Activity activity) {
                // InstanceFactory returns this same activity from every get().
                activityProvider = InstanceFactory.create(activity);
            }

            /**
             * Only Gson is injected; the renderer itself is created with the activity in
             * customOrderMessageRenderer().
             */
            public final CustomOrderMessageRenderer injectCustomOrderMessageRenderer(CustomOrderMessageRenderer renderer) {
                // Gson is the app-wide singleton, so the renderer and the activity share one
                // instance.
                CustomOrderMessageRendererInjector.injectGson(renderer, AppComponent.getGsonOf(AppComponent.this));
                return renderer;
            }

            /**
             * The order-message renderer is created first and injected into the activity before the
             * activity's own Gson.
             */
            public final CustomerServiceActivity injectCustomerServiceActivity(CustomerServiceActivity customerServiceActivity) {
                // customOrderMessageRenderer() builds a new, fully injected renderer for each
                // activity injection.
                CustomerServiceActivityMembersInjector.injectRenderer(customerServiceActivity, customOrderMessageRenderer());
                CustomerServiceActivityMembersInjector.injectGson(customerServiceActivity, AppComponent.getGsonOf(AppComponent.this));
                return customerServiceActivity;
            }

            /**
             * MainActivity gets shared singletons for Gson and AppExecutors but new per-call
             * WeChat, QQ and Weibo helpers.
             */
            public final MainActivity injectMainActivityMembers(MainActivity mainActivity) {
                // The three helpers set below are each bound to this component's activity, so they
                // belong to the MainActivity being injected.
                MainActivityMembersInjector.injectGson(mainActivity, AppComponent.getGsonOf(AppComponent.this));
                MainActivityMembersInjector.injectAppExecutors(mainActivity, AppComponent.getAppExecutorsOf(AppComponent.this));
                MainActivityMembersInjector.injectWxHelper(mainActivity, weChatManager());
                MainActivityMembersInjector.injectQqHelper(mainActivity, qqAuthHelper());
                MainActivityMembersInjector.injectWeiBoHelper(mainActivity, weiboLoginHelper());
                return mainActivity;
            }

            /**
             * The only factory that takes activityProvider, so it relies on initialize() having
             * run in the constructor.
             */
            public final AdvertViewModelFactory advertViewModelFactory() {
                return AdvertViewModelFactoryCreator.newInstance(activityProvider, AppComponent.getMemberApiProviderOf(AppComponent.this));
            }

            /**
             * The WeChat entry activity gets the app-wide IWXAPI through WeChatEntryHelper rather
             * than through a members injector.
             */
            public final WXEntryActivity injectWXEntryActivity(WXEntryActivity wxEntryActivity) {
                WeChatEntryHelper.setApi(wxEntryActivity, AppComponent.getWxApiOf(AppComponent.this));
                return wxEntryActivity;
            }

            public final Provider<AdvertViewModelFactory> advertViewModelFactoryProvider() {
                Provider provider = this.advertViewModelFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(0);
                    this.advertViewModelFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * The same IWXAPI instance as the entry activity and every WeChatManager.
             */
            public final WXPayEntryActivity injectWXPayEntryActivity(WXPayEntryActivity wxPayEntryActivity) {
                WeChatPayHelper.setApi(wxPayEntryActivity, AppComponent.getWxApiOf(AppComponent.this));
                return wxPayEntryActivity;
            }

            public final AnchorGoodsViewModelFactory anchorGoodsViewModelFactory() {
                return AnchorGoodsViewModelFactoryFactory.newInstance(AppComponent.getMemberApiProviderOf(AppComponent.this));
            }

            /**
             * Like MainActivity but with no Weibo helper. The WeChat and QQ helpers are new and
             * bound to this activity.
             */
            public final WebActivity injectWebActivityMembers(WebActivity webActivity) {
                WebActivityMembersInjector.injectGson(webActivity, AppComponent.getGsonOf(AppComponent.this));
                WebActivityMembersInjector.injectAppExecutors(webActivity, AppComponent.getAppExecutorsOf(AppComponent.this));
                WebActivityMembersInjector.injectWxHelper(webActivity, weChatManager());
                WebActivityMembersInjector.injectQqHelper(webActivity, qqAuthHelper());
                return webActivity;
            }

            public final Provider<AnchorGoodsViewModelFactory> anchorGoodsViewModelFactoryProvider() {
                Provider provider = this.anchorGoodsViewModelFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(1);
                    this.anchorGoodsViewModelFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * New on each call. It takes the MemberApi itself, so calling this builds the API
             * singleton if it does not exist yet.
             */
            public final AppConfigModel appConfigModel() {
                return new AppConfigModel(AppComponent.getMemberApiOf(AppComponent.this));
            }

            public final Provider<AppConfigModel> appConfigModelProvider() {
                Provider provider = this.appConfigModelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(12);
                    this.appConfigModelProvider = provider;
                }
                return provider;
            }

            public final AudienceGoodsViewModelFactory audienceGoodsViewModelFactory() {
                return AudienceGoodsViewModelCreator.newInstance(AppComponent.getMemberApiProviderOf(AppComponent.this));
            }

            public final Provider<AudienceGoodsViewModelFactory> audienceGoodsViewModelFactoryProvider() {
                Provider provider = this.audienceGoodsViewModelFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(2);
                    this.audienceGoodsViewModelFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * Receives the root MemberApi and Context providers plus this component's
             * VerificationCodeModel provider (id 4). That provider's get() returns a new model
             * each time.
             */
            public final BindingViewModelFactory bindingViewModelFactory() {
                return BindingViewModelFactoryProvider.newInstance(AppComponent.getMemberApiProviderOf(AppComponent.this), AppComponent.getContextProviderOf(AppComponent.this), verificationCodeModelProvider());
            }

            public final Provider<BindingViewModelFactory> bindingViewModelFactoryProvider() {
                Provider provider = this.bindingViewModelFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(3);
                    this.bindingViewModelFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * Builds the renderer, then fills its fields; returning it before injection would leave
             * Gson unset.
             */
            public final CustomOrderMessageRenderer customOrderMessageRenderer() {
                // Built with this activity; injectCustomOrderMessageRenderer then sets its Gson.
                CustomOrderMessageRenderer renderer = CustomOrderMessageRendererFactory.newInstance(activity);
                injectCustomOrderMessageRenderer(renderer);
                return renderer;
            }

            public final CustomerServiceViewModelFactory customerServiceViewModelFactory() {
                return CustomerServiceViewModelFactoryProvider.newInstance(AppComponent.getMemberApiProviderOf(AppComponent.this));
            }

            /**
             * Delegates to injectCustomerServiceActivity, which sets the renderer and then the
             * Gson.
             */
            @Override
            public void inject(CustomerServiceActivity customerServiceActivity) {
                injectCustomerServiceActivity(customerServiceActivity);
            }

            public final Provider<CustomerServiceViewModelFactory> customerServiceViewModelFactoryProvider() {
                Provider provider = this.customerServiceViewModelFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(5);
                    this.customerServiceViewModelFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * The set always holds exactly one factory, built fresh by defaultViewModelFactory()
             * on each call.
             */
            @Override
            public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
                return Collections.singleton(defaultViewModelFactory());
            }

            /**
             * Shares the id-4 provider with the binding, login and register factories. Each get()
             * still builds a new VerificationCodeModel.
             */
            public final ForgetPasswordViewModelFactory forgetPasswordViewModelFactory() {
                return ForgetPasswordViewModelFactoryFactory.newInstance(AppComponent.getMemberApiProviderOf(AppComponent.this), verificationCodeModelProvider());
            }

            @Override
            public void inject(WXEntryActivity wxEntryActivity) {
                injectWXEntryActivity(wxEntryActivity);
            }

            public final Provider<ForgetPasswordViewModelFactory> forgetPasswordViewModelFactoryProvider() {
                Provider provider = this.forgetPasswordViewModelFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(6);
                    this.forgetPasswordViewModelFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * This activity receives no fields from the component, so the body is empty.
             */
            @Override
            public void injectForgetPasswordActivity(ForgetPasswordActivity forgetPasswordActivity) {
            }

            /**
             * New on each call, over the MemberApi singleton. Only the register factory uses it,
             * through provider id 17.
             */
            public final ImageCodeModel imageCodeModel() {
                return new ImageCodeModel(AppComponent.getMemberApiOf(AppComponent.this));
            }

            @Override
            public void injectWebActivity(WebActivity webActivity) {
                injectWebActivityMembers(webActivity);
            }

            public final Provider<ImageCodeModel> imageCodeModelProvider() {
                Provider provider = this.imageCodeModelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(17);
                    this.imageCodeModelProvider = provider;
                }
                return provider;
            }

            /**
             * No members are set for the audience activity; its fragment is injected through
             * FragmentComponentImpl instead.
             */
            @Override
            public void inject(LiveRoomAudienceActivity liveRoomAudienceActivity) {
            }

            /**
             * Needs only the lazy MemberApi provider.
             */
            public final AnchorModelFactory liveRoomAnchorModelFactory() {
                return AnchorModelFactoryCreator.newInstance(AppComponent.getMemberApiProviderOf(AppComponent.this));
            }

            @Override
            public void injectRegisterActivity(RegisterActivity registerActivity) {
            }

            public final Provider<AnchorModelFactory> liveRoomAnchorModelFactoryProvider() {
                Provider provider = this.liveRoomAnchorModelFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(7);
                    this.liveRoomAnchorModelFactoryProvider = provider;
                }
                return provider;
            }

            @Override
            public void injectRegisterNickActivity(RegisterNIckActivity registerNickActivity) {
            }

            /**
             * Takes the WeChatManager provider (id 9), so the factory can obtain managers bound to
             * this activity on demand. Each get() on that provider yields a new manager.
             */
            public final LiveRoomAudienceViewModelFactory liveRoomAudienceViewModelFactory() {
                return LiveRoomAudienceViewModelCreator.newInstance(AppComponent.getMemberApiProviderOf(AppComponent.this), weChatManagerProvider());
            }

            @Override
            public void injectMainActivity(MainActivity mainActivity) {
                injectMainActivityMembers(mainActivity);
            }

            public final Provider<LiveRoomAudienceViewModelFactory> liveRoomAudienceViewModelFactoryProvider() {
                Provider provider = liveRoomAudienceViewModelFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(8);
                    liveRoomAudienceViewModelFactoryProvider = provider;
                }
                return provider;
            }

            @Override
            public void inject(BindingActivity bindingActivity) {
            }

            /**
             * Builds a new WeChatManager and WeiboLoginHelper for each model, together with the
             * MemberApi singleton and the application Context. Calling it forces the MemberApi and
             * Weibo service to be created.
             */
            public final LoginStatusModel loginStatusModel() {
                return new LoginStatusModel(AppComponent.getMemberApiOf(AppComponent.this), weChatManager(), weiboLoginHelper(), ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.getAppModuleOf(AppComponent.this)));
            }

            @Override
            public void inject(WXPayEntryActivity wxPayEntryActivity) {
                injectWXPayEntryActivity(wxPayEntryActivity);
            }

            public final Provider<LoginStatusModel> loginStatusModelProvider() {
                Provider provider = this.loginStatusModelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(11);
                    this.loginStatusModelProvider = provider;
                }
                return provider;
            }

            @Override
            public void injectLoginActivity(LoginActivity loginActivity) {
            }

            /**
             * Takes no MemberApi provider. Its verification, login-status and app-config providers
             * (ids 4, 11, 12) each build a new model per get(), so a new LoginStatusModel also
             * means new WeChat and Weibo helpers.
             */
            public final LoginViewModelFactory loginViewModelFactory() {
                return LoginViewModelFactoryProvider.newInstance(AppComponent.getContextProviderOf(AppComponent.this), verificationCodeModelProvider(), loginStatusModelProvider(), appConfigModelProvider());
            }

            @Override
            public void injectLiveRoomAnchorActivity(LiveRoomAnchorActivity liveRoomAnchorActivity) {
            }

            public final Provider<LoginViewModelFactory> loginViewModelFactoryProvider() {
                Provider provider = this.loginViewModelFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(10);
                    this.loginViewModelFactoryProvider = provider;
                }
                return provider;
            }

            @Override
            public void inject(SplashActivity splashActivity) {
            }

            /**
             * The widest factory: three root providers (Context, MemberApi, MMKV) and three
             * activity-level providers (ids 14, 11, 12), all resolved lazily by the factory.
             */
            public final MainViewModelFactory mainViewModelFactory() {
                return MainViewModelFactoryCreator.newInstance(AppComponent.getContextProviderOf(AppComponent.this), AppComponent.getMemberApiProviderOf(AppComponent.this), AppComponent.getMmkvProviderOf(AppComponent.this), fileSelectHelperProvider(), loginStatusModelProvider(), appConfigModelProvider());
            }

            /**
             * New builder on each call. It needs a Fragment before build().
             */
            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentComponentBuilderImpl(null);
            }

            public final Provider<MainViewModelFactory> mainViewModelFactoryProvider() {
                Provider provider = this.mainViewModelFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(13);
                    this.mainViewModelFactoryProvider = provider;
                }
                return provider;
            }

            @Override
            public void injectAdvertActivity(AdvertActivity advertActivity) {
            }

            /**
             * Keys are fully qualified ViewModel class names, which the Hilt factory matches
             * against the requested ViewModel class. Each value is a cached SwitchingProvider
             * whose get() builds a new assisted factory. For example, the login entry is id 10, so
             * every lookup calls loginViewModelFactory() again.
             */
            public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactoryMap() {
                // Expected size 15, matching the fifteen puts below; it only sizes the backing
                // map.
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(15);
                mapBuilder.put("com.dallefen.wolegou.ui.advert.AdvertViewModel", advertViewModelFactoryProvider());
                mapBuilder.put("com.dallefen.wolegou.ui.liveroom.anchor.AnchorGoodsViewModel", anchorGoodsViewModelFactoryProvider());
                mapBuilder.put("com.dallefen.wolegou.ui.liveroom.audience.AudienceGoodsViewModel", audienceGoodsViewModelFactoryProvider());
                mapBuilder.put("com.dallefen.wolegou.ui.binding.BindingViewModel", bindingViewModelFactoryProvider());
                mapBuilder.put("com.dallefen.wolegou.ui.customerservice.CustomerServiceViewModel", customerServiceViewModelFactoryProvider());
                mapBuilder.put("com.dallefen.wolegou.ui.forgetpassword.ForgetPasswordViewModel", forgetPasswordViewModelFactoryProvider());
                mapBuilder.put("com.dallefen.wolegou.ui.liveroom.anchor.LiveRoomAnchorModel", liveRoomAnchorModelFactoryProvider());
                mapBuilder.put("com.dallefen.wolegou.ui.liveroom.audience.LiveRoomAudienceViewModel", liveRoomAudienceViewModelFactoryProvider());
                mapBuilder.put("com.dallefen.wolegou.ui.login.LoginViewModel", loginViewModelFactoryProvider());
                mapBuilder.put("com.dallefen.wolegou.ui.main.MainViewModel", mainViewModelFactoryProvider());
                mapBuilder.put("com.dallefen.wolegou.ui.liveroom.pushfinish.PushFinishViewModel", pushFinishViewModelFactoryProvider());
                mapBuilder.put("com.dallefen.wolegou.ui.register.RegisterViewModel", registerViewModelFactoryProvider());
                mapBuilder.put("com.dallefen.wolegou.ui.selectorder.SelectOrderViewModel", selectOrderViewModelFactoryProvider());
                mapBuilder.put("com.dallefen.wolegou.ui.splash.SplashViewModel", splashViewModelFactoryProvider());
                mapBuilder.put("com.dallefen.wolegou.ui.update.UpdateDialogViewModel", updateDialogViewModelFactoryProvider());
                // Dagger's MapBuilder returns an unmodifiable view, so callers cannot add entries
                // to the returned map.
                return mapBuilder.build();
            }

            /**
             * New on each call, over the MemberApi singleton. Factories receive it only through
             * provider id 4.
             */
            public final VerificationCodeModel verificationCodeModel() {
                return new VerificationCodeModel(AppComponent.getMemberApiOf(AppComponent.this));
            }

            public final Provider<VerificationCodeModel> verificationCodeModelProvider() {
                Provider provider = this.verificationCodeModelProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(4);
                    this.verificationCodeModelProvider = provider;
                }
                return provider;
            }

            /**
             * New on each call, with the application Context. fileSelectHelper() is its only
             * caller, creating one per helper.
             */
            public final OssHelper ossHelper() {
                return new OssHelper(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.getAppModuleOf(AppComponent.this)));
            }

            /**
             * Combines this activity, the Application and the assisted-factory map. ViewModels
             * whose class names are keys are built through their entry, and the map is rebuilt on
             * every call.
             */
            public final ViewModelProvider.Factory defaultViewModelFactory() {
                return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.getAppModuleOf(AppComponent.this)), viewModelFactoryMap());
            }

            public final PushFinishViewModelFactory pushFinishViewModelFactory() {
                return PushFinishViewModelFactoryProvider.newInstance(AppComponent.getMemberApiProviderOf(AppComponent.this));
            }

            public final Provider<PushFinishViewModelFactory> pushFinishViewModelFactoryProvider() {
                Provider provider = this.pushFinishViewModelFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(15);
                    this.pushFinishViewModelFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * New on each call. getTencent() is also uncached, so each helper triggers its own
             * TencentFactory call.
             */
            public final QqAuthHelper qqAuthHelper() {
                return new QqAuthHelper(AppComponent.getTencentOf(AppComponent.this), activity);
            }

            /**
             * Takes four providers. The image-code provider, id 17, is used only here.
             */
            public final RegisterViewModelFactory registerViewModelFactory() {
                return RegisterViewModelFactoryCreator.newInstance(AppComponent.getContextProviderOf(AppComponent.this), imageCodeModelProvider(), verificationCodeModelProvider(), loginStatusModelProvider());
            }

            public final Provider<RegisterViewModelFactory> registerViewModelFactoryProvider() {
                Provider provider = this.registerViewModelFactoryProvider;
                if (provider == null) {
                    provider = new SwitchingProvider<>(16);
                    this.registerViewModelFactoryProvider = provider;
                }
                return provider;
            }

            /**
             * Bound to this activity, with a new OssHelper each time.
             */
            public final FileSelectHelper fileSelectHelper() {
                return new FileSelectHelper(activity, ossHelper());
            }

            // Maps each id to the factory method it serves
            public final class SwitchingProvider<T> implements Provider<T> {
                /**
                 * Fixed by the provider getter that created it. The getters use distinct ids from
                 * 0 to 20, one per factory method.
                 */
                public final int id;

                public SwitchingProvider(int id) {
                    this.id = id;
                }

                @Override
                public T get() {
                    // No caching inside get(). For example, a provider with id 10 calls
                    // loginViewModelFactory() on every get(), building a new LoginViewModelFactory
                    // and fetching its dependency providers again.
                    switch (id) {
                        case 0:
                            return (T) ActivityComponentImpl.advertViewModelFactoryOf(ActivityComponentImpl.this);
                        case 1:
                            return (T) ActivityComponentImpl.anchorGoodsViewModelFactoryOf(ActivityComponentImpl.this);
                        case 2:
                            return (T) ActivityComponentImpl.audienceGoodsViewModelFactoryOf(ActivityComponentImpl.this);
                        case 3:
                            return (T) ActivityComponentImpl.bindingViewModelFactoryOf(ActivityComponentImpl.this);
                        case 4:
                            return (T) ActivityComponentImpl.verificationCodeModelOf(ActivityComponentImpl.this);
                        case 5:
                            return (T) ActivityComponentImpl.customerServiceViewModelFactoryOf(ActivityComponentImpl.this);
                        case 6:
                            return (T) ActivityComponentImpl.forgetPasswordViewModelFactoryOf(ActivityComponentImpl.this);
                        case 7:
                            return (T) ActivityComponentImpl.liveRoomAnchorModelFactoryOf(ActivityComponentImpl.this);
                        case 8:
                            return (T) ActivityComponentImpl.liveRoomAudienceViewModelFactoryOf(ActivityComponentImpl.this);
                        case 9:
                            return (T) ActivityComponentImpl.weChatManagerOf(ActivityComponentImpl.this);
                        case 10:
                            return (T) ActivityComponentImpl.loginViewModelFactoryOf(ActivityComponentImpl.this);
                        case 11:
                            return (T) ActivityComponentImpl.loginStatusModelOf(ActivityComponentImpl.this);
                        case 12:
                            return (T) ActivityComponentImpl.appConfigModelOf(ActivityComponentImpl.this);
                        case 13:
                            return (T) ActivityComponentImpl.mainViewModelFactoryOf(ActivityComponentImpl.this);
                        case 14:
                            return (T) ActivityComponentImpl.fileSelectHelperOf(ActivityComponentImpl.this);
                        case 15:
                            return (T) ActivityComponentImpl.pushFinishViewModelFactoryOf(ActivityComponentImpl.this);
                        case 16:
                            return (T) ActivityComponentImpl.registerViewModelFactoryOf(ActivityComponentImpl.this);
                        case 17:
                            return (T) ActivityComponentImpl.imageCodeModelOf(ActivityComponentImpl.this);
                        case 18:
                            return (T) ActivityComponentImpl.selectOrderViewModelFactoryOf(ActivityComponentImpl.this);
                        case 19:
                            return (T) ActivityComponentImpl.splashViewModelFactoryOf(ActivityComponentImpl.this);
                        case 20:
                            return (T) ActivityComponentImpl.updateDialogViewModelFactoryOf(ActivityComponentImpl.this);
                        // No getter creates an id above 20, so an unknown id fails fast here
                        // instead of returning an object of the wrong type.
                        default:
                            throw new AssertionError(id);
                    }
                }
            }

            /**
             * Per-fragment level that caches nothing. Its ViewModel factory map and login helpers
             * come from the enclosing activity component.
             */
            public final class FragmentComponentImpl extends FragmentLevelComponent {
                /**
                 * Used only by fragmentViewModelFactory(); the helpers injected into fragments are
                 * bound to the activity instead.
                 */
                public final Fragment fragment;

                public FragmentComponentImpl(Fragment fragment) {
                    this.fragment = fragment;
                }

                public FragmentComponentImpl(Fragment fragment, AppComponentMarker marker) {
                    this(fragment);
                }

                /**
                 * The account fragment receives no fields, so the body is empty.
                 */
                @Override
                public void injectAccountFragment(AccountFragment accountFragment) {
                }

                @Override
                public void injectPushFinishFragment(PushFinishFragment pushFinishFragment) {
                }

                @Override
                public void injectProfileFragment(ProfileFragment profileFragment) {
                }

                @Override
                public void inject(BindingFragment bindingFragment) {
                }

                /**
                 * Delegates to the members method, which sets a newly built adapter.
                 */
                @Override
                public void injectAnchorGoodsDialogFragment(AnchorGoodsDialogFragment anchorGoodsDialogFragment) {
                    injectAnchorGoodsDialogFragmentMembers(anchorGoodsDialogFragment);
                }

                @Override
                public void injectForgetPasswordNextFragment(ForgetPasswordNextFragment forgetPasswordNextFragment) {
                }

                @Override
                public void injectForgetPasswordFragment(ForgetPasswordFragment forgetPasswordFragment) {
                }

                /**
                 * A single factory, rebuilt on each call from this fragment and the activity's
                 * map.
                 */
                @Override
                public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
                    return Collections.singleton(fragmentViewModelFactory());
                }

                @Override
                public void inject(AudienceGoodsDialogFragment audienceGoodsDialogFragment) {
                    injectAudienceGoodsDialogFragment(audienceGoodsDialogFragment);
                }

                /**
                 * Gives the login fragment WeChat, QQ and Weibo helpers bound to the host
                 * activity, not to the fragment.
                 */
                @Override
                public void injectLoginFragment(LoginFragment loginFragment) {
                    injectLoginFragmentMembers(loginFragment);
                }

                @Override
                public void injectLiveRoomAnchorFragment(LiveRoomAnchorFragment liveRoomAnchorFragment) {
                    injectLiveRoomAnchorFragmentMembers(liveRoomAnchorFragment);
                }

                @Override
                public void injectAdvertFragment(AdvertFragment advertFragment) {
                }

                @Override
                public void inject(UpdateDialogFragment updateDialogFragment) {
                }

                @Override
                public void inject(LiveRoomAudienceFragment liveRoomAudienceFragment) {
                    injectLiveRoomAudienceFragment(liveRoomAudienceFragment);
                }

                /**
                 * A new adapter each time, over the shared AppExecutors.
                 */
                public final AnchorGoodsAdapter anchorGoodsAdapter() {
                    return new AnchorGoodsAdapter(AppComponent.getAppExecutorsOf(AppComponent.this));
                }

                /**
                 * Audience counterpart of anchorGoodsAdapter(); the two adapters share one
                 * AppExecutors.
                 */
                public final AudienceGoodsAdapter audienceGoodsAdapter() {
                    return new AudienceGoodsAdapter(AppComponent.getAppExecutorsOf(AppComponent.this));
                }

                public final ViewModelProvider.Factory fragmentViewModelFactory() {
                    // Reuses the activity component's map, so fragment ViewModels are built by the
                    // same cached providers as activity ones. The fragment takes the place that
                    // the activity factory gives to the activity.
                    return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.getAppModuleOf(AppComponent.this)), ActivityComponentImpl.viewModelFactoryMapOf(ActivityComponentImpl.this));
                }

                /**
                 * Each injection gets a fresh adapter, so two dialog instances never share one.
                 */
                public final AnchorGoodsDialogFragment injectAnchorGoodsDialogFragmentMembers(AnchorGoodsDialogFragment anchorGoodsDialogFragment) {
                    AnchorGoodsFragmentAdapterInjector.injectAdapter(anchorGoodsDialogFragment, anchorGoodsAdapter());
                    return anchorGoodsDialogFragment;
                }

                public final AudienceGoodsDialogFragment injectAudienceGoodsDialogFragment(AudienceGoodsDialogFragment audienceGoodsDialogFragment) {
                    AudienceGoodsDialogFragmentMembersInjector.injectAdapter(audienceGoodsDialogFragment, audienceGoodsAdapter());
                    return audienceGoodsDialogFragment;
                }

                /**
                 * Only Gson is set, and this fragment shares the app-wide instance.
                 */
                public final LiveRoomAnchorFragment injectLiveRoomAnchorFragmentMembers(LiveRoomAnchorFragment liveRoomAnchorFragment) {
                    LiveRoomAnchorFragmentMembersInjector.injectGson(liveRoomAnchorFragment, AppComponent.getGsonOf(AppComponent.this));
                    return liveRoomAnchorFragment;
                }

                /**
                 * Same as the anchor fragment: one field, set from the Gson singleton.
                 */
                public final LiveRoomAudienceFragment injectLiveRoomAudienceFragment(LiveRoomAudienceFragment liveRoomAudienceFragment) {
                    LiveRoomAudienceFragmentMembersInjector.injectGson(liveRoomAudienceFragment, AppComponent.getGsonOf(AppComponent.this));
                    return liveRoomAudienceFragment;
                }

                public final LoginFragment injectLoginFragmentMembers(LoginFragment loginFragment) {
                    // Goes through the activity component's static accessors, so each helper is
                    // newly built for this fragment but bound to the host activity.
                    LoginMemberInjector.injectWxHelper(loginFragment, ActivityComponentImpl.weChatManagerOf(ActivityComponentImpl.this));
                    LoginMemberInjector.injectQqHelper(loginFragment, ActivityComponentImpl.qqAuthHelperOf(ActivityComponentImpl.this));
                    LoginMemberInjector.injectWeiBoHelper(loginFragment, ActivityComponentImpl.weiboLoginHelperOf(ActivityComponentImpl.this));
                    return loginFragment;
                }
            }

            /**
             * Holds the fragment between fragment(...) and build(); build() checks it before building.
             */
            public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
                /**
                 * Null until fragment(...) is called.
                 */
                public Fragment fragment;

                public FragmentComponentBuilderImpl() {
                }

                public FragmentComponentBuilderImpl(AppComponentMarker marker) {
                    this();
                }

                /**
                 * Delegates to setFragment for the null check, then returns this builder for
                 * chaining.
                 */
                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    setFragment(fragment);
                    return this;
                }

                /**
                 * Calling build() before fragment(...) leaves fragment null, and that is checked first.
                 */
                @Override
                public FragmentLevelComponent build() {
                    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                    // The marker is ignored. Each build() returns a new component for the stored
                    // fragment, so calling it twice yields two components.
                    return new FragmentComponentImpl(fragment, null);
                }

                public FragmentComponentBuilderImpl setFragment(Fragment fragment) {
                    // Null fails here at once, so build() only finds a missing fragment when
                    // fragment(...) was never called.
                    Preconditions.checkNotNull(fragment);
                    this.fragment = fragment;
                    return this;
                }
            }
        }

        /**
         * Collects the activity before build(), with the same two-step contract as the fragment
         * builder.
         */
        public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
            public Activity activity;

            public ActivityComponentBuilderImpl() {
            }

            public ActivityComponentBuilderImpl(AppComponentMarker marker) {
                this();
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // Goes through setActivity so the null check stays in one place.
                setActivity(activity);
                return this;
            }

            public ActivityComponentBuilderImpl setActivity(Activity activity) {
                // A null activity is rejected at the setter, not at build().
                Preconditions.checkNotNull(activity);
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityLevelComponent build() {
                // Fails if activity(...) was never called. Otherwise each build() returns a new
                // component for the stored activity, so calling it twice creates two components.
                Preconditions.checkBuilderRequirement(activity, Activity.class);
                return new ActivityComponentImpl(activity, null);
            }
        }
    }

    /**
     * Stateless builder; each build() call returns a new retained component.
     */
    public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        public ActivityRetainedComponentBuilderImpl() {
        }

        public ActivityRetainedComponentBuilderImpl(AppComponentMarker marker) {
            this();
        }

        /**
         * Each call creates a new retained component with its own DoubleCheck-wrapped lifecycle.
         */
        @Override
        public ActivityRetainedLevelComponent build() {
            return new ActivityRetainedComponentImpl(null);
        }
    }

    /**
     * Builds the root component; appModule(...) must be called before build().
     */
    public static final class Builder {
        /**
         * Null until appModule(...) is called.
         */
        public ApplicationContextModule appModule;

        public Builder() {
        }

        public Builder(AppComponentMarker marker) {
            this();
        }

        public Builder appModule(ApplicationContextModule appModule) {
            // Null is rejected at the setter, so build() only finds it missing when appModule(...)
            // was never called.
            Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }

        public ApplicationLevelComponent build() {
            // Throws if appModule(...) was never called. Each successful build() returns a
            // separate AppComponent with its own set of singletons.
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            return new AppComponent(appModule, null);
        }
    }
}
