// Stand-in for UniversalVideoView (com.linsea:universalvideoview is not served by the registry): the platform VideoView, driven by a UniversalMediaController.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {

    public UniversalVideoView(Context context) {
        super(context);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The controller's taps pause and resume this view from then on. */
    public void setMediaController(UniversalMediaController controller) {
        controller.player = this;
    }
}
