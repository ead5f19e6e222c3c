/*
 * Holds the update info for the update dialog; saveIgnoredVersion writes that update's version
 * number to MMKV under KEY_IGNORE_VERSION.
 */
package com.dallefen.wolegou.ui.update;

import androidx.lifecycle.ViewModel;

import com.tencent.mmkv.MMKV;

import app.data.bean.UpdateInfo;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateDialogViewModel extends ViewModel {
    public UpdateInfo updateInfo;
    public final MMKV mmkv;

    public UpdateDialogViewModel(MMKV mmkv) {
        Intrinsics.checkNotNullParameter(mmkv, "");
        this.mmkv = mmkv;
    }

    public final UpdateInfo getUpdateInfo() {
        return this.updateInfo;
    }

    /**
     * setUpdateInfo must run first, because a null updateInfo makes checkNotNull throw before
     * anything is written.
     */
    public final void saveIgnoredVersion() {
        MMKV mmkv = this.mmkv;
        UpdateInfo updateInfo = this.updateInfo;
        Intrinsics.checkNotNull(updateInfo);
        mmkv.putString("KEY_IGNORE_VERSION", updateInfo.getVersionNumber());
    }

    public final void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }
}
