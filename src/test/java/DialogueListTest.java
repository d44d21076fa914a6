/*
 * Robolectric tests of the dialogue list screen. Each test starts from reset() and ends in
 * stopApp, which clears the system properties, the show-failure flag, sticky events and Koin that
 * a test may leave behind. open() builds the screen and waits for rows, and rows() and row() force
 * a layout so view holders exist. completeDownload() sends DownloadManager's completion broadcast.
 * The audio test runs ffprobe through ProcessBuilder, so that tool must be on the PATH.
 */
import android.Manifest;
import android.app.DownloadManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.ads2.InterstitialAdHolder;
import app.ads2.InterstitialLoadCallback;

import com.evrozo.faceaianimator.pictalk.sbActivities.KLoadingAct;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.ads2.RewardAdHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dialogue list (KDialogueListAct), fed by the Firebase Realtime Database stand-in from stubs/firebase-database.json.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogueListTest {
    /**
     * Text of the first dialogue in the list, which is also the name its audio file is saved
     * under.
     */
    static final String FIRST = "Hello there nice to meet you";
    Application app;

    @Before
    public void freshState() {
        app = reset();
    }

    /**
     * Runs even when a test fails, so a property or flag set by one test never reaches the next.
     */
    @After
    public void stopApp() {
        System.clearProperty("firebase.database.json");
        System.clearProperty("dialogue.audio.server");
        InterstitialAd.showFailsForTest = false;
        tearDown();
    }

    /** Clears the process-wide ad state the screens keep in static fields. */
    static Application reset() {
        // These holders are static, so without this a rewarded ad, a claimed reward or a nonzero
        // heart count would carry over between tests in the same JVM.
        RewardAdHolder.rewardedAd = null;
        RewardAdHolder.rewardClaimed = false;
        RewardAdHolder.busy = false;
        RewardAdHolder.hearts = 0;
        InterstitialAdHolder.interstitialAd = null;
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Sticky events stay on the default EventBus across tests, so otherwise one test's event would
     * be delivered to the next test's screen.
     */
    static void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
        // Each test builds a new Application, whose onCreate starts Koin again in this one JVM.
        GlobalContextExtKt.stopKoin();
    }

    static ActivityController<KDialogueListAct> open(boolean isNetOff) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KDialogueListAct.class).putExtra("isNetOff", isNetOff);
        // setup() takes the activity through create, start and resume, with the isNetOff extra on
        // the intent given here.
        ActivityController<KDialogueListAct> controller = Robolectric.buildActivity(KDialogueListAct.class, intent).setup();
        // Waiting until a row exists means every caller starts with a loaded list.
        waitFor(() -> rows(controller.get()).getChildCount() > 0);
        return controller;
    }

    static RecyclerView rows(KDialogueListAct activity) {
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at 1080 by 4000 pixels before it is returned; a position outside that area has no
        // holder, and row() then throws NullPointerException.
        RecyclerView list = activity.findViewById(R.id.dailogesrecycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static View row(KDialogueListAct activity, int position, int id) {
        return rows(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Runs the main looper (and its clock) until the condition holds, for up to 20 s of real time. */
    static void waitFor(BooleanSupplier condition) {
        // Each round sleeps at least 10 ms of real time and moves the looper clock by 100 ms, so
        // the 20 s budget allows at most 2000 rounds, about 200 s of looper time; the sleep gives
        // other threads time to finish work they post to the main thread.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.DOWNLOAD_SERVICE));
    }

    /** Tells the screen that DownloadManager finished the download with this id. */
    static void completeDownload(long id) {
        // An id that was never enqueued gives null, and then only the broadcast is sent.
        DownloadManager.Request request = downloads().getRequest(id);
        if (request != null) shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Idling delivers the broadcast to receivers on the main looper before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    static File audioFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Pic Talk Audios");
    }

    @Test
    public void listShowsTheDatabaseDialogues() {
        KDialogueListAct activity = open(false).get();
        // The list holds seven dialogues, and row 3 shows the fourth.
        assertEquals(7, rows(activity).getAdapter().getItemCount());
        assertEquals(FIRST, ((TextView) row(activity, 0, R.id.dtv)).getText().toString());
        assertEquals("Thank you so much my friend", ((TextView) row(activity, 3, R.id.dtv)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.hearts)).getText().toString());
    }

    /** What Debian's ffprobe reads of a media file: the entries asked for, one "key=value" a line. */
    static String probe(File media, String entries) throws Exception {
        // redirectErrorStream merges ffprobe's errors into the returned text, so a failed probe
        // shows up in an assertion message; default=nw=1 prints bare key=value lines without
        // section wrappers.
        Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1", media.getPath())
                .redirectErrorStream(true).start();
        return new String(ffprobe.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
    }

    /** The duration of a media file's last stream (a video's sound), in seconds. */
    static double seconds(File media) throws Exception {
        String probed = probe(media, "stream=duration");
        // Takes the text after the last '=': "duration=3.500000" gives 3.5, and when several
        // streams are printed the last one wins.
        return Double.parseDouble(probed.substring(probed.lastIndexOf('=') + 1));
    }

    /** Fetches the URL into the file, as the download manager would. */
    static File fetch(String url, File into) throws Exception {
        // The whole response is read into memory before the file is written, so a failed read
        // leaves no file behind.
        into.getParentFile().mkdirs();
        try (InputStream in = new URL(url).openStream()) {
            Files.write(into.toPath(), in.readAllBytes());
        }
        return into;
    }

    @Test
    public void audioPlaysAndItsBatchIsDownloaded() throws Exception {
        // The audio URLs the screen builds begin with this base URL, as the check on request 0
        // shows.
        PredictionServer server = PredictionServer.start(0);
        System.setProperty("dialogue.audio.server", server.baseUrl());
        KDialogueListAct activity = open(false).get();
        // The first load fetches the first seven audios into Download/Pic Talk Audios
        assertEquals(7, downloads().getRequestCount());
        // The request URL names the audio hello.mp3, while the saved file, checked below, is named
        // after the dialogue's words.
        assertEquals(server.baseUrl() + "pictalk/audios/hello.mp3", shadowOf(downloads().getRequest(0)).getUri().toString());
        // Each URL answers with an mp3 of its dialogue's words, saved under those words
        for (int i = 0; i < 7; i++) {
            DownloadManager.Request request = downloads().getRequest(i);
            File saved = fetch(shadowOf(request).getUri().toString(), new File(shadowOf(request).getDestination().getPath()));
            assertEquals("format_name=mp3\nTAG:title=" + saved.getName().replace(".mp3", ""),
                    probe(saved, "format=format_name:format_tags=title"));
        }
        // Stopped once all seven files are saved, so everything after this works from local files
        // only.
        server.stop();
        File mp3 = new File(shadowOf(downloads().getRequest(0)).getDestination().getPath());
        assertEquals(new File(audioFolder(), FIRST + ".mp3").getPath(), mp3.getPath());
        RecyclerView.Adapter<?> before = rows(activity).getAdapter();
        // Ids start at 0, as getRequest(0) shows, so id 6 is the last of the seven requests.
        completeDownload(6);
        assertEquals("Download Completed :)", ShadowToast.getTextOfLatestToast());
        // the completed batch reloads the list on the IO dispatcher and replaces the adapter
        waitFor(() -> rows(activity).getAdapter() != before);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.downmore).getVisibility());

        // ffprobe's duration in seconds becomes milliseconds for ShadowMediaPlayer: 3.5 s gives
        // 3500.
        int millis = (int) (1000 * seconds(mp3));
        // ShadowMediaPlayer needs media info registered for a data source before it can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(millis, 0));
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        row(activity, 0, R.id.play).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.mediaPlayer.isPlaying());
        // getCreatedFromResId tells which drawable resource the icon was loaded from, so this
        // checks that the row switched to the pause icon.
        assertEquals(R.drawable.kh_pause, shadowOf(((ImageView) row(activity, 0, R.id.play)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void moreDialoguesAfterTheRewardedAdDownloadsTheNextBatch() {
        ActivityController<KDialogueListAct> controller = open(true);
        KDialogueListAct activity = controller.get();
        completeDownload(6);
        activity.findViewById(R.id.downmore).performClick();
        // The watch-ad button belongs to the dialog the more button opened, found here as the
        // latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.watchad).performClick();
        // The ad covers the screen; when it closes the screen resumes and fetches the next seven
        ShadowLooper.idleMainLooper();
        // Still seven: the next batch is not requested while the ad is showing.
        assertEquals(7, downloads().getRequestCount());
        // Pausing and then resuming plays the ad closing over the screen; the resume takes the
        // count from 7 to 14, and request 13 is the last of the second batch.
        controller.pause().resume();
        assertEquals(14, downloads().getRequestCount());
        assertEquals(new File(audioFolder(), "Good night and sweet dreams.mp3").getPath(),
                new File(shadowOf(downloads().getRequest(13)).getDestination().getPath()).getPath());
    }

    @Test
    public void aDialogueWhoseInterstitialCannotShowStillOpens() {
        KDialogueListAct activity = open(false).get();
        UploadTest.pick(activity, 0); // the first dialogue is free
        // Loading through InterstitialLoadCallback leaves an ad in InterstitialAdHolder, which the
        // last assertion still expects after the failed show.
        InterstitialAd.load(app, "interstitial", new AdRequest.Builder().build(), new InterstitialLoadCallback());
        ShadowLooper.idleMainLooper();
        // From here on a show call fails, so the second pick has to go on without showing the ad.
        InterstitialAd.showFailsForTest = true;
        assertEquals(null, UploadTest.pick(activity, 1));
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KLoadingAct.class.getName(), next.getComponent().getClassName());
        // The second row carries the key goodmorning in the dailog extra.
        assertEquals("goodmorning", next.getStringExtra("dailog"));
        assertTrue(InterstitialAdHolder.interstitialAd != null);
    }

    @Test
    public void unreachableDatabaseSaysServerDown() {
        // Points the database at a file that does not exist, so loading fails before any row or
        // download.
        System.setProperty("firebase.database.json", "stubs/no-such-database.json");
        KDialogueListAct activity = Robolectric.buildActivity(KDialogueListAct.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Server down. Try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, downloads().getRequestCount());
        // No adapter is ever set, so the list stays empty.
        assertEquals(null, ((RecyclerView) activity.findViewById(R.id.dailogesrecycler)).getAdapter());
    }
}
