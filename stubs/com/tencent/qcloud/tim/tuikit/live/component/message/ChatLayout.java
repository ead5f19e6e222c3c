/*
 * Stand-in for TUIKit live's ChatLayout (com.tencent.qcloud.tim.tuikit.live.component.message):
 * the live room's message list. Here a FrameLayout that inflates from XML and shows each entry
 * added as a "sender: text" line in a scrolling column, newest last.
 */
package com.tencent.qcloud.tim.tuikit.live.component.message;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends FrameLayout {
    private final ScrollView scrollView;
    private final LinearLayout listView;
    private final List<ChatEntity> messages = new ArrayList<>();

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context);
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listView);
        addView(scrollView);
    }

    public void addMessageToList(ChatEntity entity) {
        if (entity == null) {
            return;
        }
        messages.add(entity);
        TextView line = new TextView(getContext());
        line.setTextColor(entity.getType() == 0 ? Color.WHITE : Color.YELLOW);
        String sender = entity.getSenderName();
        line.setText((sender == null || sender.isEmpty() ? "" : sender + ": ") + (entity.getContent() == null ? "" : entity.getContent()));
        listView.addView(line);
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }

    /** The entries shown, oldest first. */
    public List<ChatEntity> getMessages() {
        return new ArrayList<>(messages);
    }
}
