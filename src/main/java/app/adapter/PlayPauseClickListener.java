/*
 * Toggles play and pause for a meme row while the audio folder exists. It reads the item's
 * selected flag, swaps the button icon at once, and tells the adapter's listener to start or stop,
 * always with alt true.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import app.gallery.model.Option;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import java.util.ArrayList;

public final
class PlayPauseClickListener implements View.OnClickListener {

    public final Option currentItem;

    public final MemeAdapter.MemeViewHolder holder;

    public final MemeAdapter adapter;

    public final int position;

    public
    PlayPauseClickListener(Option option, MemeAdapter.MemeViewHolder memeViewHolder, MemeAdapter memeAdapter, int i) {
        this.currentItem = option;
        this.holder = memeViewHolder;
        this.adapter = memeAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        Option currentItem = this.currentItem;
        MemeAdapter.MemeViewHolder holder = this.holder;
        MemeAdapter adapter = this.adapter;
        int position = this.position;
        // Selected is only read here, so the next tap takes the same branch unless selected is
        // changed elsewhere.
        if (!currentItem.selected) {
            holder.playButton.setImageResource(R.drawable.kh_pause);
            MemeAdapter.MemeActionListener listener = adapter.listener;
            ImageView playButton = holder.playButton;
            listener.onPlayAction(playButton, position, adapter.memes, true, true);
            // Returning early keeps the stop call below from running after a start.
            return;
        }
        holder.playButton.setImageResource(R.drawable.kh_d_play);
        MemeAdapter.MemeActionListener listener2 = adapter.listener;
        ImageView playButton2 = holder.playButton;
        ArrayList<Option> memes = adapter.memes;
        listener2.onPlayAction(playButton2, position, memes, false, true);
    }
}
