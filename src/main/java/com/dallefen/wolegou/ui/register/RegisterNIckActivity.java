package com.dallefen.wolegou.ui.register;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.login.fragment.AccountForm;
import app.databinding.RegisterStepBinding;
import app.register.inject.RegisterNickActivityInjectBase;

import com.dallefen.wolegou.R;

/**
 * Register on one page (register_fragment): phone, image captcha (loaded at start, refreshed on
 * tap, its uuid sent with the SMS request), SMS code and the password twice; register logs the new
 * account in and the home screen opens.
 */
public class RegisterNIckActivity extends RegisterNickActivityInjectBase {
    public RegisterStepBinding binding;
    public RegisterViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity alone. It does not share state with RegisterActivity's pages.
        viewModel = new ViewModelProvider(this).get(RegisterViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.register_fragment);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The binding fills confirmPassword from the first password edit; the second one is the password
        EditText password = findViewById(R.id.verify_password);
        AccountForm.onEdit(() -> viewModel.setPassword(password.getText().toString()), password);
        ((RadioButton) findViewById(R.id.radio_button)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                viewModel.setAgreed(isChecked);
            }
        });
        // The countdown from the SMS request is shown on getCode.
        AccountForm.bindCountdown(this, viewModel.getCountdown(), binding.getCode);
        AccountForm.openHomeOnLogin(this, viewModel.getLoginStatus(), this);
        // The captcha loads once per view model. A recreated activity keeps the one already shown,
        // and its uuid, instead of fetching another.
        if (savedInstanceState == null) {
            viewModel.changeVerification();
        }
    }
}
