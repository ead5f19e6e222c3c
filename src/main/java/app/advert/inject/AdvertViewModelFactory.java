package app.advert.inject;

import android.app.Activity;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.member.api.MemberApi;

import com.dallefen.wolegou.ui.advert.AdvertViewModel;

import javax.inject.Provider;

/**
 * Builds an AdvertViewModel from the activity and MemberApi providers; each call to create fetches
 * fresh values from them. The handle argument is not used.
 */
public final class AdvertViewModelFactory implements ViewModelAssistedFactory<AdvertViewModel> {
    /**
     * Providers are held unresolved, so nothing is fetched until create runs.
     */
    public final Provider<Activity> activity;

    public final Provider<MemberApi> repository;

    public AdvertViewModelFactory(Provider<Activity> activity, Provider<MemberApi> repository) {
        this.activity = activity;
        this.repository = repository;
    }

    @Override
    public AdvertViewModel create(SavedStateHandle handle) {
        // Argument order must match AdvertViewModel's constructor: the activity first, then the
        // API.
        return new AdvertViewModel(this.activity.get(), this.repository.get());
    }
}
