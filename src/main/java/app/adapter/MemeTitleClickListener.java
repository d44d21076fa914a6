/*
 * Forwards a tap on a meme row's title to the adapter's MemeActionListener.onPlayAction. The call
 * carries the row position fixed at construction and the adapter's full memes list.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Title taps pass titleText, not the play button, as the view, with playing=false and alt=true.
 */
public final
class MemeTitleClickListener implements View.OnClickListener {

    public final MemeAdapter adapter;

    public final MemeAdapter.MemeViewHolder holder;

    public final int position;

    public
    MemeTitleClickListener(MemeAdapter memeAdapter, MemeAdapter.MemeViewHolder memeViewHolder, int i) {
        this.adapter = memeAdapter;
        this.holder = memeViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MemeAdapter adapter = this.adapter;
        MemeAdapter.MemeViewHolder holder = this.holder;
        int position = this.position;
        MemeAdapter.MemeActionListener listener = adapter.listener;
        // The holder's title view is sent on. The clicked view passed into onClick is not used.
        TextView titleText = holder.titleText;
        listener.onPlayAction(titleText, position, adapter.memes, false, true);
    }
}
