/*
 * Builds the bind form's arguments, copies them into BindingViewModel when the view is made, and
 * wires the inflated layout to that view model. Edits to the phone and code fields make the view
 * model recompute whether the next button is enabled. The countdown LiveData drives the get-code
 * text, and a login result opens the home screen through AccountForm. Back simply finishes the
 * hosting activity.
 */
package com.dallefen.wolegou.ui.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.login.fragment.AccountForm;
import app.binding.inject.HiltBindingFragment;
import app.databinding.BindFragmentBinding;

import com.dallefen.wolegou.R;

/**
 * The bind form: phone, SMS code (sent for the bind type) and the bind button. A bound account is
 * logged in (BindingViewModel) and the home screen opens.
 */
public class BindingFragment extends HiltBindingFragment {
    public BindFragmentBinding binding;
    public BindingViewModel viewModel;

    /**
     * The values go into arguments rather than fields so they survive recreation; onCreateView
     * copies them into the view model each time.
     */
    public static BindingFragment newInstance(int type, String id, String inviterCode) {
        BindingFragment fragment = new BindingFragment();
        Bundle args = new Bundle();
        args.putInt(BindingActivity.KEY_TYPE, type);
        args.putString(BindingActivity.KEY_ID, id);
        args.putString(BindingActivity.KEY_SESSION_KEY, inviterCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(BindingViewModel.class);
        Bundle args = requireArguments();
        // -1 when the type is absent, the same default the activity uses.
        viewModel.setType(args.getInt(BindingActivity.KEY_TYPE, -1));
        String id = args.getString(BindingActivity.KEY_ID);
        // A null id is stored as an empty string; the invite code is passed on as is and may be
        // null.
        viewModel.setThirdPartyId(id != null ? id : "");
        viewModel.setInviterCode(args.getString(BindingActivity.KEY_SESSION_KEY));
        binding = BindFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // The binding's own watchers must write the fields before ours read them.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A change in either field calls updateEnabled, so the button state follows every
        // keystroke.
        AccountForm.onEdit(() -> viewModel.updateEnabled(), binding.phoneInput, binding.codeInput);
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the whole bind screen, since the activity holds only this fragment.
                requireActivity().finish();
            }
        });
        // These observers use the view lifecycle, so they stop when the view is destroyed and are
        // added again if it is recreated.
        AccountForm.bindEnabled(getViewLifecycleOwner(), viewModel.getEnabled(), binding.nextButton);
        AccountForm.bindCountdown(getViewLifecycleOwner(), viewModel.getCountdown(), binding.getCode);
        AccountForm.openHomeOnLogin(getViewLifecycleOwner(), viewModel.getResult(), requireActivity());
    }
}
