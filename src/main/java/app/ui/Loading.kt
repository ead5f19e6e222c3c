/*
 * Shows and hides a single loading dialog per activity, found again through its fragment manager
 * under one tag.
 */
package app.ui

import androidx.appcompat.app.AppCompatActivity

import app.ui.list.ContainerDialogFragment

private val loadingLock = Any()

fun AppCompatActivity.hideLoading() {
    synchronized(loadingLock) {
        val fragment = supportFragmentManager.findFragmentByTag("LoadingDialog")
        if (fragment is ContainerDialogFragment) {
            fragment.dismiss()
        }
    }
}

fun AppCompatActivity.showLoading() {
    synchronized(loadingLock) {
        // showNow commits at once, so a repeated call finds the tag and adds no second dialog.
        if (supportFragmentManager.findFragmentByTag("LoadingDialog") == null) {
            val dialog = ContainerDialogFragment.companion.create()
            dialog.showNow(supportFragmentManager, "LoadingDialog")
        }
    }
}
