package app.ui.listeners2;

import com.evrozo.faceaianimator.pictalk.sbActivities.KLoadingAct;

public interface LoadingReadyCallback {
    void onLoadingReady(KLoadingAct activity);
}
