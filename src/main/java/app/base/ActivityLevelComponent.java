/*
 * Gathers every activity injector interface in the app, plus Hilt's activity component and
 * entry-point interfaces, into one abstract type. A single activity-scoped component object can
 * then inject each listed activity and also supply ViewModel factories and fragment component
 * builders.
 */
package app.base;

import app.advert.inject.AdvertActivityInjector;
import app.binding.inject.BindingActivityInjector;
import app.chat.order.CustomerServiceActivityInjector;
import app.forgetpassword.di.ForgetPasswordActivityInjector;
import app.liveroom.anchor.LiveRoomAnchorActivityInjector;
import app.live.audience.LiveRoomAudienceActivityComponent;
import app.login.fragment.LoginActivityInjector;
import app.main.inject.MainActivityInjector;
import app.main.inject.WebActivityInjector;
import app.register.inject.RegisterActivityInjector;
import app.register.inject.RegisterNickActivityInjector;
import h.m.e.x.splash.SplashActivityInjector;
import app.wechat.WeChatEntryInjector;
import app.wechat.WeChatPayInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares no members of its own; each inject method comes from the interface that declares it.
 * Base activities such as WeChatEntryBaseActivity reach it by casting their generated component to
 * that interface.
 */
public abstract class ActivityLevelComponent implements
    AdvertActivityInjector,
    BindingActivityInjector,
    CustomerServiceActivityInjector,
    ForgetPasswordActivityInjector,
    LiveRoomAnchorActivityInjector,
    LiveRoomAudienceActivityComponent,
    LoginActivityInjector,
    MainActivityInjector,
    WebActivityInjector,
    RegisterActivityInjector,
    RegisterNickActivityInjector,
    SplashActivityInjector,
    WeChatEntryInjector,
    WeChatPayInjector,

    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent {
}
