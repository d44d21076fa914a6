/*
 * Takes the map returned by a multiple-permission request and copies the read and write storage
 * grants into the activity's busy and writePermission fields. It then shows a toast saying whether
 * files can be read.
 */
package app.ui.listeners2;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Stores the granted read/write storage permissions and tells the user whether files can be read.
 */
public final class StoragePermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final KDownlaodsAct activity;

    public StoragePermissionCallback(KDownlaodsAct kDownlaodsAct) {
        this.activity = kDownlaodsAct;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> map) {
        KDownlaodsAct activity = this.activity;
        boolean selecting = KDownlaodsAct.selectionMode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean bool = map.get("android.permission.READ_EXTERNAL_STORAGE");
        // If a permission is missing from the map, the field keeps its current value instead of
        // being reset to false.
        activity.busy = bool == null ? activity.busy : bool.booleanValue();
        Boolean bool2 = map.get("android.permission.WRITE_EXTERNAL_STORAGE");
        activity.writePermission = bool2 == null ? activity.writePermission : bool2.booleanValue();
        // The toast depends only on busy, which holds the read grant.
        Toast.makeText(activity, activity.busy ? "Can  read files " : "Can't read files without permission.", Toast.LENGTH_LONG).show();
    }
}
