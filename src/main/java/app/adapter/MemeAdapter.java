/*
 * Binds Option entries to rows with a title, a play button and a repeating background, and routes
 * taps to MemeActionListener through small listener classes. Whether a "Pic Talk Audios" folder
 * exists in the public Downloads directory decides each row's mode. Without it, the button is
 * dimmed, 7 is saved under "list_length" and PlayClickListener is attached. With it, the button
 * shows play or pause from the item's selected flag and PlayPauseClickListener toggles it.
 */
package app.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.model.Option;
import app.network.PrefManager;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import java.io.File;
import java.util.ArrayList;

/**
 * hasDownloads and vpSharePreferences are assigned only in onCreateViewHolder(), so
 * onBindViewHolder() relies on it having run first.
 */
public final
class MemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean hasDownloads;
    public final Context context;
    /**
     * Holds the position of the row bound most recently, which follows scrolling and is not the
     * highest position.
     */
    public int lastPosition;
    public final MemeActionListener listener;
    public final ArrayList<Option> memes;
    /**
     * Picked by position divisibility in onBindViewHolder, which reads indices 0 and 2 through 6.
     */
    public final int[] backgrounds = {R.drawable.kh_style1, R.drawable.kh_style2, R.drawable.kh_style3, R.drawable.kh_style4, R.drawable.kh_style7, R.drawable.kh_style5, R.drawable.kh_style6};

    public PrefManager vpSharePreferences;

    public interface MemeActionListener {
        /**
         * PlayClickListener calls this with playing and alt both false. PlayPauseClickListener
         * passes alt true, with playing true to start and false to stop.
         */
        void onPlayAction(View view, int i, ArrayList<Option> arrayList, boolean playing, boolean alt);
    }

    public MemeAdapter(ArrayList<Option> memeList, Context ctx, MemeActionListener listener) {
        super();
        this.memes = memeList;
        this.context = ctx;
        this.listener = listener;
    }

    public final class MemeViewHolder extends RecyclerView.ViewHolder {
        public final ImageView playButton;
        public final TextView titleText;
        public final RelativeLayout itemLayout;

        public MemeViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.dtv);
            this.titleText = (TextView) findViewById;
            View playImageView = itemView.findViewById(R.id.play);
            this.playButton = (ImageView) playImageView;
            View itemLayoutView = itemView.findViewById(R.id.rel_item);
            this.itemLayout = (RelativeLayout) itemLayoutView;
        }
    }

    @Override
    public int getItemCount() {
        return this.memes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MemeViewHolder.
        MemeViewHolder memeViewHolder = (MemeViewHolder) holder;
        Object obj = this.memes.get(position);
        final Option currentItem = (Option) obj;
        memeViewHolder.titleText.setText(String.valueOf(currentItem.label));
        boolean selected = true;
        if (!this.hasDownloads) {
            memeViewHolder.playButton.setAlpha(0.5f);
            PrefManager prefManager = this.vpSharePreferences;
            // Writes 7 under "list_length" through the PrefManager's editor on every bind in this
            // mode, not just once.
            prefManager.editor.putInt("list_length", 7);
            prefManager.editor.apply();
            memeViewHolder.playButton.setOnClickListener(new PlayClickListener(this, memeViewHolder, position));
        } else {
            memeViewHolder.playButton.setAlpha(1.0f);
            if (!currentItem.selected) {
                selected = false;
            }
            // Pause means the item is marked selected. PlayPauseClickListener swaps this icon
            // itself on tap, without waiting for a rebind.
            memeViewHolder.playButton.setImageResource(selected ? R.drawable.kh_pause : R.drawable.kh_d_play);
            memeViewHolder.playButton.setOnClickListener(new PlayPauseClickListener(currentItem, memeViewHolder, this, position));
        }
        memeViewHolder.titleText.setOnClickListener(new MemeTitleClickListener(this, memeViewHolder, position));
        this.lastPosition = position;
        RelativeLayout relativeLayout;
        int backgroundRes;
        // The checks run from 6 down to 2, and the first divisor that matches wins. For example, 0
        // and 12 take index 6, 10 takes 5 rather than 2, 8 takes 4, 9 takes 3, 14 takes 2, and odd
        // positions such as 7 fall through to 0.
        if (position % 6 == 0) {
            relativeLayout = memeViewHolder.itemLayout;
            backgroundRes = this.backgrounds[6];
        } else {
            if (position % 5 == 0) {
                relativeLayout = memeViewHolder.itemLayout;
                backgroundRes = this.backgrounds[5];
            } else {
                if (position % 4 == 0) {
                    relativeLayout = memeViewHolder.itemLayout;
                    backgroundRes = this.backgrounds[4];
                } else {
                    if (position % 3 == 0) {
                        relativeLayout = memeViewHolder.itemLayout;
                        backgroundRes = this.backgrounds[3];
                    } else {
                        if (position % 2 == 0) {
                            relativeLayout = memeViewHolder.itemLayout;
                            backgroundRes = this.backgrounds[2];
                        } else {
                            relativeLayout = memeViewHolder.itemLayout;
                            backgroundRes = this.backgrounds[0];
                        }
                    }
                }
            }
        }
        relativeLayout.setBackgroundResource(backgroundRes);
    }

    /**
     * The folder is checked again on every onCreateViewHolder() call. The result then applies to
     * all later onBindViewHolder() calls, including those for older holders.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only existence is tested, so an empty folder still counts as having downloads.
        File downloadsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Pic Talk Audios");
        this.hasDownloads = downloadsDir.exists();
        // Each call creates a new PrefManager, which replaces the one earlier binds used.
        this.vpSharePreferences = new PrefManager(this.context);
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.kh_recycle_item, parent, false);

        return new MemeViewHolder(inflate);
    }
}
