/*
 * Shows DialogContent entries as cards in a RecyclerView, each with an icon loaded by Glide, a
 * title, a description and a stroked background. A tap on a card passes the whole list and that
 * card's index to itemClickListener, which the caller assigns after construction.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.model.DialogContent;

import com.bumptech.glide.Glide;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import java.util.List;

public class ExploreSliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<DialogContent> items;
    /**
     * Not set by the constructor and not null-checked in onClick, so it must be assigned before
     * the user can tap a card.
     */
    public ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(List<DialogContent> list, int i);
    }

    public ExploreSliderAdapter(Context context, List<DialogContent> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        List<DialogContent> list = this.items;
        // A null list counts as empty, so the view shows no cards instead of failing.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        return new ExploreViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.design_explore_slider, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int i;
        // The index comes from holder.getAdapterPosition(), not the position argument, and the click listener
        // captures it at bind time.
        i = holder.getAdapterPosition();
        DialogContent dialogContent = this.items.get(i);
        // The holder is cast to ExploreViewHolder, the only type onCreateViewHolder() creates.
        Glide.with(this.context).load(dialogContent.iconResId).into(((ExploreViewHolder) holder).image);
        ((ExploreViewHolder) holder).title.setText(dialogContent.title);
        ((ExploreViewHolder) holder).description.setText(dialogContent.description);
        ((ExploreViewHolder) holder).layout.setBackground(this.context.getDrawable(R.drawable.bg_button_main_stroked));
        // A new listener is set on every bind and replaces the one from the holder's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExploreSliderAdapter.this.itemClickListener.onItemClick(ExploreSliderAdapter.this.items, i);
            }
        });
    }

    public static class ExploreViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public LinearLayout layout;
        public TextView title, description;

        /**
         * Looks up the four child views once at creation, so binding does not search the layout
         * again.
         */
        public ExploreViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.img);
            this.title = (TextView) view.findViewById(R.id.txtTitle);
            this.description = (TextView) view.findViewById(R.id.txtDesc);
            this.layout = (LinearLayout) view.findViewById(R.id.layout);
        }
    }
}
