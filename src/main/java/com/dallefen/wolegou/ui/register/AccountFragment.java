package com.dallefen.wolegou.ui.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.login.fragment.AccountForm;
import app.databinding.RegisterFragmentBinding;
import app.register.inject.AccountFragmentInjectBase;

import com.dallefen.wolegou.R;

/**
 * Register step 1: phone, SMS code (type 1) with its countdown, invite code and the agreement; next
 * checks the code at sms/verifyCode and, when it is right, opens step 2.
 */
public class AccountFragment extends AccountFragmentInjectBase {
    public RegisterFragmentBinding binding;
    public RegisterViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity and shared with ProfileFragment, so step 2 sees the phone, code
        // and invite code entered here.
        viewModel = new ViewModelProvider(requireActivity()).get(RegisterViewModel.class);
        binding = RegisterFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // The binding's own watchers must write the fields before ours read them.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Either field's edit recalculates phoneAndCodeFilled, which drives submitButton below.
        AccountForm.onEdit(() -> viewModel.refreshPhoneState(), binding.phoneInput, binding.codeInput);
        // Restored from the view model before the listener is attached, so this setChecked does
        // not call setAgreed again.
        binding.agreeCheckBox.setChecked(viewModel.getAgreed());
        binding.agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                viewModel.setAgreed(isChecked);
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves registration entirely, since step 1 is the activity's first page.
                requireActivity().finish();
            }
        });
        // Enabled once phone and code are filled (refreshPhoneState)
        AccountForm.bindEnabled(getViewLifecycleOwner(), viewModel.getPhoneAndCodeFilled(), binding.submitButton);
        AccountForm.bindCountdown(getViewLifecycleOwner(), viewModel.getCountdown(), binding.getCode);
        // codeVerified is "the SMS code checked out"; a true still held from an earlier check
        // (back from step 2) is not a new one.
        viewModel.getCodeVerified().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            private boolean first = true;

            @Override
            public void onChanged(Boolean verified) {
                boolean held = first;
                first = false;
                // A held true replayed to the new observer is skipped. Only a later true opens
                // step 2, so returning from step 2 does not push it again.
                if (verified && !held) {
                    ((RegisterActivity) requireActivity()).showProfile();
                }
            }
        });
    }
}
