package app.ui.listeners2;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

import app.helpers.a;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for FirstActivity. Its drawerLayout must be set before a click, otherwise the null
 * check throws.
 */
public final class OpenDrawerClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    @Override
    public final void onClick(View view) {
        FirstActivity firstActivity = this.activity;
        int i = FirstActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(firstActivity, "this$0");
        DrawerLayout drawerLayout = firstActivity.drawerLayout;
        Intrinsics.checkNotNull(drawerLayout);
        // 8388611 is Gravity.START
        View e = drawerLayout.e(8388611);
        if (e != null) {
            drawerLayout.p(e, true);
            return;
        }
        // Reached when no view exists for START gravity. The message names the gravity.
        throw new IllegalArgumentException(a.u("No drawer view found with gravity ").append(DrawerLayout.j(8388611)).toString());
    }

    public OpenDrawerClickListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }
}
