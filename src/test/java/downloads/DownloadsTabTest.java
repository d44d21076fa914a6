/*
 * Runs the same saved-videos scenarios against DownloadsFragment, the third page of KSwiperAct's
 * ViewPager, and adds checks for view recreation and for scan callbacks made off the main thread.
 * openTab moves the pager to page 2 and finds the fragment among the child fragments of the host
 * in swiperTabs. It then waits until both the adapter count and the laid-out cell count match.
 * Each test takes the activity down afterwards so the tab leaves the event bus.
 */
package downloads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.VideoAdapter;
import app.camera.DownloadsFragment;
import app.camera.UpdateEmptyStateListener;
import app.camera.VideoScanListener;
import app.databinding.DownloadsListBinding;
import app.gallery.model.VideoFile;

import com.evrozo.faceaianimator.pictalk.sbActivities.KShowFResultAct;
import com.evrozo.faceaianimator.pictalk.sbActivities.KSwiperAct;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
import static org.robolectric.Shadows.shadowOf;

/** The Downloads tab of the face animator (KSwiperAct), driven through its own views. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTabTest {
    /**
     * A new provider per test, so each starts with an empty table.
     */
    private DownloadsRig.MediaStoreStandIn mediaStore;
    private String oldest, middle, newest;
    private ActivityController<KSwiperAct> controller;
    private KSwiperAct animator;
    private DownloadsFragment downloads;
    private View tab;
    private RecyclerView grid;

    @Before
    public void setUp() {
        mediaStore = DownloadsRig.mediaStore();
    }

    /** The tab stays on the process-wide event bus until stopped. */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private void threeSavedAndOneElsewhere() {
        // Rows are inserted out of date order (100, 300, 200) to catch a list kept in insert
        // order.
        oldest = addVideo(saved(), "fun_10-00-01.mp4", 100);
        newest = addVideo(saved(), "fun_12-00-03.mp4", 300);
        middle = addVideo(saved(), "fun_11-00-02.mp4", 200);
        // Newest of all (400) but outside the saved folder, so it must never be listed.
        addVideo(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "holiday.mp4", 400);
    }

    private void openTab(int videos) {
        controller = Robolectric.buildActivity(KSwiperAct.class).setup();
        animator = controller.get();
        ((ViewPager) animator.findViewById(R.id.vpPager)).setCurrentItem(2, false);
        downloads = page(DownloadsFragment.class);
        tab = downloads.requireView();
        grid = tab.findViewById(R.id.vidrecycler);
        // Laid-out cells are waited for as well, so cell() finds a view holder at every position
        // the tests use.
        waitFor(videos + " videos listed", () -> shown(grid) == videos && grid.getChildCount() == videos);
    }

    /** A page of the animator's tabs, which MainTabsFragment hosts. */
    private <T extends Fragment> T page(Class<T> type) {
        // The pages are child fragments of the fragment in swiperTabs, not fragments of the
        // activity's own manager.
        Fragment tabs = animator.getSupportFragmentManager().findFragmentById(R.id.swiperTabs);
        for (Fragment f : tabs.getChildFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        // Fails when the pager has not created that page.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private List<String> listed() {
        List<String> paths = new ArrayList<>();
        for (VideoFile video : ((VideoAdapter) grid.getAdapter()).videos) paths.add(video.path);
        return paths;
    }

    private int check(int position) {
        return cell(grid, position).findViewById(R.id.selectioncheck).getVisibility();
    }

    @Test
    public void listsTheSavedVideosNewestFirstWithThumbnails() {
        threeSavedAndOneElsewhere();
        openTab(3);
        // Newest first by date_modified: 300, 200, 100.
        assertEquals(List.of(newest, middle, oldest), listed());
        assertEquals(View.GONE, tab.findViewById(R.id.nodownloads).getVisibility());
        // The first cell already has its thumbnail drawable.
        assertNotNull(((ImageView) cell(grid, 0).findViewById(R.id.videothumb)).getDrawable());
    }

    /** A completed download leaves a sticky event, which starts a second load beside the screen's own. */
    @Test
    public void afterADownloadEachVideoIsListedOnce() {
        threeSavedAndOneElsewhere();
        // The sticky event is posted before the tab opens, so the tab receives it on registering
        // and starts a second load.
        DownloadsRig.downloadCompleted(newest);
        openTab(3);
        // Waits for the fragment's own load job, then 300 ms more for the load the event started.
        DownloadsRig.settle(() -> downloads.getSetListCoroutine().getJob().isCompleted());
        assertEquals(List.of(newest, middle, oldest), listed());
    }

    @Test
    public void tappingAVideoOpensItOnTheResultScreen() {
        threeSavedAndOneElsewhere();
        openTab(3);
        // Position 2 is the oldest video.
        cell(grid, 2).performClick();
        Intent started = shadowOf(animator).getNextStartedActivity();
        assertEquals(KShowFResultAct.class.getName(), started.getComponent().getClassName());
        assertEquals(oldest, started.getStringExtra("from"));
    }

    @Test
    public void selectTwoAndDeleteThem() {
        threeSavedAndOneElsewhere();
        openTab(3);
        // A long click selects the middle video, and a plain click then adds the oldest; the
        // newest stays unchecked.
        cell(grid, 1).performLongClick();
        cell(grid, 2).performClick();
        assertEquals(View.GONE, check(0));
        assertEquals(View.VISIBLE, check(1));
        assertEquals(View.VISIBLE, check(2));
        tab.findViewById(R.id.del).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking seclinear in the dialog goes ahead with the delete.
        dialog.findViewById(R.id.seclinear).performClick();
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        waitFor("the list without the two", () -> shown(grid) == 1);
        // Only the newest saved video is left.
        assertEquals(List.of(newest), listed());
        // The newest saved video and the DCIM row remain of the four.
        assertEquals(2, mediaStore.count());
        // With the selection gone, the delete button is hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.del).getVisibility());
    }

    /** The tabs' view is destroyed and made again, as when another screen is put over it and taken off. */
    @Test
    public void theTabsComeBackWithTheirPagesAndLeaveNoWatcherBehind() {
        threeSavedAndOneElsewhere();
        openTab(3);
        // One observer is registered while the tab's view exists.
        assertEquals(1, DownloadsRig.observers());
        Fragment tabs = animator.getSupportFragmentManager().findFragmentById(R.id.swiperTabs);
        // commitNow detaches at once, destroying the host's view and its pages' views; the tab's
        // observer must be gone with them.
        animator.getSupportFragmentManager().beginTransaction().detach(tabs).commitNow();
        assertEquals(0, DownloadsRig.observers());
        // Re-attaching builds the host's view again, with a new pager.
        animator.getSupportFragmentManager().beginTransaction().attach(tabs).commitNow();
        ViewPager pager = animator.findViewById(R.id.vpPager);
        // The new pager has to be moved to page 2 again.
        pager.setCurrentItem(2, false);
        downloads = page(DownloadsFragment.class);
        // The fragment's view must sit in the new pager, which shows it is the live page and not
        // one left from before.
        assertEquals(pager, downloads.requireView().getParent());
        grid = downloads.requireView().findViewById(R.id.vidrecycler);
        waitFor("3 videos listed again", () -> shown(grid) == 3);
        // Exactly one observer again, not a second one added beside a leftover.
        assertEquals(1, DownloadsRig.observers());
    }

    /** The media scanner answers on its own thread. */
    @Test
    public void aScanEndingOnTheScannersThreadShowsTheEmptyTitle() throws Exception {
        // With no videos, the empty title is the expected end state.
        openTab(0);
        View title = tab.findViewById(R.id.nodownloads);
        List<Throwable> failures = new ArrayList<>();
        // Both scan listeners are run the same way, one after the other.
        for (MediaScannerConnection.OnScanCompletedListener listener : List.of(new VideoScanListener(downloads),
                new UpdateEmptyStateListener(downloads, DownloadsListBinding.bind(tab)))) {
            // The title is hidden first, so the wait below proves this listener made it visible.
            title.setVisibility(View.GONE);
            // Called on a plain thread, as the scanner does, with the saved folder's path and a
            // null Uri.
            Thread scanner = new Thread(() -> listener.onScanCompleted(saved().getPath(), null));
            // Anything thrown on that thread, such as touching views off the main thread, is
            // collected here instead of being lost.
            scanner.setUncaughtExceptionHandler((thread, e) -> failures.add(e));
            scanner.start();
            // join makes sure the listener has returned before the main looper is pumped.
            scanner.join();
            waitFor("the title shown", () -> title.getVisibility() == View.VISIBLE);
        }
        // Neither listener threw.
        assertEquals(List.of(), failures);
    }

    @Test
    public void selectAllThenClear() {
        threeSavedAndOneElsewhere();
        openTab(3);
        // A long click on position 0 starts selection mode.
        cell(grid, 0).performLongClick();
        tab.findViewById(R.id.selectAll).performClick();
        waitFor("every video selected", () -> check(0) == View.VISIBLE && check(1) == View.VISIBLE && check(2) == View.VISIBLE);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.del).getVisibility());
        // leaveit clears the selection.
        tab.findViewById(R.id.leaveit).performClick();
        waitFor("the selection cleared", () -> check(0) == View.GONE && check(1) == View.GONE && check(2) == View.GONE);
        assertEquals(View.GONE, tab.findViewById(R.id.selectAll).getVisibility());
        // Position 1 is the middle video.
        cell(grid, 1).performClick();
        assertEquals(middle, shadowOf(animator).getNextStartedActivity().getStringExtra("from"));
    }

    @Test
    public void anEmptyFolderShowsNoDownloadsEvenAfterVideosWereThereLastTime() {
        // A stored count of two from an earlier visit must not hide the empty title.
        RuntimeEnvironment.getApplication().getSharedPreferences("vpSharedPreferences", Context.MODE_PRIVATE).edit()
                .putInt("videosize", 2).commit();
        addVideo(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "holiday.mp4", 400);
        // Only the DCIM video exists, so nothing is listed.
        openTab(0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.nodownloads).getVisibility());
    }
}
