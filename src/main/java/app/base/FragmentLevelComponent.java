/*
 * Gathers every fragment and dialog fragment injector interface in the app, plus Hilt's fragment
 * component and fragment ViewModel entry point, into one abstract type. A single fragment-scoped
 * component object can then inject each listed fragment.
 */
package app.base;

import app.advert.inject.AdvertFragmentInjector;
import app.binding.inject.BindingFragmentInjector;
import app.forgetpassword.di.ForgetPasswordFragmentInjector;
import app.forgetpassword.di.ForgetPasswordNextFragmentInjector;
import app.liveroom.anchor.AnchorGoodsDialogFragmentInjector;
import app.liveroom.anchor.LiveRoomAnchorFragmentInjector;
import app.live.audience.AudienceGoodsDialogFragmentComponent;
import app.live.audience.LiveRoomAudienceFragmentComponent;
import ui.liveroom.pushfinish.inject.PushFinishFragmentInjector;
import app.login.fragment.LoginFragmentInjector;
import app.register.inject.AccountFragmentInjector;
import app.register.inject.ProfileFragmentInjector;
import h.m.e.x.update.UpdateDialogFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares no members of its own; callers cast the generated fragment component to the injector
 * interface they need and call its inject method.
 */
public abstract class FragmentLevelComponent implements
    AdvertFragmentInjector,
    BindingFragmentInjector,
    ForgetPasswordFragmentInjector,
    ForgetPasswordNextFragmentInjector,
    AnchorGoodsDialogFragmentInjector,
    LiveRoomAnchorFragmentInjector,
    AudienceGoodsDialogFragmentComponent,
    LiveRoomAudienceFragmentComponent,
    PushFinishFragmentInjector,
    LoginFragmentInjector,
    AccountFragmentInjector,
    ProfileFragmentInjector,
    UpdateDialogFragmentInjector,

    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {
}
