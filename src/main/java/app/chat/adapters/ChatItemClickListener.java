/*
 * Click handler that ChatAdapter attaches to each AI bubble. It reads the adapter's listener when
 * clicked, so a listener assigned after binding still gets the event, and it passes the bind-time
 * position with both message lists; it does nothing if no listener is set.
 */
package app.chat.adapters;

import android.view.View;

public final class ChatItemClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final int position;

    public ChatItemClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ChatAdapter adapter = this.adapter;
        int position = this.position;
        ChatAdapter.ChatItemListener listener = adapter.listener;
        if (listener != null) {
            listener.onChatClick(position, adapter.chatList, adapter.roleChatList);
        }
    }
}
