/*
 * Deletes the chosen videos when the popup's confirm button is pressed. For each selected file it
 * finds the media store id by path, queues a video content URI on the fragment's pendingUris, and
 * removes the row from the list. The queued URIs then go to deleteUris in one call and a new
 * SetListCoroutine reloads the list. Selection mode is reset as the clear-selection listener does,
 * and the popup is dismissed.
 */
package app.camera;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;

import app.gallery.model.VideoFile;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class DeleteSelectedClickListener implements View.OnClickListener {
    public final DownloadsFragment fragment;
    public final ArrayList selectedVideos;
    /**
     * Kotlin holder whose element is read only at click time, so a dialog stored in it after this
     * listener is built is still the one dismissed.
     */
    public final Ref.ObjectRef popupDialog;

    public DeleteSelectedClickListener(DownloadsFragment fragment, ArrayList selectedVideos, Ref.ObjectRef popupDialog) {
        this.fragment = fragment;
        this.selectedVideos = selectedVideos;
        this.popupDialog = popupDialog;
    }

    @Override
    public final void onClick(View view) {
        ArrayList selectedVideos = this.selectedVideos;
        Ref.ObjectRef popupDialog = this.popupDialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(selectedVideos, "$selectdVideos");
        Intrinsics.checkNotNullParameter(popupDialog, "$popupDialog");
        int size = selectedVideos.size();
        int next;
        for (int i = 0; i < size; i = next) {
            next = i + 1;
            File tempFile = new File(((VideoFile) selectedVideos.get(i)).path);
            Context context = fragment.getActivity();
            Long mediaID;
            if (context == null) {
                mediaID = null;
            } else {
                String songPath = tempFile.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(songPath, "tempFile.absolutePath");
                Intrinsics.checkNotNullParameter(songPath, "songPath");
                Intrinsics.checkNotNullParameter(context, "context");
                ContentResolver contentResolver = context.getContentResolver();
                Uri contentUri = MediaStore.Files.getContentUri("external");
                String[] strArr = {songPath};
                // Queries the external files table for rows whose _data column equals the absolute
                // path, asking only for _id.
                Cursor cursor = contentResolver.query(contentUri, new String[]{"_id"}, Intrinsics.stringPlus("_data", "=?"), strArr, null);
                long parseLong = 0L;
                if (cursor != null) {
                    // If several rows match, the last one's id wins; if none match or the cursor
                    // is null, the id stays 0, so the URI built below ends in /0.
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(cursor.getColumnIndex("_id"));
                        Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(idIndex)");
                        parseLong = Long.parseLong(string);
                    }
                    cursor.close();
                }
                mediaID = parseLong;
            }
            Uri videoUri = MediaStore.Video.Media.getContentUri("external");
            Intrinsics.checkNotNull(mediaID);
            Uri fromFile = ContentUris.withAppendedId(videoUri, mediaID);
            Intrinsics.checkNotNullExpressionValue(fromFile, "withAppendedId(\n        …diaID!!\n                )");
            fragment.pendingUris.add(fromFile);
            ArrayList<VideoFile> allVideos = fragment.videos;
            Objects.requireNonNull((VideoFile) selectedVideos.get(i));
            // Each pass removes the selected file from the list and tells the grid where it was.
            int removedAt = allVideos.indexOf(selectedVideos.get(i));
            allVideos.remove(removedAt);
            RecyclerView.Adapter videoAdapter = fragment.getVideoAdapter();
            Objects.requireNonNull((VideoFile) selectedVideos.get(i));
            // removedAt is taken before the removal, so it is the adapter position the row held;
            // notifying after the remove keeps the adapter in step with the list.
            videoAdapter.notifyItemRemoved(removedAt);
        }
        Log.i("Detective", "delVideo: than out of first loop");
        // Every URI gathered in the loop goes to deleteUris together, after all the rows are
        // already gone from the list.
        fragment.deleteUris(fragment.pendingUris);
        fragment.setSetListCoroutine(new DownloadsFragment.SetListCoroutine(fragment));
        fragment.getSetListCoroutine().execute();
        ((ImageView) fragment.findCachedViewById(R.id.leaveit)).setVisibility(8);
        ((ImageView) fragment.findCachedViewById(R.id.del)).setVisibility(8);
        ((CheckBox) fragment.findCachedViewById(R.id.selectAll)).setVisibility(8);
        fragment.selectedVideos.clear();
        KDownlaodsAct.selectionMode = false;
        ((CheckBox) fragment.findCachedViewById(R.id.selectAll)).setChecked(false);
        int size2 = fragment.videos.size();
        for (int j = 0; j < size2; j++) {
            fragment.videos.get(j).selected = false;
        }
        fragment.getVideoAdapter().notifyDataSetChanged();
        // element may still be null if no dialog was stored, so the dismiss is guarded.
        AlertDialog dialog = (AlertDialog) popupDialog.element;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
