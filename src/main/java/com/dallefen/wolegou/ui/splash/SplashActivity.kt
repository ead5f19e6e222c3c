package com.dallefen.wolegou.ui.splash

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.prefs.AssetUnpacker
import app.prefs.SpPreference
import app.prefs.StoragePaths
import com.blankj.utilcode.util.ZipUtils
import com.dallefen.wolegou.ui.advert.AdvertActivity
import com.dallefen.wolegou.ui.main.WebActivity
import h.m.e.privacy.PrivacyPolicyDialog
import h.m.e.x.splash.SplashActivityBase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The launcher: asks for the privacy consent on the first start, unpacks the bundled H5 app, then
 * opens the start figure when the server has one, else the home screen.
 */
class SplashActivity : SplashActivityBase() {
    /**
     * Stored in preferences, so the consent dialog appears only until the first accept.
     */
    private var agreed by SpPreference("privacy_agreed", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (agreed) {
            proceed()
        } else {
            // Outside taps cannot dismiss it, so the app proceeds only through the positive
            // button.
            PrivacyPolicyDialog(this, object : PrivacyPolicyDialog.PositiveClickListener {
                override fun onPositiveClick(dialog: AlertDialog) {
                    dialog.dismiss()
                    agreed = true
                    proceed()
                }
            }).setCanceledOnTouchOutside(false).show()
        }
    }

    private fun proceed() {
        val viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        lifecycleScope.launch {
            // The fetch starts first so it runs while the H5 app is unpacked on the IO dispatcher.
            val fetch = viewModel.fetchBannerInfo()
            withContext(Dispatchers.IO) { unpackH5() }
            // Waits at most 5000 ms more after unpacking. If loaded and bannerInfo are not both
            // set by then, the home screen opens.
            withTimeoutOrNull(FETCH_TIMEOUT) { fetch.join() }
            val banner = viewModel.bannerInfo
            if (viewModel.loaded && banner != null) {
                AdvertActivity.start(this@SplashActivity, viewModel.delay, banner)
            } else {
                WebActivity.start(this@SplashActivity, 0, "")
            }
            // Finished so back does not return to the splash screen.
            finish()
        }
    }

    /**
     * Copies the bundled dist.zip into the H5 folder and unpacks it there, once. The copy is removed:
     * an H5 download resumes from a dist.zip left there.
     */
    private fun unpackH5() {
        val h5Path = StoragePaths.instance.h5Path
        // dist/index.html marks a finished unpack. When copyDistZip returns false, nothing is
        // unzipped.
        if (!File(h5Path, "dist/index.html").exists() && AssetUnpacker.instance.copyDistZip()) {
            ZipUtils.unzipFile("$h5Path/dist.zip", h5Path)
            File(h5Path, "dist.zip").delete()
        }
    }

    companion object {
        private const val FETCH_TIMEOUT = 5000L
    }
}
