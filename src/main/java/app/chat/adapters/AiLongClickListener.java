/*
 * Long-click handler that ChatAdapter attaches to each row's AI bubble, holding the adapter, the
 * bind position and the holder. At click time it reads the adapter's listener and, if one is set,
 * passes both message lists with fromAi true so the receiver can pick the list for its mode. It
 * returns true to consume the long click.
 */
package app.chat.adapters;

import android.view.View;

public final class AiLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter adapter;
    public final int position;
    public final ChatAdapter.ChatViewHolder holder;

    public AiLongClickListener(ChatAdapter adapter, int position, ChatAdapter.ChatViewHolder holder) {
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
            listener.onChatLongClick(position, adapter.chatList, adapter.roleChatList, true, holder.aiLayout);
        }
        return true;
    }
}
