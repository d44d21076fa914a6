/*
 * Handles a play tap on a meme row while the audio folder is absent. It passes the row's button,
 * the position captured at bind time and the full list to the adapter's listener with both flags
 * false, and leaves the icon unchanged.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

public final
class PlayClickListener implements View.OnClickListener {

    public final MemeAdapter adapter;

    public final MemeAdapter.MemeViewHolder holder;

    public final int position;

    public
    PlayClickListener(MemeAdapter memeAdapter, MemeAdapter.MemeViewHolder memeViewHolder, int i) {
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
        ImageView playButton = holder.playButton;
        listener.onPlayAction(playButton, position, adapter.memes, false, false);
    }
}
