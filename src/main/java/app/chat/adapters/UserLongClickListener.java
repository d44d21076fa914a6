/*
 * Long-click handler for each row's user bubble. It forwards to the adapter's current listener
 * with fromAi false, passes both message lists, and supplies the row's AI bubble layout rather
 * than the user bubble. It returns true to consume the long click even when no listener is set.
 */
package app.chat.adapters;

import android.view.View;

public final class UserLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter adapter;
    public final int position;
    public final ChatAdapter.ChatViewHolder holder;

    public UserLongClickListener(ChatAdapter adapter, int position, ChatAdapter.ChatViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChatAdapter adapter = this.adapter;
        int position = this.position;
        ChatAdapter.ChatViewHolder holder = this.holder;
        ChatAdapter.ChatItemListener listener = adapter.listener;
        if (listener != null) {
            listener.onChatLongClick(position, adapter.chatList, adapter.roleChatList, false, holder.aiLayout);
        }
        return true;
    }
}
