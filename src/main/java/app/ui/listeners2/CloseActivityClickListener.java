/*
 * Click handler that finishes the KSwiperAct it was built with, closing that screen; the clicked
 * view is ignored.
 */
package app.ui.listeners2;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.KSwiperAct;

import kotlin.jvm.internal.Intrinsics;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final KSwiperAct activity;

    @Override
    public final void onClick(View view) {
        KSwiperAct kSwiperAct = this.activity;
        Intrinsics.checkNotNullParameter(kSwiperAct, "this$0");
        kSwiperAct.finish();
    }

    public CloseActivityClickListener(KSwiperAct kSwiperAct) {
        this.activity = kSwiperAct;
    }
}
