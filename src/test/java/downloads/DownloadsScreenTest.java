/*
 * Drives the saved-videos screen KDownlaodsAct against the provider from DownloadsRig. Each test
 * seeds rows, builds the activity and waits until the grid's adapter holds the expected count. It
 * then clicks cells, buttons and dialog items and checks the listed paths, visibilities, toasts,
 * started intents and the rows left in the table. The extra DCIM row shows that only videos under
 * the saved folder are listed. After each test the activity is taken down so it leaves the
 * process-wide event bus.
 */
package downloads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoAdapter;
import app.gallery.model.VideoFile;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;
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
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static downloads.DownloadsRig.saved;
import static downloads.DownloadsRig.addVideo;
import static downloads.DownloadsRig.cell;
import static downloads.DownloadsRig.shown;
import static downloads.DownloadsRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** KDownlaodsAct, the saved videos the result screen opens, driven through its own views. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsScreenTest {
    /**
     * Registered afresh before each test, so every test starts with an empty table and no recorded
     * cursors.
     */
    private DownloadsRig.MediaStoreStandIn mediaStore;
    private String oldest, middle, newest;
    private ActivityController<KDownlaodsAct> controller;
    private KDownlaodsAct screen;
    private RecyclerView grid;

    @Before
    public void setUp() {
        mediaStore = DownloadsRig.mediaStore();
    }

    /** The screen stays on the process-wide event bus until destroyed. */
    @After
    public void close() {
        // The controller is null when a test has already destroyed the activity itself.
        if (controller != null) controller.pause().stop().destroy();
    }

    private void threeSavedAndOneElsewhere() {
        // Rows are inserted out of date order (100, 300, 200), so a list kept in insert order
        // would fail the newest-first checks.
        oldest = addVideo(saved(), "fun_10-00-01.mp4", 100);
        newest = addVideo(saved(), "fun_12-00-03.mp4", 300);
        middle = addVideo(saved(), "fun_11-00-02.mp4", 200);
        // This row is the newest of all (400) but outside the saved folder, so it must never be
        // listed.
        addVideo(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "holiday.mp4", 400);
    }

    private void open(int videos) {
        // setup() takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(KDownlaodsAct.class).setup();
        screen = controller.get();
        grid = screen.findViewById(R.id.vidrecycler);
        // Waits on the adapter's item count, not on how many cells are laid out.
        waitFor(videos + " videos listed", () -> shown(grid) == videos);
    }

    private List<String> listed() {
        List<String> paths = new ArrayList<>();
        // VideoAdapter.videos is read in display order.
        for (VideoFile video : ((VideoAdapter) grid.getAdapter()).videos) paths.add(video.path);
        return paths;
    }

    private int visibility(int id) {
        return screen.findViewById(id).getVisibility();
    }

    private int check(int position) {
        return cell(grid, position).findViewById(R.id.selectioncheck).getVisibility();
    }

    private void deleteInDialog() {
        // The delete button opens a dialog; firslinear must be in it, and clicking seclinear goes
        // ahead with the delete.
        screen.findViewById(R.id.del).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.firslinear));
        dialog.findViewById(R.id.seclinear).performClick();
    }

    @Test
    public void listsTheSavedVideosNewestFirstWithThumbnails() {
        threeSavedAndOneElsewhere();
        open(3);
        // Newest first by date_modified: 300, 200, 100.
        assertEquals(List.of(newest, middle, oldest), listed());
        assertEquals(View.GONE, visibility(R.id.nodownloads));
        // The last position also has a thumbnail drawable, not only the first.
        assertNotNull(((ImageView) cell(grid, 2).findViewById(R.id.videothumb)).getDrawable());
    }

    /** A completed download leaves a sticky event, which starts a second load beside the screen's own. */
    @Test
    public void afterADownloadEachVideoIsListedOnce() {
        threeSavedAndOneElsewhere();
        // Posted before the screen opens, so the screen receives the sticky event as soon as it
        // registers.
        DownloadsRig.downloadCompleted(newest);
        open(3);
        // settle waits for the screen's own load job to complete, then allows 300 ms more for the
        // load the event started.
        DownloadsRig.settle(() -> screen.getSetListCoroutine().getJob().isCompleted());
        // With both loads done the list still has three entries, each listed once.
        assertEquals(List.of(newest, middle, oldest), listed());
    }

    @Test
    public void tappingAVideoOpensItOnTheResultScreen() {
        threeSavedAndOneElsewhere();
        open(3);
        // Position 1 is the middle video in newest-first order.
        cell(grid, 1).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(KShowFResultAct.class.getName(), started.getComponent().getClassName());
        // The tapped video's path travels in the "from" extra.
        assertEquals(middle, started.getStringExtra("from"));
    }

    @Test
    public void selectTwoAndDeleteThem() {
        threeSavedAndOneElsewhere();
        open(3);
        // A long click starts selection with the newest video; while selecting, a plain click
        // selects the oldest instead of opening it.
        cell(grid, 0).performLongClick();
        cell(grid, 2).performClick();
        assertEquals(View.VISIBLE, check(0));
        assertEquals(View.GONE, check(1));
        assertEquals(View.VISIBLE, check(2));
        deleteInDialog();
        // The toast is already there when the dialog click returns.
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        waitFor("the list without the two", () -> shown(grid) == 1);
        assertEquals(List.of(middle), listed());
        // Of four rows, two were deleted, so the middle video and the DCIM video remain.
        assertEquals(2, mediaStore.count());
        // Once nothing is selected, the delete and select-all buttons are hidden.
        assertEquals(View.GONE, visibility(R.id.del));
        assertEquals(View.GONE, visibility(R.id.selectAll));
    }

    @Test
    public void deletingTheMiddleVideoRemovesThatOneAndClosesItsLookup() {
        threeSavedAndOneElsewhere();
        open(3);
        // Selects only position 1, the middle video.
        cell(grid, 1).performLongClick();
        deleteInDialog();
        // Checked right after the dialog, before any waiting: the adapter has already dropped that
        // row.
        assertEquals(List.of(newest, oldest), listed());
        // Lets any reload finish and checks that it does not bring the row back.
        DownloadsRig.settle(() -> screen.getSetListCoroutine().getJob().isCompleted());
        assertEquals(List.of(newest, oldest), listed());
        // Every cursor the screen's queries received, the reload's included, must have been
        // closed.
        for (android.database.Cursor cursor : mediaStore.cursors) assertTrue(cursor.isClosed());
    }

    @Test
    public void closingTheScreenStopsWatchingTheMediaStore() {
        // Even with no videos, the open screen keeps exactly one observer on the video URI.
        open(0);
        assertEquals(1, DownloadsRig.observers());
        controller.pause().stop().destroy();
        // Cleared so that close() does not take the activity down a second time.
        controller = null;
        assertEquals(0, DownloadsRig.observers());
    }

    @Test
    public void selectAllThenClear() {
        threeSavedAndOneElsewhere();
        open(3);
        // Selection starts with a long click; select-all is then pressed from selection mode.
        cell(grid, 1).performLongClick();
        screen.findViewById(R.id.selectAll).performClick();
        // The cells are re-read on each poll until all three show the check.
        waitFor("every video selected", () -> check(0) == View.VISIBLE && check(1) == View.VISIBLE && check(2) == View.VISIBLE);
        assertEquals(View.VISIBLE, visibility(R.id.del));
        screen.findViewById(R.id.leaveit).performClick();
        waitFor("the selection cleared", () -> check(0) == View.GONE && check(1) == View.GONE && check(2) == View.GONE);
        assertEquals(View.GONE, visibility(R.id.selectAll));
        assertEquals(View.GONE, visibility(R.id.del));
        // After clearing, a plain click opens the video again instead of selecting it; position 2
        // is the oldest.
        cell(grid, 2).performClick();
        assertEquals(oldest, shadowOf(screen).getNextStartedActivity().getStringExtra("from"));
    }

    @Test
    public void anEmptyFolderShowsNoDownloadsEvenAfterVideosWereThereLastTime() {
        // Preferences are seeded with a count of two videos from an earlier visit, so the test
        // shows the empty title is not hidden by that count.
        RuntimeEnvironment.getApplication().getSharedPreferences("vpSharedPreferences", Context.MODE_PRIVATE).edit()
                .putInt("videosize", 2).putBoolean("is_firsttime_entered", false).commit();
        // The only video is outside the saved folder, so the saved list is empty.
        addVideo(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "holiday.mp4", 400);
        open(0);
        assertEquals(View.VISIBLE, visibility(R.id.nodownloads));
    }

    @Test
    public void aVideoTheAppMayNotDeleteIsDeletedOnceTheUserConfirms() {
        addVideo(saved(), "fun_09-00-00.mp4", 100);
        // Every delete now throws SecurityException, so the screen has to ask the system for
        // confirmation.
        mediaStore.othersVideos = true;
        open(1);
        cell(grid, 0).performLongClick();
        deleteInDialog();
        // The video stays listed while the confirmation is pending.
        waitFor("the video listed while the user is asked", () -> shown(grid) == 1);
        // The screen launched, as an IntentSender for a result, the PendingIntent the provider
        // returned for create_delete_request.
        ShadowActivity.IntentSenderRequest request = shadowOf(screen).getLastIntentSenderRequest();
        Intent confirm = shadowOf(((RoboIntentSender) request.intentSender).getPendingIntent()).getSavedIntent();
        // The URIs to delete arrive in the "clip_data" extra; there is exactly one, for the one
        // selected video.
        ClipData asked = confirm.getParcelableExtra("clip_data", ClipData.class);
        assertEquals(1, asked.getItemCount());
        // The system's confirmation screen deletes the video and answers OK
        assertEquals(1, mediaStore.deleteRow(asked.getItemAt(0).getUri()));
        // RESULT_OK goes to the screen's registered launcher through its request code.
        screen.getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, null);
        assertEquals("Photo deleted successfully", ShadowToast.getTextOfLatestToast());
        // Waits for the grid to lay out no cells, rather than for the adapter count.
        waitFor("the deleted video gone", () -> grid.getChildCount() == 0);
        assertEquals(0, mediaStore.count());
    }
}
