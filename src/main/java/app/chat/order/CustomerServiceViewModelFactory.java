/*
 * Creates a CustomerServiceViewModel on demand, resolving its member API from the held provider
 * each time create is called. The SavedStateHandle passed in is not forwarded to the view model.
 */
package app.chat.order;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.dallefen.wolegou.ui.customerservice.CustomerServiceViewModel;

import app.member.api.MemberApi;

import javax.inject.Provider;

public final class CustomerServiceViewModelFactory implements ViewModelAssistedFactory<CustomerServiceViewModel> {
    public final Provider<MemberApi> repositoryProvider;

    public CustomerServiceViewModelFactory(Provider<MemberApi> memberApiProvider){
        this.repositoryProvider = memberApiProvider;
    }

    @Override
    public CustomerServiceViewModel create(SavedStateHandle handle) {
        return new CustomerServiceViewModel(repositoryProvider.get());
    }
}
