package com.dallefen.wolegou.ui.forgetpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.login.fragment.AccountForm;
import app.databinding.ForgetPasswordFragmentBinding;
import app.forgetpassword.di.ForgetPasswordFragmentBase;
import app.prefs.MessagePoster;

import com.dallefen.wolegou.R;

/**
 * Page 1 of forgot password: the phone; next sends the SMS code (type 2) and, once sent, opens the
 * form.
 */
public class ForgetPasswordFragment extends ForgetPasswordFragmentBase {
    public ForgetPasswordFragmentBinding binding;
    public ForgetPasswordViewModel viewModel;
    // Set by a tap on next, so that a codeSent already true (back from the form) does not reopen it
    public boolean awaitingCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity so the form page reads the same phone and codeSent.
        viewModel = new ViewModelProvider(requireActivity()).get(ForgetPasswordViewModel.class);
        binding = ForgetPasswordFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // The binding's own watcher must write the phone before ours reads it.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AccountForm.onEdit(() -> viewModel.updateSendEnabled(), binding.phoneInput);
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form masks the phone as 3 + **** + 4 digits, so only an 11-digit number goes on.
                if (viewModel.getPhone().length() != 11) {
                    MessagePoster.postMessage(getString(R.string.phone_hint));
                    return;
                }
                // Set before sending, so the codeSent change that follows is the one allowed to
                // open the form.
                awaitingCode = true;
                viewModel.sendMessage();
            }
        });
        // Next follows sendEnabled, which updateSendEnabled recalculates on every phone edit.
        AccountForm.bindEnabled(getViewLifecycleOwner(), viewModel.getSendEnabled(), binding.nextButton);
        viewModel.getCodeSent().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean sent) {
                if (sent && awaitingCode) {
                    // Cleared before navigating, so a repeated true while this view lives does not
                    // push a second form.
                    awaitingCode = false;
                    ((ForgetPasswordActivity) requireActivity()).showNext();
                }
            }
        });
    }
}
