/*
 * Receives the outcome of the delete request for the file at the activity's currentPath. On
 * RESULT_OK it rescans that path, removes the entry at selectedPosition from the list and tells
 * the adapter about that single removal. On API 29 it also launches RetryDeleteTask. In every case
 * a toast reports whether the delete succeeded or failed.
 */
package app.ui.listeners2;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Handles the result of the delete request: on success rescans the file and drops it from the list.
 */
public final class DeletePhotoResultCallback implements ActivityResultCallback<ActivityResult> {
    public final KDownlaodsAct activity;

    public DeletePhotoResultCallback(KDownlaodsAct kDownlaodsAct) {
        this.activity = kDownlaodsAct;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        KDownlaodsAct activity = this.activity;
        boolean selecting = KDownlaodsAct.selectionMode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String str = "Photo couldn't be deleted";
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Only API 29 exactly gets the extra coroutine. It runs on the activity's lifecycle
            // scope, so it is cancelled when the activity is destroyed.
            if (Build.VERSION.SDK_INT == 29) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetryDeleteTask(activity, null));
            }
            MediaScannerConnection.scanFile(activity, new String[]{activity.currentPath}, null, MediaScanCompletedListener.INSTANCE);
            Log.i("progess", "11 inside deleted successfully " + activity.selectedPosition);
            // selectedPosition must still point to the deleted entry. Removing the entry and
            // notifying the adapter with the same index keeps the list and the adapter aligned.
            activity.videosList.remove(activity.selectedPosition);
            activity.getVideoAdapter().notifyItemRemoved(activity.selectedPosition);
            str = "Photo deleted successfully";
        }
        Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
    }
}
