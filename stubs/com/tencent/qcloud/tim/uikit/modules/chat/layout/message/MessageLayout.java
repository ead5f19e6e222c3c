// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout (Tencent IM
// chat UI, not served by a Maven registry): the vertical message list of a ChatLayout.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageLayout extends RecyclerView {
    private final MessageListAdapter adapter = new MessageListAdapter();

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        adapter.setOnCustomMessageDrawListener(listener);
    }

    @Override
    public MessageListAdapter getAdapter() {
        return adapter;
    }

    /** Appends a message and scrolls to it. */
    public void addMessage(MessageInfo info) {
        adapter.addMessage(info);
        scrollToPosition(adapter.getItemCount() - 1);
    }
}
