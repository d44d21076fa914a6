/*
 * Acts on a delete request's result using state the fragment stored beforehand: selectedPosition
 * picks the entry to drop, and deletedFilePath names the file to rescan. The entry is removed from
 * videos before notifyItemRemoved, since the adapter must see data that has already changed. The
 * remaining count then sets the vidAvail preference and the title's visibility. On API 29, a
 * MediaScanCoroutine is also launched in the fragment's lifecycle scope, which cancels it when
 * that lifecycle ends.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.databinding.DownloadsListBinding;

/**
 * Handles the result of the delete request for one video. On success it rescans the file, drops it
 * from the list and updates the empty state. Either way the outcome is shown in a short toast.
 */
public final class DeleteVideoResultCallback implements ActivityResultCallback<ActivityResult> {
    public final DownloadsFragment fragment;
    /**
     * This is the downloads list binding, whose title view is shown or hidden here.
     */
    public final DownloadsListBinding binding;

    public DeleteVideoResultCallback(DownloadsFragment fragment, DownloadsListBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        DownloadsListBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Context context;
        String message;
        // -1 equals Activity.RESULT_OK. Any other value, cancellation included, leaves the list as
        // it is.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT == 29) {
                // Runs only on API 29 exactly, in addition to the scan below.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaScanCoroutine(fragment, binding, null));
            }
            // Null MIME types let the scanner work out the type from the path.
            MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{fragment.deletedFilePath}, null, EmptyScanListener.instance);
            Log.i("progess", Intrinsics.stringPlus("11 inside deleted successfully ", Integer.valueOf(fragment.selectedPosition)));
            // Throws IndexOutOfBoundsException if selectedPosition is outside the list.
            fragment.videos.remove(fragment.selectedPosition);
            fragment.getVideoAdapter().notifyItemRemoved(fragment.selectedPosition);
            if (fragment.videos.size() > 0) {
                fragment.getVideoPrefs().setVidAvail(true);
                fragment.videos.size();
                // 8 is View.GONE and 0 is View.VISIBLE, so the title shows only when the list is
                // empty.
                binding.title.setVisibility(8);
                fragment.getBillingPrefs().getBoolean("isOneSubscribed", false);
            } else {
                // This branch is reached when the removal emptied the list. For example, one video
                // before the delete leaves a size of 0.
                fragment.getVideoPrefs().setVidAvail(false);
                binding.title.setVisibility(0);
            }
            context = fragment.getActivity();
            message = "Photo deleted successfully";
        } else {
            context = fragment.getActivity();
            message = "Photo couldn't be deleted";
        }
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, message, 0).show();
    }
}
