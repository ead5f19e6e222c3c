/*
 * Step 2 of registration, on the RegisterViewModel it takes from the activity, which is the same
 * instance AccountFragment uses, so values entered in step 1 are still there. onCreateView binds
 * the layout to that view model. onViewCreated then sends edits of both password fields to
 * refreshPasswordState, lets getPasswordsFilled drive the submit button's enabled state, and hands
 * getLoginStatus to AccountForm.openHomeOnLogin together with the activity.
 */
package com.dallefen.wolegou.ui.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.login.fragment.AccountForm;
import app.databinding.RegisterBinding;
import app.register.inject.ProfileFragmentInjectBase;

import com.dallefen.wolegou.R;

/**
 * Register step 2: the password twice (RegisterViewModel.password and confirmPassword); submit
 * registers at member/registered, which logs the new account in, and the home screen opens.
 */
public class ProfileFragment extends ProfileFragmentInjectBase {
    public RegisterBinding binding;
    public RegisterViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoping to requireActivity() rather than this is what gives this step the same view
        // model as step 1.
        viewModel = new ViewModelProvider(requireActivity()).get(RegisterViewModel.class);
        binding = RegisterBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AccountForm.onEdit(() -> viewModel.refreshPasswordState(), binding.passwordInput, binding.confirmPasswordInput);
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Popping returns to step 1. Its codeVerified observer sees the held true as its
                // first value and does not open this step again.
                getParentFragmentManager().popBackStack();
            }
        });
        // Enabled once both fields are filled (refreshPasswordState)
        AccountForm.bindEnabled(getViewLifecycleOwner(), viewModel.getPasswordsFilled(), binding.submitButton);
        AccountForm.openHomeOnLogin(getViewLifecycleOwner(), viewModel.getLoginStatus(), requireActivity());
    }
}
