/*
 * Handles a long press on a downloaded video tile. It switches the shared selection mode on,
 * toggles the tile's overlay from its selected flag, and reports the new state to the adapter's
 * listener.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import app.gallery.model.VideoFile;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;

public final
class DownloadLongPressListener implements View.OnLongClickListener {

    public final VideoFile currentItem;

    public final VideoAdapter.VideoViewHolder holder;

    public final VideoAdapter adapter;

    public final int position;

    public
    DownloadLongPressListener(VideoFile videoFile, VideoAdapter.VideoViewHolder videoViewHolder, VideoAdapter videoAdapter, int i) {
        this.currentItem = videoFile;
        this.holder = videoViewHolder;
        this.adapter = videoAdapter;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        VideoFile currentItem = this.currentItem;
        VideoAdapter.VideoViewHolder holder = this.holder;
        VideoAdapter adapter = this.adapter;
        int position = this.position;
        Log.i("LongPresseed", "onBindViewHolder: long pressed in adapter");
        // The static flag is never reset here, so later taps take DownloadClickListener's
        // selection branch until something else clears it.
        KDownlaodsAct.selectionMode = true;
        // Toggles the overlay like a tap does, but reports through onVideoLongPressed.
        if (currentItem.selected) {
            holder.selectedOverlay.setVisibility(8);
            adapter.listener.onVideoLongPressed(position, adapter.videos, false);
        } else {
            holder.selectedOverlay.setVisibility(0);
            adapter.listener.onVideoLongPressed(position, adapter.videos, true);
        }
        // Returning true consumes the long press, so Android does not also deliver a click for the
        // same gesture.
        return true;
    }
}
