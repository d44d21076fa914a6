/*
 * Turns on selection mode when a downloads row is long-pressed. It also sets that row's overlay
 * and reports the new state through onVideoLongPressed, with the position and the adapter's whole
 * video list. Because selectionMode is static on KDownlaodsAct, it applies to every row. Later
 * taps handled by DownloadPlayClickListener then toggle instead of opening the result screen.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import app.gallery.model.VideoFile;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;

/**
 * Same behaviour as DownloadLongPressListener. It sets the static selectionMode that switches
 * later taps to toggling.
 */
public final
class DownloadPlayLongPressListener implements View.OnLongClickListener {

    public final VideoFile currentItem;

    public final VideoAdapter.VideoViewHolder holder;

    public final VideoAdapter adapter;

    public final int position;

    public
    DownloadPlayLongPressListener(VideoFile videoFile, VideoAdapter.VideoViewHolder videoViewHolder, VideoAdapter videoAdapter, int i) {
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
        // This is set before the toggle, so the first long press already counts as a selection
        // step. Nothing here sets it back to false.
        KDownlaodsAct.selectionMode = true;
        // Selected items are hidden and reported false; unselected ones are shown and reported
        // true.
        if (currentItem.selected) {
            holder.selectedOverlay.setVisibility(8);
            adapter.listener.onVideoLongPressed(position, adapter.videos, false);
        } else {
            holder.selectedOverlay.setVisibility(0);
            adapter.listener.onVideoLongPressed(position, adapter.videos, true);
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
