/*
 * Holds the shared set-up and polling helpers of the saved-videos tests. MediaStoreStandIn is
 * registered under the media authority and serves queries, inserts and deletes from one in-memory
 * SQLite table. It also records each cursor it hands out and can refuse deletes, so a test can
 * drive the confirmation path. Tests add rows through the content resolver with addVideo and post
 * the completion event with downloadCompleted. They then pump the main looper with waitFor or
 * settle, and read back what the screen shows and watches with shown, cell and observers.
 */
package downloads;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.model.ToggleItem;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the saved-videos tests: the device's media store (authority "media") played by a small
 * provider over an in-memory table, with the columns the code reads, rows added the way the download lands.
 */
final class DownloadsRig {
    /** Where the result screen downloads the videos: Download/Pic Talk. */
    static File saved() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Pic Talk");
    }

    /**
     * Static helpers only; no instances.
     */
    private DownloadsRig() {
    }

    static MediaStoreStandIn mediaStore() {
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    /** Adds a video row; a larger modified time is a newer video. Returns its path. */
    static String addVideo(File folder, String name, long modified) {
        // Only _data, title and date_modified are filled; duration, size and bucket_display_name
        // stay null in the row.
        ContentValues row = new ContentValues();
        String path = new File(folder, name).getPath();
        row.put(MediaStore.Video.Media.DATA, path);
        row.put(MediaStore.Video.Media.TITLE, name);
        row.put(MediaStore.Video.Media.DATE_MODIFIED, modified);
        // The insert goes through the application's content resolver, so it reaches
        // MediaStoreStandIn.insert like the app's own calls.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        return path;
    }

    /** Runs the main looper until the condition holds; the media store is read on a background thread. */
    static void waitFor(String what, BooleanSupplier condition) {
        // Ten-second deadline; each pass idles the main looper first, so results a background load
        // posted are delivered before the condition is checked.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                // The short sleep gives background threads time to progress between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** What the result screen posts when a download completes: the sticky event with the saved video's name. */
    static void downloadCompleted(String path) {
        ToggleItem done = new ToggleItem();
        done.setSelected(true);
        // The event carries the file name without ".mp4": "fun_12-00-03.mp4" becomes
        // "fun_12-00-03".
        done.name = new File(path).getName().replace(".mp4", "");
        // postSticky keeps the event on the bus, so a screen that registers only later still
        // receives it.
        EventBus.getDefault().postSticky(done);
    }

    /** Waits for the screen's last load, then gives a load that started before it time to end too. */
    static void settle(BooleanSupplier lastLoadDone) {
        waitFor("the last load", lastLoadDone);
        // The 300 ms grace starts once the last load is done; waitFor keeps idling the main looper
        // meanwhile, so an earlier load's posted results can still land.
        long end = System.currentTimeMillis() + 300;
        waitFor("the earlier loads", () -> System.currentTimeMillis() > end);
    }

    /** The media store watchers the app has left registered. */
    static int observers() {
        // Counts only observers registered on the external video URI.
        return shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .getContentObservers(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).size();
    }

    static int shown(RecyclerView grid) {
        // -1 when no adapter is set yet, which tells "not loaded" apart from an empty list of 0.
        return grid.getAdapter() == null ? -1 : grid.getAdapter().getItemCount();
    }

    static View cell(RecyclerView grid, int position) {
        // Only positions that are laid out have a view holder, so a position that is off screen or
        // not bound yet fails here.
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no cell at " + position);
        return holder.itemView;
    }

    /**
     * Serves every URI from one table. delete can be made to refuse with othersVideos, while
     * deleteRow always removes the row, as the system does once the user confirms. call answers
     * the delete-request method with a PendingIntent.
     */
    public static final class MediaStoreStandIn extends ContentProvider {
        private SQLiteDatabase db;
        /** When set, deleting is refused as for videos another install saved: the user must confirm. */
        boolean othersVideos;
        /** Every cursor handed out, so a test can see that each was closed. */
        final List<Cursor> cursors = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database that lives as long as this provider.
            db = SQLiteDatabase.create(null);
            // Column names match the MediaStore columns the code reads; the autoincrement _id
            // gives the ids that insert appends to the URI.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT, duration INTEGER,"
                    + " size INTEGER, bucket_display_name TEXT, date_modified INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI is ignored: every query hits the files table with the caller's projection,
            // selection and order, so sorting by date_modified happens in SQLite.
            Cursor cursor = db.query("files", projection, selection, args, null, null, order);
            // Cursors are recorded here and left to the caller to close; a test later checks
            // isClosed on each one.
            cursors.add(cursor);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // db.insert returns the new row id, or -1 if the insert fails, and that id is appended
            // to the URI, for example giving .../video/media/3.
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Throws SecurityException, as the platform does for content the app does not own, so
            // the screen has to take its confirmation path.
            if (othersVideos) throw new SecurityException(uri + " belongs to another app");
            return deleteRow(uri);
        }

        int deleteRow(Uri uri) {
            // Deletes by the id in the URI's last segment and ignores the selection; returns 0
            // when no row has that id.
            return db.delete("files", "_id=?", new String[]{uri.getLastPathSegment()});
        }

        int count() {
            // try-with-resources closes this cursor, and it is never added to cursors.
            try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM files", null)) {
                c.moveToFirst();
                return c.getInt(0);
            }
        }

        /** MediaStore.createDeleteRequest: answers with the system's confirmation screen. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            // Any other method gets an empty bundle.
            if ("create_delete_request".equals(method)) {
                // The intent carries the caller's extras, so a test can read the URIs the screen
                // asked to delete from the PendingIntent's saved intent.
                result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                        new Intent("confirm-delete").putExtras(extras), PendingIntent.FLAG_IMMUTABLE));
            }
            return result;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports an mp4 type.
            return "video/mp4";
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report zero rows.
            return 0;
        }
    }
}
