package app.ui.listeners2;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class DismissPrivacyDialogListener implements View.OnClickListener { public final ObjectRef alertPrivacy; public DismissPrivacyDialogListener(ObjectRef alertPrivacy) { this.alertPrivacy = alertPrivacy; }
    @Override public final void onClick(View view) { ObjectRef a = alertPrivacy; int d = KDialogueListAct.ZERO;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(a, "$alertPrivacy");
        c.b.c.w dialog = (c.b.c.l_2) a.element; if (dialog != null) { dialog.dismiss(); } } }
