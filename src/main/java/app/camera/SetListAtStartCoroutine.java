package app.camera;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.text.SimpleDateFormat;

import app.gallery.model.VideoFile;
import d.l.a.ListUtils;
import h.p.b.Intrinsics;

/**
 * Loads videos whose path contains "Pic Talk" from MediaStore into the fragment's videos list,
 * newest first.
 */
@h.n.i.a.e_2(c = "com.evrozo.faceaianimator.pictalk.sbFrags.KFragDownloads$SetListAtStartCoroutine$doInBackground$2", f = "KFragDownloads.kt", l = {}, m = "invokeSuspend")
public final class SetListAtStartCoroutine extends h.n.i.a.h_2 implements h.p.a.p {
    public final DownloadsFragment.ListLoadHolder holder;


    @Override
    public final Object invokeSuspend(Object obj) {
        ListUtils.p0(obj);
        Log.i("BackgroundThread", "onBackgroundThread");
        // downloads list loading code
        Cursor bigCursor = null;
        try {
            Uri externalUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            Intrinsics.e(externalUri, "EXTERNAL_CONTENT_URI");
            String columnName = "_data";
            String columnNameDate = "bucket_display_name";
            String[] filePathColumn = {columnName, columnNameDate};
            String filterName = "Pic Talk";
            String selection = "_data like?";
            // The LIKE pattern %Pic Talk% matches the name anywhere in the path.
            String[] selectionArgs9 = {"%" + filterName + "%"};
            String orderBy = "date_modified";


            String filePath = null;

            SimpleDateFormat.getDateInstance();

            DownloadsFragment fragment = holder.activity;
            if (fragment == null) {
                Intrinsics.m("activity");
                throw null;
            }
            Activity con = fragment.f();
            // With no activity or content resolver, the cursor stays null and the else branch
            // runs.
            if (con != null) {
                ContentResolver resolver = con.getContentResolver();
                if (resolver != null) {
                    // Sorts by "date_modified DESC", so the newest rows come first.
                    bigCursor = resolver.query(externalUri, filePathColumn, selection, selectionArgs9, Intrinsics.k(orderBy, " DESC"));
                }
            }

            if (bigCursor != null) {
                // Throws if the _data column is absent; the catch below logs it.
                int columnIndexData = bigCursor.getColumnIndexOrThrow(columnName);

                while (bigCursor.moveToNext()) {

                    filePath = bigCursor.getString(columnIndexData);
                    Intrinsics.e(filePath, "cursor.getString(columnIndexData)");

                    DownloadsFragment activity = holder.activity;
                    if (activity == null) {
                        Intrinsics.m("activity");
                        throw null;
                    }
                    // Rows are appended in cursor order to the existing list, which is not cleared
                    // here.
                    activity.videos.add(new VideoFile(filePath));
                }
            } else {
                // Only a null cursor reaches here. A cursor with zero rows adds nothing and does
                // not call g(false).
                DownloadsFragment activity2 = holder.activity;
                if (activity2 == null) {
                    Intrinsics.m("activity");
                    throw null;
                }
                activity2.getVideoPrefs().g(false);
                Log.i("pats", "name:  no video found 1");
            }

        } catch (Exception e2) {
            // Failures are only logged, and rows added before the failure stay in the list.
            Log.i("exceptionvideo", Intrinsics.k("getLockConfirm: video count ", e2));
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (bigCursor != null && !bigCursor.isClosed()) {
                bigCursor.close();
            }
        }

        return "GotResult";
    }

    @Override
    public Object i(Object obj, Object obj2) {
        i.a.b0 scope;
        h.n.d_2 continuation;
        scope = (i.a.b0) obj;
        continuation = (h.n.d_2) obj2;
        // Runs the body at once on a fresh instance, ignoring the scope, and always returns
        // "GotResult".
        new SetListAtStartCoroutine(holder, continuation).invokeSuspend(h.l_2.a);
        return "GotResult";
    }


    public SetListAtStartCoroutine(DownloadsFragment.ListLoadHolder holder, h.n.d_2<? super SetListAtStartCoroutine> completion) {
        super(2, (h.n.d_2) completion);
        this.holder = holder;
    }


    @Override
    public final h.n.d_2<h.l_2> create(Object obj, h.n.d_2<?> completion) {
        return (h.n.d_2<h.l_2>) (h.n.d_2) new SetListAtStartCoroutine(holder, (h.n.d_2) completion);
    }
}
