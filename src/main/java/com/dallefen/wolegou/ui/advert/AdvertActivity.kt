/*
 * Full-screen activity that hosts AdvertFragment. start() puts the display time and banner into
 * the launch intent, and onCreate reads them back to build the fragment.
 */
package com.dallefen.wolegou.ui.advert

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import app.data.bean.BannerInfo
import app.advert.inject.AdvertActivityInjectBase
import com.mobile.auth.R

class AdvertActivity : AdvertActivityInjectBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.dallefen.wolegou.R.layout.activity_advert)
        // From KitKat on, the window may draw behind the system bars; on older versions, it hides
        // the status bar instead.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        } else {
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        }
        window.setFlags(
            flag,
            flag
        )
        // On recreation the FragmentManager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.container,
                    AdvertFragment.newInstance(intent.getLongExtra(KEY_TIME, 3L),
                        intent.extras?.getSerializable(KEY_DATA) as BannerInfo.BannerBean))
                commit()
            }
        }
    }

    companion object {
        private const val KEY_TIME = "KEY_TIME"

        const val KEY_DATA = "KEY_DATA"

        /**
         * Puts the time and banner into the intent under the keys that onCreate reads.
         */
        fun start(context: Context, time: Long, data: BannerInfo.BannerBean) {
            context.startActivity(Intent().apply {
                setClass(context, AdvertActivity::class.java)
                putExtra(KEY_TIME, time)
                putExtras(Bundle().apply {
                    putSerializable(KEY_DATA, data)
                })
            })
        }
    }
}
