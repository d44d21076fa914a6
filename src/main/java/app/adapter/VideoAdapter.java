/*
 * Shows video files as thumbnails in a RecyclerView and hands taps to listener objects. Each row
 * is inflated once into a VideoViewHolder that caches its views. onBindViewHolder then loads the
 * thumbnail through Glide with shared request options, shows the selection check only in selection
 * mode, and attaches four listeners that each receive the file, holder, adapter and position.
 * Selection mode is read from a static flag on KDownlaodsAct at bind time, so rows only reflect a
 * change of that flag once they are bound again.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;

import app.gallery.model.VideoFile;

import java.util.ArrayList;

public final class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference; getItemCount and binding read it directly, so changes to the list need a
     * matching adapter notification.
     */
    public final ArrayList<VideoFile> videos;
    public final VideoListener listener;
    public final Context context;

    /**
     * Built once in the constructor and applied to every thumbnail load: fit-center scaling, a
     * placeholder drawable while loading, and a fixed 135x135 target size.
     */
    public RequestOptions requestOptions;

    public VideoAdapter(
            ArrayList<VideoFile> videoFiles,
            VideoListener listener,
            Context context
    ) {
        super();
        this.videos = videoFiles;
        this.listener = listener;
        this.context = context;

        new ArrayList();
        RequestOptions transformOptions = new RequestOptions().fitCenter();
        BaseRequestOptions options = transformOptions.placeholder(R.drawable.kh_new_demoper)
                .override(135, 135);
        requestOptions = (RequestOptions) options;
    }

    /**
     * Callback for taps on a video; each method gets the position, the whole list and whether the
     * item is selected.
     */
    public interface VideoListener {
        void onVideoLongPressed(int position, ArrayList<VideoFile> videoList, boolean selected);

        void onVideoClicked(int position, ArrayList<VideoFile> videoList, boolean selected);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        VideoFile currentFile = this.videos.get(position);

        RequestManager requestManager = Glide.with(this.context);
        String path = currentFile.path;
        // request builder loading the video path as a Drawable
        RequestBuilder<Drawable> builder = requestManager.load(path).thumbnail(0.5f);
        builder.apply(this.requestOptions).into(viewHolder.thumbnail);

        // Raises the check above the thumbnail within its parent so it is not drawn underneath.
        viewHolder.selectionCheck.bringToFront();

        // the check is shown only for selected items while in selection mode
        ImageButton selectioncheck = viewHolder.selectionCheck;
        // 0 and 8 are View.VISIBLE and View.GONE; the check stays gone unless selection mode is on
        // and this file is selected.
        int visibility = 0;
        if (!KDownlaodsAct.selectionMode || !currentFile.selected) {
            visibility = 8;
        }
        selectioncheck.setVisibility(visibility);

        // New listener objects are set on every bind and replace those of the previous item, so a
        // recycled holder acts on the current file and position.
        viewHolder.videoContainer.setOnClickListener(new DownloadClickListener(currentFile, viewHolder, this, position));
        viewHolder.videoContainer.setOnLongClickListener(new DownloadLongPressListener(currentFile, viewHolder, this, position));
        viewHolder.playButton.setOnClickListener(new DownloadPlayClickListener(currentFile, viewHolder, this, position));
        viewHolder.playButton.setOnLongClickListener(new DownloadPlayLongPressListener(currentFile, viewHolder, this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kh_videos_item, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    /**
     * Caches the four child views of kh_videos_item so binding does not search the layout again.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageButton selectionCheck;
        public final RelativeLayout videoContainer;
        public final ImageButton playButton;
        // The click listeners name the selection check this way
        public final ImageButton selectedOverlay;

        public VideoViewHolder(View itemView) {
            super(itemView);
            View thumbView = itemView.findViewById(R.id.videothumb);
            this.thumbnail = (ImageView) thumbView;
            View checkView = itemView.findViewById(R.id.selectioncheck);
            this.selectionCheck = (ImageButton) checkView;
            View containerView = itemView.findViewById(R.id.videocontainer);
            this.videoContainer = (RelativeLayout) containerView;
            View playView = itemView.findViewById(R.id.playbtn);
            this.playButton = (ImageButton) playView;
            // Same view as selectionCheck, under a second name.
            this.selectedOverlay = this.selectionCheck;
        }
    }
}
