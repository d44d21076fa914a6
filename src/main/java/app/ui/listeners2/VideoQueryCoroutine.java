/*
 * Rebuilds the downloads screen's video list from MediaStore. It asks for external video files
 * whose path contains "Pic Talk", newest modified first, and replaces videosList with one
 * VideoFile per row. A null cursor marks videos unavailable in preferences; any exception is
 * logged and swallowed, and the cursor is closed in every case. As with its sibling, invoke runs
 * the body straight through and returns "GotResult".
 */
package app.ui.listeners2;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import app.gallery.model.VideoFile;

import com.evrozo.faceaianimator.pictalk.sbActivities.KBaseAct;
import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;

import java.text.SimpleDateFormat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct$SetListAtStartCoroutine$doInBackground$2", f = "KDownlaodsAct.kt", l = {}, m = "invokeSuspend")
public final class VideoQueryCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final KDownlaodsAct.SetListCoroutine setListCoroutine;

    public VideoQueryCoroutine(KDownlaodsAct.SetListCoroutine setListCoroutine, Continuation<? super VideoQueryCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.setListCoroutine = setListCoroutine;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VideoQueryCoroutine(this.setListCoroutine, (Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        new VideoQueryCoroutine(this.setListCoroutine, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Log.i("BackgroundThread", "onBackgroundThread");
        Cursor cursor = null;
        try {
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {"_data", "bucket_display_name"};
            // With % on both sides the LIKE pattern matches the folder name anywhere in the path,
            // e.g. .../Movies/Pic Talk/clip.mp4.
            String[] selectionArgs = {"%Pic Talk%"};
            SimpleDateFormat.getDateInstance();
            Activity context = this.setListCoroutine.context;
            // Rows come back sorted by date_modified descending, so index 0 of videosList is the
            // most recently changed file.
            cursor = context.getContentResolver()
                    .query(uri, projection, "_data like?", selectionArgs, "date_modified" + " DESC");
            if (cursor != null) {
                // Throws if the _data column is absent, which lands in the catch below.
                int columnIndexData = cursor.getColumnIndexOrThrow("_data");
                // Each load clears and fills videosList under its lock, so loads that overlap (the
                // screen's own and a download's) still list every video once.
                synchronized (this.setListCoroutine.activity.videosList) {
                    this.setListCoroutine.activity.videosList.clear();
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(columnIndexData);
                        KDownlaodsAct activity = this.setListCoroutine.activity;
                        activity.videosList.add(new VideoFile(string));
                    }
                }
            } else {
                // Only a null cursor sets vidAvail false; a cursor with no rows leaves the list
                // empty and the flag untouched.
                KBaseAct activity = this.setListCoroutine.activity;
                activity.getSharePreferences().setVidAvail(false);
                Log.i("pats", "name:  no video found 1");
            }
        } catch (Exception e) {
            // An exception mid-read leaves whatever entries were already added.
            Log.i("exceptionvideo", "getLockConfirm: video count " + e);
        } finally {
            // Closes the cursor on success and after exceptions alike.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return "GotResult";
    }
}
