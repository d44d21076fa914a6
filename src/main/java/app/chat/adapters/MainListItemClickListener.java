/*
 * Handles the click on one MainListAdapter row, keeping the adapter and the row's position and
 * passing both the position and the adapter's current items list on.
 */
package app.chat.adapters;

import android.view.View;

/**
 * The position is fixed when the row is bound. Without a listener, the tap does nothing; otherwise
 * the full item list is passed.
 */
public final class MainListItemClickListener implements View.OnClickListener {
    public final MainListAdapter adapter;
    public final int position;

    public MainListItemClickListener(MainListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MainListAdapter adapter = this.adapter;
        int position = this.position;
        // Looked up on each click, so a listener set after binding still receives taps.
        MainListAdapter.MainListInterface listener = adapter.mainListInterface;
        if (listener != null) {
            listener.onMainListItemClick(position, adapter.items);
        }
    }
}
