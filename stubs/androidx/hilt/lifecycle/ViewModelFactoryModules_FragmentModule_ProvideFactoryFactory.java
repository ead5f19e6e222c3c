/*
 * Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha0x's generated
 * ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory (that artifact is not served): the
 * fragment's default view-model factory over the component's map of assisted factories.
 */
package androidx.hilt.lifecycle;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory {
    private ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory() {
    }

    public static ViewModelProvider.Factory provideFactory(Fragment fragment, Application application,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        Bundle defaultArgs = fragment.getArguments();
        SavedStateViewModelFactory delegate = new SavedStateViewModelFactory(application, fragment, defaultArgs);
        return new HiltViewModelFactory(fragment, defaultArgs, delegate, viewModelFactories);
    }
}
