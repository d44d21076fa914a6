/*
 * Feeds a RecyclerView from a list of MainItem, inflating one main_list_item row per entry and
 * filling its image view from the item's image resource and its text view from its title. Clicks
 * go through a MainListItemClickListener made at bind time, which reads mainListInterface only
 * when the tap happens, so the interface can be set after the adapter is built.
 */
package app.chat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ai.chat.bot.ui.models.MainItem;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import java.util.ArrayList;

/**
 * Rows of the categories list (icon and title). A tapped row reports its position and the whole
 * list to mainListInterface through MainListItemClickListener.
 */
public final class MainListAdapter extends RecyclerView.Adapter<MainListAdapter.MainViewHolder> {
    public Context context;
    public ArrayList<MainItem> items;
    /**
     * Not set by the constructor; while it is null, taps on rows do nothing.
     */
    public MainListInterface mainListInterface;

    public interface MainListInterface {
        void onMainListItemClick(int position, ArrayList<MainItem> mainList);
    }

    public static final class MainViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public MainViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.mainItemImg);
            title = view.findViewById(R.id.mainItemTitle);
        }
    }

    public MainListAdapter(Context context, ArrayList<MainItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        MainItem item = items.get(position);
        holder.image.setImageResource(item.image);
        holder.title.setText(item.title);
        // A new listener is made on every bind, so a recycled row reports the position it was last
        // bound to.
        holder.itemView.setOnClickListener(new MainListItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }
}
