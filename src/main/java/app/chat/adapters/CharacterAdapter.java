/*
 * Fills a RecyclerView with character cards from a list of DialogContent entries. Each card shows
 * an icon loaded through Glide, a title and a description. Its start button hands the whole list
 * and the card's position to clickListener. The owner must assign clickListener before any tap,
 * because the handler calls it with no null check.
 */
package app.chat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.model.DialogContent;

import com.bumptech.glide.Glide;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import java.util.List;

public class CharacterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Left null by the constructor and set from outside after construction.
     */
    public OnCharacterClickListener clickListener;
    public Context context;
    /**
     * Held by reference, so changes the caller makes to this list show up after the adapter is
     * notified.
     */
    public List<DialogContent> characters;

    public static class CharacterViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView titleText;
        public TextView descText;
        public Button startButton;

        public CharacterViewHolder(View view) {
            super(view);
            this.avatar = (ImageView) view.findViewById(R.id.img);
            this.titleText = (TextView) view.findViewById(R.id.txtTitle);
            this.descText = (TextView) view.findViewById(R.id.txtDesc);
            this.startButton = (Button) view.findViewById(R.id.btnStartChat);
        }
    }

    public interface OnCharacterClickListener {
        void onCharacterClick(List<DialogContent> list, int position);
    }

    public CharacterAdapter(Context context, List<DialogContent> list) {
        this.context = context;
        this.characters = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with the parent for layout params but not attached; RecyclerView
        // attaches it itself.
        return new CharacterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.design_characters_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder's adapter position is captured instead of the position parameter. The click
        // handler keeps this value from bind time, so an insertion without a rebind leaves it
        // stale.
        final int adapterPosition = viewHolder.getAdapterPosition();
        DialogContent characterItem = this.characters.get(adapterPosition);
        // iconResId is given to Glide, which loads the image off the main thread and sets it into
        // the avatar.
        Glide.with(this.context).load(characterItem.iconResId).into(((CharacterViewHolder) viewHolder).avatar);
        ((CharacterViewHolder) viewHolder).titleText.setText(characterItem.title);
        ((CharacterViewHolder) viewHolder).descText.setText(characterItem.description);
        ((CharacterViewHolder) viewHolder).startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CharacterAdapter.this.clickListener.onCharacterClick(CharacterAdapter.this.characters, adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing instead of throwing.
        List<DialogContent> list = this.characters;
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
