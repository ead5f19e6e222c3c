// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter (Tencent
// IM chat UI, not served by a Maven registry): the messages of the open chat, in order. A text message is
// drawn as text; a custom one by the registered IOnCustomMessageDrawListener (nothing without one).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps messages in arrival order and rebuilds each row when it is bound. Any message whose
 * element is not custom, including one with no V2TIMMessage, is shown only as its extra's text in
 * a bare row with no avatar or name, while TUIKit draws images, voice and other types with their
 * own layouts.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<MessageInfo> items = new ArrayList<>();
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
        notifyDataSetChanged();
    }

    public void addMessage(MessageInfo info) {
        items.add(info);
        notifyItemInserted(items.size() - 1);
    }

    public MessageInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new ContentView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentView row = (ContentView) holder.itemView;
        MessageInfo info = items.get(position);
        row.removeAllViews();
        // Own messages on the right, received ones on the left.
        row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
        V2TIMMessage message = info.getTimMessage();
        if (message != null && message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            if (onCustomMessageDrawListener != null) {
                onCustomMessageDrawListener.onDraw(row, info);
            }
        } else {
            TextView text = new TextView(row.getContext());
            text.setText(info.getExtra() == null ? "" : info.getExtra().toString());
            row.addMessageContentView(text);
        }
    }

    /** One row of the list. */
    static final class ContentView extends LinearLayout implements ICustomMessageViewGroup {
        ContentView(Context context) {
            super(context);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void addMessageContentView(View view) {
            addView(view);
        }
    }
}
