/*
 * Stand-in for TUIKit live's BottomToolBarLayout (com.tencent.qcloud.tim.tuikit.live.component.bottombar):
 * the live room's bottom bar (text input and buttons). Here a LinearLayout that inflates from XML:
 * a "say something" entry that opens InputTextMsgDialog, then the buttons it is given.
 */
package com.tencent.qcloud.tim.tuikit.live.component.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.tuikit.live.component.input.InputTextMsgDialog;

import java.util.ArrayList;
import java.util.List;

public class BottomToolBarLayout extends LinearLayout {
    private final TextView messageButton;
    private final LinearLayout buttonsLayout;
    private final List<View> rightButtons = new ArrayList<>();
    private InputTextMsgDialog.OnTextSendDelegate textSendDelegate;
    private InputTextMsgDialog inputDialog;

    public BottomToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        messageButton = new TextView(context);
        messageButton.setText("说点什么...");
        messageButton.setTextColor(Color.WHITE);
        messageButton.setPadding(24, 0, 24, 0);
        messageButton.setOnClickListener(v -> showInputDialog());
        buttonsLayout = new LinearLayout(context);
        buttonsLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(messageButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(buttonsLayout);
    }

    public void setOnTextSendListener(InputTextMsgDialog.OnTextSendDelegate delegate) {
        this.textSendDelegate = delegate;
        if (inputDialog != null) {
            inputDialog.setOnTextSendDelegate(delegate);
        }
    }

    /** Shows the buttons on the right, in the order given (replacing any shown before). */
    public void setRightButtonsLayout(List<? extends View> buttons) {
        buttonsLayout.removeAllViews();
        rightButtons.clear();
        if (buttons != null) {
            int size = (int) (40 * getResources().getDisplayMetrics().density);
            for (View button : buttons) {
                LayoutParams params = new LayoutParams(size, size);
                params.leftMargin = size / 4;
                buttonsLayout.addView(button, params);
                rightButtons.add(button);
            }
        }
    }

    public List<View> getRightButtons() {
        return new ArrayList<>(rightButtons);
    }

    public View getMessageButton() {
        return messageButton;
    }

    /** The text input dialog, once the message entry has opened it. */
    public InputTextMsgDialog getInputDialog() {
        return inputDialog;
    }

    private void showInputDialog() {
        if (inputDialog == null) {
            inputDialog = new InputTextMsgDialog(getContext());
            inputDialog.setOnTextSendDelegate(textSendDelegate);
        }
        inputDialog.show();
    }
}
