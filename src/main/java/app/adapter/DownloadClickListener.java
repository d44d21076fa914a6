/*
 * Handles a tap on a downloaded video tile. While the downloads screen is in selection mode, it
 * flips the tile's overlay and reports the new selection state to the adapter's listener.
 * Otherwise it opens the result screen for that video's file. The mode comes from the static
 * KDownlaodsAct.selectionMode flag, which DownloadLongPressListener turns on.
 */
package app.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.gallery.model.VideoFile;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;
import com.evrozo.faceaianimator.pictalk.sbActivities.KShowFResultAct;

public final
class DownloadClickListener implements View.OnClickListener {

    public final VideoFile currentItem;

    public final VideoAdapter.VideoViewHolder holder;

    public final VideoAdapter adapter;

    public final int position;

    public
    DownloadClickListener(VideoFile videoFile, VideoAdapter.VideoViewHolder videoViewHolder, VideoAdapter videoAdapter, int i) {
        this.currentItem = videoFile;
        this.holder = videoViewHolder;
        this.adapter = videoAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        VideoFile currentItem = this.currentItem;
        VideoAdapter.VideoViewHolder holder = this.holder;
        VideoAdapter adapter = this.adapter;
        int position = this.position;
        Log.i("LongPresseed", "onBindViewHolder: single click pressed in adapter");
        if (KDownlaodsAct.selectionMode) {
            // The overlay shown and the flag passed are both the opposite of currentItem.selected.
            // This listener never writes selected itself, so it stays as is unless changed
            // elsewhere.
            if (currentItem.selected) {
                holder.selectedOverlay.setVisibility(8);
                adapter.listener.onVideoClicked(position, adapter.videos, false);
            } else {
                holder.selectedOverlay.setVisibility(0);
                adapter.listener.onVideoClicked(position, adapter.videos, true);
            }
        } else {
            Log.i("pather", "onBindViewHolder: long pressed in adapter " + adapter.videos.size());
            Log.i("pather", "onBindViewHolder: long pressed in adapter " + currentItem.path);
            Intent intent = new Intent(adapter.context, KShowFResultAct.class);
            // The result screen receives the video's file path under the "from" extra.
            intent.putExtra("from", currentItem.path);
            adapter.context.startActivity(intent);
        }
    }
}
