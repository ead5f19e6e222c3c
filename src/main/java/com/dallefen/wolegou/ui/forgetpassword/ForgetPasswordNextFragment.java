package com.dallefen.wolegou.ui.forgetpassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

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
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.updateFormValid();
            }
        };
        binding.codeInput.addTextChangedListener(watcher);
        binding.passwordInput.addTextChangedListener(watcher);
        binding.confirmPasswordInput.addTextChangedListener(watcher);
        binding.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.submit();
            }
        });
        viewModel.getFormValid().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean valid) {
                binding.submitButton.setEnabled(valid);
                binding.submitButton.setBackgroundResource(valid ? R.drawable.login_button_bg : R.drawable.login_button_bg_disabled);
            }
        });
        viewModel.getCountdown().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer seconds) {
                if (seconds > 0) {
                    binding.sendCodeText.setClickable(false);
                    binding.sendCodeText.setText(seconds + "s");
                } else {
                    binding.sendCodeText.setClickable(true);
                    binding.sendCodeText.setText(R.string.get_code);
                }
            }
        });
        viewModel.getSubmitSuccess().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    requireActivity().finish();
                }
            }
        });
    }
}
