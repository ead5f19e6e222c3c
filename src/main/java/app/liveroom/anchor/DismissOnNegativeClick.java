/*
 * Negative-button listener for an exit dialog that only dismisses it, so the room keeps running.
 */
package app.liveroom.anchor;

import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.widget.ExitConfirmDialog;

public final class DismissOnNegativeClick implements ExitConfirmDialog.NegativeClickListener {
    public final ExitConfirmDialog dialog;

    public DismissOnNegativeClick(ExitConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick() {
        this.dialog.dismiss();
    }
}
