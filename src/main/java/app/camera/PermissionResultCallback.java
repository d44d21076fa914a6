/*
 * Handles the result of a permission request for the Downloads screen, merging the granted flags
 * into the DownloadsFragment's fields.
 */
package app.camera;

import android.os.Build;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Stores the outcome of a multi-permission request: canReadVideos for read access and isPaused for
 * write access. A long toast says whether files can be read.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final DownloadsFragment fragment;

    public PermissionResultCallback(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> map) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Boolean bool = null;
        // API 33 and up report READ_MEDIA_VIDEO; older versions report READ_EXTERNAL_STORAGE. A
        // key absent from the map leaves canReadVideos as it was.
        if (Build.VERSION.SDK_INT >= 33) {
            Boolean bool2 = (Boolean) map.get("android.permission.READ_MEDIA_VIDEO");
            bool = bool2 != null ? bool2 : fragment.canReadVideos;
        } else {
            Boolean readGranted = (Boolean) map.get("android.permission.READ_EXTERNAL_STORAGE");
            if (readGranted != null) {
                bool = readGranted;
            }
            else {
                bool = fragment.canReadVideos;
            }
        }
        fragment.canReadVideos = bool;
        Boolean writeGranted = (Boolean) map.get("android.permission.WRITE_EXTERNAL_STORAGE");
        // Write access follows the same rule: e.g. on API 30 a map holding only
        // READ_EXTERNAL_STORAGE true sets canReadVideos true and leaves isPaused untouched.
        fragment.isPaused = writeGranted == null ? fragment.isPaused : writeGranted.booleanValue();
        // The toast uses the merged value, so access granted by an earlier request still reads as
        // granted.
        Toast.makeText(fragment.getActivity(), fragment.canReadVideos ? "Can  read files " : "Can't read files without permission.", 1).show();
    }
}
