/*
 * Declares a single hook for injecting dependencies into a KLoadingAct instance.
 */
package app.ui.listeners2;

import com.evrozo.faceaianimator.pictalk.sbActivities.KLoadingAct;

public interface KLoadingAct_GeneratedInjector {
    void injectKLoadingAct(KLoadingAct activity);
}
