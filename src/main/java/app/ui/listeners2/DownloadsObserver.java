/*
 * A ContentObserver built with a null Handler that keeps the downloads activity; on any change it
 * only reads the activity's busy flag and acts on nothing.
 */
package app.ui.listeners2;

import android.database.ContentObserver;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;

public final class DownloadsObserver extends ContentObserver {
    public final KDownlaodsAct activity;

    @Override
    public void onChange(boolean selfChange) {
        boolean busy = this.activity.busy;
    }

    public DownloadsObserver(KDownlaodsAct activity) {
        super(null);
        this.activity = activity;
    }
}
