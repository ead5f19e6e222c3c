/*
 * Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha0x's generated
 * ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory (that artifact is not served): the
 * activity's default view-model factory over the component's map of assisted factories.
 */
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory {
    private ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory() {
    }

    public static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        ComponentActivity owner = (ComponentActivity) activity;
        Bundle defaultArgs = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
        SavedStateViewModelFactory delegate = new SavedStateViewModelFactory(application, owner, defaultArgs);
        return new HiltViewModelFactory(owner, defaultArgs, delegate, viewModelFactories);
    }
}
