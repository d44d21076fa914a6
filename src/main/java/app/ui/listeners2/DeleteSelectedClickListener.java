/*
 * Deletes each video the user selected in KDownlaodsAct and takes the screen out of selection
 * mode. For every selected VideoFile it finds the file's MediaStore id from its absolute path, has
 * the activity delete that video URI and removes the item from the shown list. It then reloads
 * through SetListCoroutine, hides the selection controls, clears all selection state and dismisses
 * the confirmation dialog.
 */
package app.ui.listeners2;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.gallery.model.VideoFile;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class DeleteSelectedClickListener implements View.OnClickListener {
    public final KDownlaodsAct activity;
    public final Ref.ObjectRef popupDialog;
    public final ArrayList selectedVideos;

    @Override
    public final void onClick(View view) {
        KDownlaodsAct kDownlaodsAct = this.activity;
        ArrayList arrayList = this.selectedVideos;
        Ref.ObjectRef objectRef = this.popupDialog;
        boolean z = KDownlaodsAct.selectionMode;
        Intrinsics.checkNotNullParameter(kDownlaodsAct, "this$0");
        Intrinsics.checkNotNullParameter(arrayList, "$selectdVideos");
        Intrinsics.checkNotNullParameter(objectRef, "$popupDialog");
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            String absolutePath = new File(((VideoFile) arrayList.get(i2)).path).getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "tempFile.absolutePath");
            Intrinsics.checkNotNullParameter(absolutePath, "songPath");
            Intrinsics.checkNotNullParameter(kDownlaodsAct, "context");
            // Look up the media id of the file by its path
            ContentResolver contentResolver = kDownlaodsAct.getContentResolver();
            Uri filesContentUri = MediaStore.Files.getContentUri("external");
            String[] strArr = {absolutePath};
            // The path is passed as a selection argument, not spliced into the SQL, so quotes or
            // other special characters in it need no escaping.
            Cursor query = contentResolver.query(filesContentUri, new String[]{"_id"}, Intrinsics.stringPlus("_data", "=?"), strArr, (String) null);
            // Stays 0 when the cursor is null or no row matches, and the URI built below then ends
            // in id 0.
            long j = 0;
            if (query != null) {
                // If several rows match, the id from the last row read wins.
                while (query.moveToNext()) {
                    int columnIndex = query.getColumnIndex("_id");
                    String string = query.getString(columnIndex);
                    Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(idIndex)");
                    j = Long.parseLong(string);
                }
                query.close();
            }
            Uri videoContentUri = MediaStore.Video.Media.getContentUri("external");
            Uri withAppendedId = ContentUris.withAppendedId(videoContentUri, j);
            Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(\n        \u2026mediaID\n                )");
            kDownlaodsAct.deleteVideo(withAppendedId);
            // This field is overwritten on every pass, so after the loop it holds the last
            // selected video's URI.
            kDownlaodsAct.pendingUri = withAppendedId;
            ArrayList shownVideos = kDownlaodsAct.videosList;
            Objects.requireNonNull((VideoFile) arrayList.get(i2));
            // indexOf finds the item through VideoFile equality. An item missing from videosList
            // gives -1, which remove rejects with IndexOutOfBoundsException.
            int removedAt = shownVideos.indexOf(arrayList.get(i2));
            shownVideos.remove(removedAt);
            Objects.requireNonNull((VideoFile) arrayList.get(i2));
            // Notifying with the index just removed keeps the adapter's positions in step with
            // videosList for the next pass.
            kDownlaodsAct.getVideoAdapter().notifyItemRemoved(removedAt);
        }
        kDownlaodsAct.setSetListCoroutine(new KDownlaodsAct.SetListCoroutine(kDownlaodsAct));
        kDownlaodsAct.getSetListCoroutine().execute();
        ((ImageView) kDownlaodsAct.findViewCached(R.id.leaveit)).setVisibility(8);
        ((ImageView) kDownlaodsAct.findViewCached(R.id.del)).setVisibility(8);
        ((CheckBox) kDownlaodsAct.findViewCached(R.id.selectAll)).setVisibility(8);
        // Clearing the activity's selection list and the static selectionMode flag ends selection
        // mode for the whole screen.
        kDownlaodsAct.selectedVideos.clear();
        KDownlaodsAct.selectionMode = false;
        ((CheckBox) kDownlaodsAct.findViewCached(R.id.selectAll)).setChecked(false);
        // Each remaining item's selected flag is reset so that no row shows as ticked when
        // notifyDataSetChanged redraws the list.
        int size2 = kDownlaodsAct.videosList.size();
        for (int i6 = 0; i6 < size2; i6++) {
            kDownlaodsAct.videosList.get(i6).selected = false;
        }
        kDownlaodsAct.getVideoAdapter().notifyDataSetChanged();
        // The dialog is read through the shared Ref when the click happens, so one assigned after
        // this listener was built is still dismissed.
        AlertDialog alertDialog = (AlertDialog) objectRef.element;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public DeleteSelectedClickListener(KDownlaodsAct kDownlaodsAct, ArrayList arrayList, Ref.ObjectRef objectRef) {
        this.activity = kDownlaodsAct;
        this.selectedVideos = arrayList;
        this.popupDialog = objectRef;
    }
}
