package com.dallefen.wolegou.ui.advert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.advert.inject.AdvertFragmentInjectBase;
import app.data.bean.BannerInfo;
import app.databinding.AdvertBinding;
import app.image.ImageLoader;

import com.dallefen.wolegou.R;
import com.dallefen.wolegou.ui.main.WebActivity;

/**
 * The start figure (AdvertActivity's content): shows the banner image with a countdown in its skip
 * text; at zero or on skip it opens the home screen, and a tap on the image opens the home
 * screen on the banner's route.
 */
public class AdvertFragment extends AdvertFragmentInjectBase {
    public static final String KEY_TIME = "KEY_TIME";
    public static final String KEY_DATA = "KEY_DATA";

    private AdvertViewModel viewModel;
    /**
     * Set on the first exit, so a skip tap and the countdown reaching zero cannot both open the
     * home screen.
     */
    private boolean left;

    /**
     * Passes the display time (in seconds) and the figure through the arguments.
     */
    public static AdvertFragment newInstance(long time, BannerInfo.BannerBean data) {
        AdvertFragment fragment = new AdvertFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_TIME, time);
        args.putSerializable(KEY_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(AdvertViewModel.class);
        AdvertBinding binding = AdvertBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        // The figure must have been passed to newInstance. A null banner throws at getBannerUrl.
        BannerInfo.BannerBean banner = (BannerInfo.BannerBean) requireArguments().getSerializable(KEY_DATA);
        ImageLoader.loadImage(binding.adImage, banner.getBannerUrl());
        binding.adImage.setOnClickListener(v -> {
            // resolveJumpUrl must run first, because getJumpUrl returns what it resolved.
            viewModel.resolveJumpUrl(banner);
            openHome(viewModel.getJumpUrl());
        });
        binding.skipText.setOnClickListener(v -> openHome(""));
        viewModel.getCountdownData().observe(getViewLifecycleOwner(), seconds -> {
            binding.skipText.setText(getString(R.string.advert_skip_countdown, seconds));
            // Any value at or below zero leaves, so a count that skips past zero still ends the
            // screen.
            if (seconds <= 0) {
                openHome("");
            }
        });
        viewModel.startCountdown(requireArguments().getLong(KEY_TIME));
        return binding.getRoot();
    }

    /** Opens the home screen once, on the given route (type 5) or its start page. */
    private void openHome(String route) {
        if (left) {
            return;
        }
        left = true;
        // The route must not be null. An empty route opens the start page instead.
        if (route.isEmpty()) {
            WebActivity.Companion.start(requireContext(), 0, "");
        } else {
            WebActivity.Companion.start(requireContext(), 5, route);
        }
        // Finishing the activity keeps Back from returning to the start figure.
        requireActivity().finish();
    }
}
