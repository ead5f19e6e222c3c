/*
 * Stand-in for TUIKit live's InputTextMsgDialog (com.tencent.qcloud.tim.tuikit.live.component.input):
 * the dialog where a room member types a message. Here a plain Dialog with the text field, a
 * danmaku switch and a send button; sending passes the text and the switch to the delegate.
 */
package com.tencent.qcloud.tim.tuikit.live.component.input;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputTextMsgDialog extends Dialog {
    private final EditText messageView;
    private final CheckBox danmuView;
    private final Button sendView;
    private OnTextSendDelegate delegate;

    public InputTextMsgDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        danmuView = new CheckBox(context);
        danmuView.setText("弹幕");
        messageView = new EditText(context);
        messageView.setHint("说点什么...");
        sendView = new Button(context);
        sendView.setText("发送");
        sendView.setOnClickListener(v -> send());
        root.addView(danmuView);
        root.addView(messageView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(sendView);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void setOnTextSendDelegate(OnTextSendDelegate delegate) {
        this.delegate = delegate;
    }

    public EditText getMessageView() {
        return messageView;
    }

    public CheckBox getDanmuView() {
        return danmuView;
    }

    public Button getSendView() {
        return sendView;
    }

    /** Sends what is typed (nothing when it is blank), then clears the field and closes. */
    private void send() {
        String text = messageView.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        if (delegate != null) {
            delegate.onTextSend(text, danmuView.isChecked());
        }
        messageView.setText("");
        dismiss();
    }

    public interface OnTextSendDelegate {
        void onTextSend(String msg, boolean tanmuOpen);
    }
}
