// Stand-in for UniversalVideoView's UniversalMediaController (com.linsea:universalvideoview is not served by the registry): a tap on it pauses or resumes the video it controls.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UniversalMediaController extends FrameLayout {
    UniversalVideoView player;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> {
            if (player == null) return;
            if (player.isPlaying()) player.pause();
            else player.start();
        });
    }
}
