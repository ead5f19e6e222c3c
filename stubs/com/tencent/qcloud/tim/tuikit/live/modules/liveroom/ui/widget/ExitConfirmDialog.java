/*
 * Stand-in for TUIKit live's ExitConfirmDialog (com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.widget):
 * asks the anchor to confirm leaving the live. A DialogFragment showing the message with a
 * confirm button and, when a negative listener is set, a cancel button.
 */
package com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.widget;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class ExitConfirmDialog extends DialogFragment {
    private String message;
    private PositiveClickListener positiveClickListener;
    private NegativeClickListener negativeClickListener;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setPositiveClickListener(PositiveClickListener listener) {
        this.positiveClickListener = listener;
    }

    public void setNegativeClickListener(NegativeClickListener listener) {
        this.negativeClickListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (positiveClickListener != null) {
                        positiveClickListener.onClick();
                    }
                });
        if (negativeClickListener != null) {
            builder.setNegativeButton("取消", (dialog, which) -> negativeClickListener.onClick());
        }
        return builder.create();
    }

    public interface PositiveClickListener {
        void onClick();
    }

    public interface NegativeClickListener {
        void onClick();
    }
}
