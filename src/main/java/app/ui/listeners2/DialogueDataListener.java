/*
 * Takes a single Firebase read of the dialogue records and fills the activity's three parallel
 * lists of keywords, full texts and audio links. A read with data saves the count, starts the
 * activity's ListLoader and, in one case, downloads audio files into the audio folder behind a
 * spinner dialog. A failed read closes the loading dialog and shows a toast.
 */
package app.ui.listeners2;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import app.network.PrefManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

import java.io.File;

public final class DialogueDataListener implements ValueEventListener {
    public final KDialogueListAct activity;

    public DialogueDataListener(KDialogueListAct kDialogueListAct) {
        this.activity = kDialogueListAct;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        KDialogueListAct kDialogueListAct = this.activity;
        // The loading dialog is dismissed only when it exists and is still on screen; duration 0
        // is Toast.LENGTH_SHORT.
        if (kDialogueListAct.progressLoadingData != null && kDialogueListAct.getProgressLoadingData().isShowing()) {
            this.activity.getProgressLoadingData().dismiss();
        }
        Toast.makeText(this.activity.getApplicationContext(), "Server down. Try again.", 0).show();
        Log.i("stireData", "Failed to read value.",
                new DatabaseException("Firebase Database error: " + databaseError.getMessage()));
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        for (DataSnapshot dialogueSnapshot : dataSnapshot.getChildren()) {
            // String.valueOf turns a missing field into the text "null", so each child adds
            // exactly one entry to each of the three lists.
            String valueOf = String.valueOf(dialogueSnapshot.child("dialog_keyword").getValue(String.class));
            String fullDialogueText = String.valueOf(dialogueSnapshot.child("full_dialoge").getValue(String.class));
            String audioLink = String.valueOf(dialogueSnapshot.child("audio").getValue(String.class));
            this.activity.dialogueKeys.add(valueOf);
            this.activity.dialogueNames.add(fullDialogueText);
            this.activity.audioUrls.add(audioLink);
        }
        KDialogueListAct kDialogueListAct = this.activity;
        // Entries are appended to whatever the lists already held; work goes on only when at least
        // one full text exists and there is one audio link for each.
        if (!kDialogueListAct.dialogueNames.isEmpty() && kDialogueListAct.dialogueNames.size() == kDialogueListAct.audioUrls.size()) {
            Log.i("dayFind", "onCreate: getAllFullDialogues = " + kDialogueListAct.dialogueNames.size());
            PrefManager sharePreferences = kDialogueListAct.getSharePreferences();
            int totalListLength = kDialogueListAct.dialogueNames.size();
            sharePreferences.editor.putInt("total_list_length", totalListLength);
            sharePreferences.editor.apply();
            KDialogueListAct.ListLoader listLoader = new KDialogueListAct.ListLoader(kDialogueListAct);
            kDialogueListAct.listLoader = listLoader;
            listLoader.execute();
            // The length read back from preferences picks the branch: only a value of 7 can lead
            // to downloads, and that value also bounds the download loop.
            if ((kDialogueListAct.listLength = kDialogueListAct.getSharePreferences().getListLength()) == 7) {
                File[] listFiles = kDialogueListAct.getAudioDirectory().listFiles();
                boolean directoryEmpty = false;
                // listFiles() gives null for a missing folder, so directoryEmpty is true only for
                // an existing folder with no files; the missing case is caught by exists().
                if (listFiles != null && listFiles.length == 0) {
                    directoryEmpty = true;
                }
                if (directoryEmpty || !kDialogueListAct.getAudioDirectory().exists()) {
                    Log.i("dayFind", "onCreate: Inside getAllFullDialogues = " + kDialogueListAct.dialogueNames.size() + " = ");
                    if (kDialogueListAct.isNetworkConnected()) {
                        // mkdir creates a single level; audioFolderExists keeps whether the folder
                        // exists afterwards.
                        if (!kDialogueListAct.getAudioDirectory().exists()) {
                            kDialogueListAct.getAudioDirectory().mkdir();
                        }
                        kDialogueListAct.audioFolderExists = kDialogueListAct.getAudioDirectory().exists();
                        ProgressDialog progressDialog = new ProgressDialog(kDialogueListAct);
                        kDialogueListAct.progressDialog = progressDialog;
                        progressDialog.setMessage("Downloading Audios...");
                        ProgressDialog progressDialog2 = kDialogueListAct.progressDialog;
                        // Style 0 is ProgressDialog.STYLE_SPINNER.
                        progressDialog2.setProgressStyle(0);
                        ProgressDialog progressDialog3 = kDialogueListAct.progressDialog;
                        progressDialog3.setCanceledOnTouchOutside(false);
                        ProgressDialog progressDialog4 = kDialogueListAct.progressDialog;
                        progressDialog4.setMax(100);
                        ProgressDialog progressDialog5 = kDialogueListAct.progressDialog;
                        progressDialog5.show();
                        int listLength = kDialogueListAct.listLength;
                        // Pairs each audio link with the full text at the same index; with
                        // listLength 7 this reads indices 0 through 6 of both lists.
                        for (int i = 0; i < listLength; i++) {
                            String urlToFetch = (String) kDialogueListAct.audioUrls.get(i);
                            String nameToFetch = (String) kDialogueListAct.dialogueNames.get(i);
                            kDialogueListAct.downloadAudio(urlToFetch, nameToFetch);
                        }
                    }
                }
            }
        }
        // The data is read once, so the listener is detached after the first result
        Query dialoguesRef = this.activity.dialoguesRef;
        // Removal runs whichever branch was taken, even when the snapshot had no children.
        dialoguesRef.removeEventListener(this);
    }
}
