/*
 * A SuspendLambda whose body fills the fragment's videos list from MediaStore's external video
 * table. It asks for the _data and bucket_display_name columns of rows whose _data matches the
 * LIKE pattern, sorted by date_modified, and appends one VideoFile per row. The fragment comes
 * from holder.activity, re-read before each use, and its host activity supplies the
 * ContentResolver. The body runs straight through without suspending and returns GotResult.
 */
package app.camera;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.text.SimpleDateFormat;

import app.gallery.model.VideoFile;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads videos whose path contains "Pic Talk" from MediaStore into the fragment's videos list,
 * newest first.
 */
@DebugMetadata(c = "com.evrozo.faceaianimator.pictalk.sbFrags.KFragDownloads$SetListAtStartCoroutine$doInBackground$2", f = "KFragDownloads.kt", l = {}, m = "invokeSuspend")
public final class FragmentVideoQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // This SetListCoroutine's activity field names the fragment to fill.
    public final DownloadsFragment.SetListCoroutine holder;


    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the resume value is a failure, before any query runs.
        ResultKt.throwOnFailure(obj);
        Log.i("BackgroundThread", "onBackgroundThread");
        // downloads list loading code
        Cursor videoCursor = null;
        try {
            // This is the video table of the primary external volume.
            Uri externalUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String columnName = "_data";
            String columnNameBucket = "bucket_display_name";
            String[] filePathColumn = {columnName, columnNameBucket};
            String filterName = "Pic Talk";
            // The ? is bound to likeArgs[0], so the pattern is sent as a query argument and not
            // spliced into the SQL text.
            String selection = "_data like?";
            // The LIKE pattern %Pic Talk% matches the name anywhere in the path.
            String[] likeArgs = {"%" + filterName + "%"};
            String orderBy = "date_modified";


            String filePath = null;

            SimpleDateFormat.getDateInstance();

            DownloadsFragment fragment = holder.activity;
            if (fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            Activity con = fragment.getActivity();
            // With no activity or content resolver, the cursor stays null and the else branch
            // runs.
            if (con != null) {
                ContentResolver resolver = con.getContentResolver();
                if (resolver != null) {
                    // Sorts by "date_modified DESC", so the newest rows come first.
                    videoCursor = resolver.query(externalUri, filePathColumn, selection, likeArgs, orderBy + " DESC");
                }
            }

            if (videoCursor != null) {
                // Throws if the _data column is absent; the catch below logs it.
                int columnIndexData = videoCursor.getColumnIndexOrThrow(columnName);

                // moveToNext starts before the first row, so each row is visited once. For
                // example, 3 matches add 3 VideoFile entries.
                while (videoCursor.moveToNext()) {

                    // getString gives null for a null _data value. The check below then throws
                    // NullPointerException, which the catch logs, and that ends the loop.
                    filePath = videoCursor.getString(columnIndexData);
                    Intrinsics.checkNotNullExpressionValue(filePath, "cursor.getString(columnIndexData)");

                    // This is re-read on each row, so an unset activity field stops the loop at
                    // that row through the catch below.
                    DownloadsFragment activity = holder.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // Rows are appended in cursor order to the existing list, which is not cleared
                    // here.
                    activity.videos.add(new VideoFile(filePath));
                }
            } else {
                // Only a null cursor reaches here. A cursor with zero rows adds nothing and does
                // not call setVidAvail(false).
                DownloadsFragment activity2 = holder.activity;
                if (activity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // Records in the video prefs that no videos are available.
                activity2.getVideoPrefs().setVidAvail(false);
                Log.i("pats", "name:  no video found 1");
            }

        } catch (Exception e2) {
            // Failures are only logged, and rows added before the failure stay in the list.
            Log.i("exceptionvideo", "getLockConfirm: video count " + e2);
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (videoCursor != null && !videoCursor.isClosed()) {
                // The isClosed test keeps the cursor from being closed twice.
                videoCursor.close();
            }
        }

        // This is returned after a caught failure too, so the value alone does not tell an error
        // from an empty result.
        return "GotResult";
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Runs the body at once on a fresh instance, ignoring the scope, and always returns
        // "GotResult".
        new FragmentVideoQueryCoroutine(holder, continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }


    public FragmentVideoQueryCoroutine(DownloadsFragment.SetListCoroutine holder, Continuation<? super FragmentVideoQueryCoroutine> completion) {
        // Arity 2 matches Function2's scope and continuation.
        super(2, (Continuation) completion);
        this.holder = holder;
    }


    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each call makes a new instance on the same holder, and the scope argument is dropped.
        return (Continuation<Unit>) (Continuation) new FragmentVideoQueryCoroutine(holder, (Continuation) completion);
    }
}
