/*
 * Second page of the password reset, sharing ForgetPasswordViewModel with page 1 through the
 * activity scope. Edits in the code and both password fields recompute formValid, which drives the
 * submit button. The countdown drives the re-send text, and a true submitSuccess finishes the
 * activity. Back pops this page so page 1 shows again.
 */
package com.dallefen.wolegou.ui.forgetpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.login.fragment.AccountForm;
import app.databinding.ForgetPasswordBinding;
import app.forgetpassword.di.ForgetPasswordNextFragmentBase;

import com.dallefen.wolegou.R;

/**
 * Page 2 of forgot password: the code sent to the masked phone (with re-send), the new password
 * twice; submit changes it at member/forgotPassword and closes the screen on success.
 */
public class ForgetPasswordNextFragment extends ForgetPasswordNextFragmentBase {
    public ForgetPasswordBinding binding;
    public ForgetPasswordViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity's view model: it holds the phone typed on page 1 (the hint masks it).
        viewModel = new ViewModelProvider(requireActivity()).get(ForgetPasswordViewModel.class);
        binding = ForgetPasswordBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // Flushes the binding so its watchers write the fields into the view model before the
        // onEdit watchers added in onViewCreated read them.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A change in any of the three fields calls updateFormValid.
        AccountForm.onEdit(() -> viewModel.updateFormValid(), binding.codeInput, binding.passwordInput, binding.confirmPasswordInput);
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops instead of finishing: showNext put this page on the back stack, so the pop
                // returns to page 1 with the phone still held in the shared view model.
                getParentFragmentManager().popBackStack();
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outcome is read from submitSuccess below, not returned here.
                viewModel.submit();
            }
        });
        AccountForm.bindEnabled(getViewLifecycleOwner(), viewModel.getFormValid(), binding.submitButton);
        AccountForm.bindCountdown(getViewLifecycleOwner(), viewModel.getCountdown(), binding.sendCodeText);
        viewModel.getSubmitSuccess().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Only true closes; because the view model belongs to the activity, a success ends
                // the whole reset flow, not just this page.
                if (success) {
                    requireActivity().finish();
                }
            }
        });
    }
}
