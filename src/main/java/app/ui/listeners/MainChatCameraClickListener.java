/*
 * Click listener that opens the chat screen's image pick dialog through
 * ActMainChat.showImagePickDialog.
 */
package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

/**
 * Forwards every click to showImagePickDialog and ignores which view was clicked.
 */
public final class MainChatCameraClickListener implements View.OnClickListener {
    public final ActMainChat activity;

    public MainChatCameraClickListener(ActMainChat activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is not null-checked, so a null one throws on the call below.
        ActMainChat activity = this.activity;
        activity.showImagePickDialog();
    }
}
