package app.ui.listeners2;

import android.media.MediaScannerConnection;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;

import h.p.b.Intrinsics;

/**
 * Handles the result of the delete request: on success rescans the file and drops it from the list.
 */
public final class DeletePhotoResultCallback implements c.a.m.b_2 {
    public final KDownlaodsAct activity;

    public DeletePhotoResultCallback(KDownlaodsAct kDownlaodsAct) {
        this.activity = kDownlaodsAct;
    }

    @Override
    public final void a(Object obj) {
        KDownlaodsAct activity = this.activity;
        c.a.m.a result = (c.a.m.a) obj;
        boolean selecting = KDownlaodsAct.selectionMode;
        Intrinsics.f(activity, "this$0");
        String str = "Photo couldn't be deleted";
        // -1 is Activity.RESULT_OK. Any other result leaves the list unchanged and reports the
        // failure.
        if (result.o == -1) {
            // The extra save task runs only on API level 29.
            if (Build.VERSION.SDK_INT == 29) {
                d.l.a.m_2.R(c.u.n_2.a(activity), null, null, new DownloadsSaveTask(activity, null), 3, null);
            }
            MediaScannerConnection.scanFile(activity, new String[]{activity.currentPath}, null, MediaScanCompletedListener.INSTANCE);
            Log.i("progess", Intrinsics.k("11 inside deleted successfully ", Integer.valueOf(activity.selectedPosition)));
            // selectedPosition must still point at the deleted item. Removing by index shifts
            // every later item down by one.
            activity.videosList.remove(activity.selectedPosition);
            str = "Photo deleted successfully";
        }
        Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
    }
}
