/*
 * Runs the loading screen against a local prediction server started on a free port for each test.
 * Setup writes the face photo to the files dir and stores its path in the "vpSharedPreferences"
 * preferences, as the camera screen would. Most tests pick a dialogue on the list screen and build
 * KLoadingAct from the intent it starts. They then poll until the loading screen either starts the
 * result screen or finishes, and check what the server received, the failure toast, the back
 * confirmation and the heart the rewarded ad grants. One test fetches the videos that were made
 * and compares their first frames with ffmpeg, so ffmpeg must be on the path. KLoadingAct keeps
 * its outcome in static fields, which setup resets.
 */
import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;
import com.evrozo.faceaianimator.pictalk.sbActivities.KLoadingAct;
import com.evrozo.faceaianimator.pictalk.sbActivities.KShowFResultAct;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;

import app.di.AppComponent;
import app.model.PostCard;

import com.google.gson.Gson;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picking a dialogue uploads the saved face to the prediction server (the stand-in from stubs/servers on loopback)
 * in KLoadingAct, which then opens the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    Application app;
    PredictionServer server;
    byte[] face;

    @Before
    public void startServer() throws Exception {
        app = DialogueListTest.reset();
        // Port 0 lets the system pick a free port; baseUrl then reports the bound address, and the
        // app's static base URL is set from it before any screen is built.
        server = PredictionServer.start(0);
        AppComponent.baseUrl = server.baseUrl();
        // These are static on KLoadingAct and would otherwise carry the previous test's video id
        // or error into this one.
        KLoadingAct.resultVideoId = "";
        KLoadingAct.serverError = false;
        // The face the camera screen saved, as it leaves it for this screen
        try (InputStream in = UploadTest.class.getResourceAsStream("/faceanimator/face.jpg")) {
            // getResourceAsStream returns null for a missing resource, so a missing face.jpg fails
            // here with a NullPointerException.
            face = in.readAllBytes();
        }
        File saved = new File(app.getFilesDir(), "fun_10-20-30.jpg");
        Files.write(saved.toPath(), face);
        // The loading screen finds the photo through file_path and file_name; commit writes
        // synchronously, so the values are stored before any activity starts.
        app.getSharedPreferences("vpSharedPreferences", 0).edit()
                .putString("file_path", saved.getPath()).putString("file_name", saved.getName()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
        DialogueListTest.tearDown();
    }

    /** Taps the title of the dialogue at this position and returns the screen it starts. */
    static Intent pick(KDialogueListAct list, int position) {
        // Clicking the row's title is what starts the next screen; the started intent is consumed,
        // so each call sees only what this click started, and it is null when the click started
        // nothing, as in the rewarded-ad test.
        DialogueListTest.row(list, position, R.id.dtv).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    static ActivityController<KLoadingAct> load(Intent intent) {
        return Robolectric.buildActivity(KLoadingAct.class, intent).setup();
    }

    static Intent waitForResult(Activity loading) {
        // The upload runs off the main thread, so this polls through DialogueListTest.waitFor;
        // peek leaves the intent in place until the wait ends, and get then takes it.
        DialogueListTest.waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
        return shadowOf(loading).getNextStartedActivity();
    }

    @Test
    public void pickedDialogueUploadsTheFaceAndOpensTheResult() {
        Intent next = pick(DialogueListTest.open(false).get(), 2);
        assertEquals(KLoadingAct.class.getName(), next.getComponent().getClassName());
        KLoadingAct loading = load(next).get();
        Intent result = waitForResult(loading);
        // Picking position 2 must send howareyou as the input_video form part, and the image part
        // must be the saved photo byte for byte.
        assertEquals("howareyou", server.lastParts.get("input_video"));
        assertArrayEquals(face, server.lastImage);
        assertEquals(KShowFResultAct.class.getName(), result.getComponent().getClassName());
        assertEquals("online", result.getStringExtra("from"));
        // The returned id must be exactly 32 lowercase hex digits.
        assertTrue(result.getStringExtra("videoid").matches("[0-9a-f]{32}"));
        assertTrue(loading.isFinishing());
    }

    /** Uploads the saved face with this dialogue, as the loading screen does, and fetches the video it gets back. */
    private File video(String dialogue) throws Exception {
        // The extra key "dailog" is spelled as the loading screen reads it; the fetched video is
        // cached under its id with an .mp4 extension.
        String id = waitForResult(load(new Intent(app, KLoadingAct.class).putExtra("dailog", dialogue)).get()).getStringExtra("videoid");
        return DialogueListTest.fetch(server.baseUrl() + "videos/" + id, new File(app.getCacheDir(), id + ".mp4"));
    }

    /** The 8×8 grey levels of a picture, or of a video's first frame, by Debian's ffmpeg. */
    private static byte[] grey(File picture) throws Exception {
        // ffmpeg scales the first frame to 8×8 one-byte grey levels and writes them raw to
        // standard output, so the array holds 64 bytes; -v error keeps its log to errors only.
        return new ProcessBuilder("ffmpeg", "-v", "error", "-i", picture.getPath(), "-frames:v", "1", "-s", "8x8",
                "-pix_fmt", "gray", "-f", "rawvideo", "-").start().getInputStream().readAllBytes();
    }

    private static int distance(byte[] a, byte[] b) {
        // Sums the absolute differences of the grey levels read as unsigned bytes (& 255 turns -1
        // into 255); for 64 pixels the largest possible sum is 64 × 255 = 16320. The loop walks
        // a's length, so b must be at least as long.
        int sum = 0;
        for (int i = 0; i < a.length; i++) sum += Math.abs((a[i] & 255) - (b[i] & 255));
        return sum;
    }

    /** The video's sound is the audio the server gives the dialogue list for this dialogue, titled with its words. */
    private void assertSpeaks(File video, String keyword, String words) throws Exception {
        // The video must hold exactly one video stream followed by one audio stream, and its title
        // tag must be the dialogue's words.
        assertEquals("codec_type=video\ncodec_type=audio", DialogueListTest.probe(video, "stream=codec_type"));
        assertEquals("TAG:title=" + words, DialogueListTest.probe(video, "format_tags=title"));
        File audio = DialogueListTest.fetch(server.baseUrl() + "pictalk/audios/" + keyword + ".mp3", new File(app.getCacheDir(), keyword + ".mp3"));
        // The durations must agree within a tenth of a second with the audio the server serves for
        // that keyword.
        assertEquals(DialogueListTest.seconds(audio), DialogueListTest.seconds(video), 0.1);
    }

    @Test
    public void theVideoIsItsPhotoSpeakingItsDialogue() throws Exception {
        File hello = video("hello"), birthday = video("birthday");
        assertSpeaks(hello, "hello", DialogueListTest.FIRST);
        assertSpeaks(birthday, "birthday", "Happy birthday to you");

        // the camera screen saves another photo; the same dialogue gives a video of that photo
        File saved = new File(app.getFilesDir(), "fun_10-20-30.jpg"), first = new File(app.getCacheDir(), "first.jpg");
        Files.copy(saved.toPath(), first.toPath());
        // negate inverts every pixel, so the new photo is as unlike the first as possible; -y
        // overwrites the saved file in place, and waitFor makes sure it is written before the next
        // upload reads it.
        new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-i", first.getPath(), "-vf", "negate", saved.getPath()).start().waitFor();
        File other = video("hello");
        // Each video's first frame must be nearer to the photo it was made from than to the other
        // one; against a negated image the two distances differ widely, so small encoding changes
        // do not decide the result.
        assertTrue(distance(grey(hello), grey(first)) < distance(grey(hello), grey(saved)));
        assertTrue(distance(grey(other), grey(saved)) < distance(grey(other), grey(first)));
    }

    @Test
    public void serverErrorShowsToastAndClosesLoading() {
        // With failing set the server answers with an error; the loading screen must toast and
        // finish without starting the result screen.
        server.failing = true;
        KLoadingAct loading = load(pick(DialogueListTest.open(false).get(), 0)).get();
        DialogueListTest.waitFor(loading::isFinishing);
        assertEquals("Server error. Try again", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(loading).getNextStartedActivity());
    }

    /** The server answers {"error":"no such dialogue","result":null}: no video comes back. */
    @Test
    public void anAnswerWithoutAVideoIsAServerError() {
        // The server does not know nosuchdialogue, so no video id comes back; the screen must
        // handle this like a failed request.
        KLoadingAct loading = load(new Intent(app, KLoadingAct.class).putExtra("dailog", "nosuchdialogue")).get();
        DialogueListTest.waitFor(loading::isFinishing);
        assertEquals("Server error. Try again", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(loading).getNextStartedActivity());
    }

    /** A successful answer may leave out the error key. */
    @Test
    public void anAnswerWithoutTheErrorKeyHashesLikeItsEqual() {
        // The JSON has no error key, so Gson leaves that field null; PostCard's equals and
        // hashCode must both cope with the null.
        String json = "{\"result\":{\"id\":\"5f2b9c\",\"processing_time\":\"1.5\"}}";
        PostCard one = new Gson().fromJson(json, PostCard.class), other = new Gson().fromJson(json, PostCard.class);
        assertEquals(one, other);
        assertEquals(one.hashCode(), other.hashCode());
    }

    @Test
    public void loadingShowsStatusAndAsksBeforeStopping() throws Exception {
        // A server that takes the upload and never answers
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            AppComponent.baseUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            ActivityController<KLoadingAct> controller = load(new Intent(app, KLoadingAct.class).putExtra("dailog", "hello"));
            KLoadingAct loading = controller.get();
            // Three seconds of main-looper time lets the uploading status message appear.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals("Data Uploading to Server", ((TextView) loading.findViewById(R.id.loadingmessage)).getText().toString());
            loading.onBackPressed();
            AlertDialog stop = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Stop Processing?", shadowOf(stop).getTitle().toString());
            // The negative button keeps processing: the dialog closes and the screen stays open;
            // only the positive button on the second back press finishes it.
            stop.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(stop.isShowing());
            assertFalse(loading.isFinishing());
            loading.onBackPressed();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(loading.isFinishing());
            // The finished screen goes, and its upload is dropped 5 s later, so no failure of it reaches a later screen
            controller.pause().stop().destroy();
            // Idling 6 s, past the 5 s delay, runs the drop while this test's socket is still
            // open.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        }
    }

    @Test
    public void rewardedAdGrantsAHeart() {
        ActivityController<KDialogueListAct> listController = DialogueListTest.open(true);
        KDialogueListAct list = listController.get();
        // The first pick uses up the free dialogue; for the second, pick returns null because the
        // list shows the heart dialog instead of starting a screen.
        pick(list, 0);
        // The first dialogue was free; with no heart left the next one offers the rewarded ad
        assertEquals(null, pick(list, 1));
        ShadowDialog.getLatestDialog().findViewById(R.id.watchad).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // The intent started by the watch-ad button carries showAd=true; by the time the result
        // screen is started, one heart is stored under avail_hearts.
        assertTrue(next.getBooleanExtra("showAd", false));
        KLoadingAct loading = load(next).get();
        Intent result = waitForResult(loading);
        assertEquals(1, app.getSharedPreferences("vpSharedPreferences", 0).getInt("avail_hearts", 0));
        assertEquals("goodmorning", server.lastParts.get("input_video"));
        assertEquals(KShowFResultAct.class.getName(), result.getComponent().getClassName());
        // Pausing and resuming the list makes it show the stored hearts count, which must read 1.
        listController.pause().resume();
        assertEquals("1", ((TextView) list.findViewById(R.id.hearts)).getText().toString());
    }
}
