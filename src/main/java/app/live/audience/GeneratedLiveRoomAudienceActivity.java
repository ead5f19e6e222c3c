/*
 * Base for LiveRoomAudienceActivity that injects it through LiveRoomAudienceActivityComponent at
 * the start of onCreate. The component manager is created on first use under a lock. View models
 * come from Hilt's activity factory when one is present, and otherwise from the default factory.
 */
package app.live.audience;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseActivity;
import com.dallefen.wolegou.ui.liveroom.audience.LiveRoomAudienceActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base class that injects {@link LiveRoomAudienceActivity} before it is created. */
public abstract class GeneratedLiveRoomAudienceActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  public final ActivityComponentManager getComponentManager() {
    // The outer test avoids locking once the manager exists; the inner one keeps two threads from
    // both creating it.
    if (this.componentManager == null) {
      synchronized(this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivity() {
    LiveRoomAudienceActivityComponent activityComponent = (LiveRoomAudienceActivityComponent) this.generatedComponent();
    UnsafeCasts.unsafeCast(this);
    activityComponent.inject((LiveRoomAudienceActivity) this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection comes before super.onCreate, so injected fields are already set for anything the
    // superclass does while creating.
    this.injectActivity();
    super.onCreate(savedInstanceState);
  }
}
