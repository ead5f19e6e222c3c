/*
 * Stand-in for PictureSelector v2's OnImageCompleteCallback
 * (com.luck.picture.lib.listener.OnImageCompleteCallback): loading start/end hooks of a preview.
 */
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
