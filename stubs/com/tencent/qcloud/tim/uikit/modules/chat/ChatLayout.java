// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout (Tencent IM chat UI, not served
// by a Maven registry): a title (the chat's name), the message list and, after initDefault, a text input.
// The conversation stays in this view, in this process: sendMessage adds the message to the list as sent
// by this user; onReceiveMessage adds one as sent by the chat's other party (how a test delivers a message
// from the service account). No IM server is contacted.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class ChatLayout extends FrameLayout {
    private final LinearLayout content;
    private final TextView titleBar;
    private final MessageLayout messageLayout;
    private ChatInfo chatInfo;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleBar = new TextView(context);
        content.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        content.addView(messageLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Adds the default text input: a field and a send button that sends its text. */
    public void initDefault() {
        LinearLayout inputLayout = new LinearLayout(getContext());
        EditText input = new EditText(getContext());
        inputLayout.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                sendMessage(MessageInfoUtil.buildTextMessage(text), false);
                input.setText("");
            }
        });
        inputLayout.addView(send);
        content.addView(inputLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Opens the chat: its name becomes the title. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.setText(chatInfo.getChatName());
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public TextView getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    /** Sends a message as this user; it appears at the end of the list. retry is not used here. */
    public void sendMessage(MessageInfo info, boolean retry) {
        info.setSelf(true);
        messageLayout.addMessage(info);
    }

    /** Delivers a message from the chat's other party (the ChatInfo id); it appears at the end of the list. */
    public void onReceiveMessage(MessageInfo info) {
        info.setSelf(false);
        info.setFromUser(chatInfo == null ? null : chatInfo.getId());
        messageLayout.addMessage(info);
    }
}
