/*
 * Drives the video result screen under Robolectric with the media scanner replaced, checking what
 * the share and download buttons do. Each test starts from openResult. It resets the app state,
 * points the base URL at SERVER, opens the screen with the "online" extra and a video id, and
 * fires the VideoView's prepared callback. Both buttons queue a DownloadManager request, and the
 * tests finish that request through the DialogueListTest helpers. Completing it then drives the
 * scanner callback and what the screen does next. The scanned list is static and shared with the
 * shadow, so it is cleared before every test.
 */
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.VideoView;

import com.evrozo.faceaianimator.pictalk.sbActivities.KShowFResultAct;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.di.AppComponent;
import app.gallery.model.ToggleItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The result screen (KShowFResultAct) for a video the prediction server made: plays it from the server, downloads it
 * to Download/Pic Talk, shares it, opens the saved videos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ResultTest.MediaScanner.class)
public class ResultTest {
    /**
     * Ends with a slash so that appending "videos/5f2b9c" gives exactly the URI the screen is
     * expected to stream and download.
     */
    static final String SERVER = "http://127.0.0.1:8090/";
    Application app;
    KShowFResultAct result;

    /** The system media scanner: reports each scanned file back with its new content Uri. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        /**
         * Static because Robolectric calls the shadow method statically; it grows across calls and
         * is cleared in openResult, and its size numbers the fake content Uri.
         */
        static final List<String> scanned = new ArrayList<>();

        /**
         * Replaces the real scan: each path is recorded and its callback runs at once on the
         * calling thread, with a Uri numbered by the list size, so the first file scanned in a
         * test gets .../media/1, the value the share test expects as EXTRA_STREAM.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                scanned.add(path);
                callback.onScanCompleted(path, Uri.parse("content://media/external/video/media/" + scanned.size()));
            }
        }
    }

    @Before
    public void openResult() {
        // reset returns the application and must run before baseUrl is set and the activity is
        // built, since the screen reads that state during setup.
        app = DialogueListTest.reset();
        MediaScanner.scanned.clear();
        AppComponent.baseUrl = SERVER;
        // The "online" from-value and the video id make the screen build its stream URL from
        // baseUrl plus "videos/" and the id.
        Intent intent = new Intent(app, KShowFResultAct.class).putExtra("from", "online").putExtra("videoid", "5f2b9c");
        result = Robolectric.buildActivity(KShowFResultAct.class, intent).setup().get();
        VideoView video = result.findViewById(R.id.videoView);
        assertEquals(SERVER + "videos/5f2b9c", shadowOf(video).getVideoURIString());
        // The prepared callback is fired by hand here; the first test then expects the loading
        // animation to be gone.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
    }

    @After
    public void stop() {
        DialogueListTest.tearDown();
    }

    /**
     * Gives the request's destination as a plain file path, so its parent folder and file name can
     * be compared with java.io.File.
     */
    static String savedPath(DownloadManager.Request request) {
        return new File(shadowOf(request).getDestination().getPath()).getPath();
    }

    @Test
    public void resultVideoIsDownloadedToPicTalkAndShared() {
        assertEquals(View.GONE, result.findViewById(R.id.animation).getVisibility());
        result.findViewById(R.id.sharevid).performClick();
        // Sharing first shows this progress dialog; the download is then found as request 0 in the
        // DownloadManager shadow returned by DialogueListTest.downloads.
        assertEquals("Downloading video...", shadowOf((android.app.ProgressDialog) ShadowProgressDialog.getLatestDialog()).getMessage().toString());
        DownloadManager.Request request = DialogueListTest.downloads().getRequest(0);
        assertEquals(SERVER + "videos/5f2b9c", shadowOf(request).getUri().toString());
        String saved = savedPath(request);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Pic Talk");
        assertEquals(folder.getPath(), new File(saved).getParent());
        // The name must be fun_ followed by three dash-separated two-digit groups and .mp4, for
        // example fun_10-20-30.mp4.
        assertTrue(new File(saved).getName().matches("fun_\\d\\d-\\d\\d-\\d\\d\\.mp4"));

        // Completing the download runs the scan, the scanner callback and the share chooser
        // synchronously through the shadow above, so the assertions can follow directly.
        DialogueListTest.completeDownload(0);
        assertEquals(List.of(saved), MediaScanner.scanned);
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        assertEquals(Uri.parse("content://media/external/video/media/1"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        // The progress dialog must be dismissed by the time the chooser has started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void downloadButtonSavesTheVideoThenOpensSavedVideos() {
        View savedVideos = result.findViewById(R.id.showvidDownloads);
        // Before any download the saved-videos button is at half opacity; a delta of 0 demands
        // exact float equality.
        assertEquals(0.5f, savedVideos.getAlpha(), 0f);
        result.findViewById(R.id.downloadvid).performClick();
        // The download button disables itself on click, so a second tap cannot queue another
        // request before this one completes.
        assertFalse(result.findViewById(R.id.downloadvid).isEnabled());
        String name = new File(savedPath(DialogueListTest.downloads().getRequest(0))).getName();

        DialogueListTest.completeDownload(0);
        assertEquals("Download Completed :)", ShadowToast.getTextOfLatestToast());
        assertEquals(1f, savedVideos.getAlpha(), 0f);
        // The sticky ToggleItem posted on completion carries the saved file name without its .mp4
        // extension.
        assertEquals(name, EventBus.getDefault().getStickyEvent(ToggleItem.class).name + ".mp4");
        savedVideos.performClick();
        assertEquals("com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct",
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }
}
