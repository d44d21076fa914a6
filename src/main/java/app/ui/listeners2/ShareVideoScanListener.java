/*
 * Runs once the media scanner has indexed a file, then opens the system share chooser for it. The
 * scanner's content Uri is sent as a video stream, with the stored title as both subject and
 * title.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.sbActivities.KShowFResultAct;

public final
class ShareVideoScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final String title;

    public final KShowFResultAct activity;

    public
    ShareVideoScanListener(String str, KShowFResultAct kShowFResultAct) {
        this.title = str;
        this.activity = kShowFResultAct;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        String title = this.title;
        KShowFResultAct activity = this.activity;
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.SUBJECT", title);
        intent.putExtra("android.intent.extra.TITLE", title);
        intent.putExtra("android.intent.extra.TEXT", "I made this video on CleverBot check it out \n https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The Uri comes from the scan callback rather than the file path, and Android passes null
        // here when the scan fails.
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.addFlags(524288);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.str_share_this_video)));
    }
}
